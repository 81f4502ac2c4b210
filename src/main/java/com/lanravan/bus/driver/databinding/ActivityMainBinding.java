/*
 * Abstract binding for the main layout. It exposes the drawer root and the navigation view as
 * final fields that the constructor sets once. ActivityMainBindingImpl fills them from the mapped
 * view array.
 */
package com.lanravan.bus.driver.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding of R.layout.activity_main, written in the form the data-binding compiler gives it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The layout's root, passed in as bindings[0].
   */
  @NonNull public final DrawerLayout drawerLayout;
  @NonNull public final NavigationView navView;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }
}
