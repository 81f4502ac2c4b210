/*
 * Carries the one required "child" argument for the child screen and converts it between a Bundle
 * and a typed holder. fromBundle reads and checks the entry, and fails when it is missing or null.
 * toBundle writes it back as a Parcelable or a Serializable, depending on which one Children
 * implements. Both the args object and its Builder keep values in a raw HashMap keyed by argument
 * name, and build copies that map into a new args object.
 */
package com.lanravan.bus.driver.ui.child;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.lanravan.bus.driver.data.Children;

import java.io.Serializable;
import java.util.HashMap;

public class ChildFragmentArgs implements NavArgs {
  /**
   * Holds at most the single "child" key, and every path that fills it rejects null, so getChild
   * is non-null for instances made by fromBundle or the Builder.
   */
  private final HashMap arguments = new HashMap();

  private ChildFragmentArgs() {
  }

  private ChildFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChildFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChildFragmentArgs __result = new ChildFragmentArgs();
    // Setting the class loader first lets the Bundle unmarshal the app's Children class when the
    // value is read below.
    bundle.setClassLoader(ChildFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("child")) {
      // The check runs on the class, not the value, so it fails before any read when Children
      // implements neither interface.
      if (!Parcelable.class.isAssignableFrom(Children.class) && !Serializable.class.isAssignableFrom(Children.class)) {
        throw new UnsupportedOperationException(Children.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Children child;
      // bundle.get returns whatever is stored under the key, so a value of another type fails here
      // with ClassCastException.
      child = (Children) bundle.get("child");
      if (child == null) {
        throw new IllegalArgumentException("Argument \"child\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("child", child);
    } else {
      throw new IllegalArgumentException("Required argument \"child\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Children getChild() {
    return (Children) arguments.get("child");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("child")) {
      Children child = (Children) arguments.get("child");
      // Parcelable is tried before Serializable, and a null value also takes this branch because
      // casting null always succeeds.
      if (Parcelable.class.isAssignableFrom(Children.class) || child == null) {
        __result.putParcelable("child", (Parcelable) Parcelable.class.cast(child));
      } else {
        if (Serializable.class.isAssignableFrom(Children.class)) {
          __result.putSerializable("child", (Serializable) Serializable.class.cast(child));
        } else {
          throw new UnsupportedOperationException(Children.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChildFragmentArgs that = (ChildFragmentArgs) object;
    if (arguments.containsKey("child") != that.arguments.containsKey("child")) {
      return false;
    }
    // The comparison delegates to Children.equals, so two args objects are equal exactly when
    // their children are.
    if (getChild() != null ? !getChild().equals(that.getChild()) : that.getChild() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a child whose hash code is 7 gives 31 * 1 + 7 = 38, and a missing child gives 31.
    result = 31 * result + (getChild() != null ? getChild().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChildFragmentArgs{"
        + "child=" + getChild()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Children child) {
      if (child == null) {
        throw new IllegalArgumentException("Argument \"child\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("child", child);
    }

    public Builder(@NonNull ChildFragmentArgs original) {
      // Only the map entries are copied, so the new builder shares the Children reference but not
      // the map itself.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChildFragmentArgs build() {
      // The constructor copies the map again, so later setChild calls on this builder leave
      // already built args unchanged.
      ChildFragmentArgs result = new ChildFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChild(@NonNull Children child) {
      if (child == null) {
        throw new IllegalArgumentException("Argument \"child\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("child", child);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Children getChild() {
      return (Children) arguments.get("child");
    }
  }
}
