/*
 * Integer ids for the bindable names used by data binding. InnerBrLookup in DataBinderMapperImpl
 * maps these same numbers back to their names, so both must stay in step, with _all fixed at 0.
 */
package com.lanravan.bus.driver;

public class BR {
  public static final int _all = 0;

  public static final int Passenger = 1;

  public static final int chat = 2;

  public static final int child = 3;

  public static final int clickListener = 4;

  public static final int currentLocation = 5;

  public static final int departedAt = 6;

  public static final int distancetoFinish = 7;

  public static final int errorMessage = 8;

  public static final int faq = 9;

  public static final int itineraries = 10;

  public static final int parent = 11;

  public static final int segment = 12;

  public static final int speed = 13;

  public static final int timeToNex = 14;

  public static final int viewModel = 15;
}
