/*
 * Empty class with no members; nothing in it runs.
 */
package com.lanravan.bus.driver;

public class DataBindingInfo {
}
