/*
 * Holds two optional int arguments, title and description, for the logout confirmation dialog and
 * converts them to and from a Bundle. Either key may be missing. fromBundle copies only the keys
 * that are present, toBundle writes only the keys that are set, and equals, hashCode and toString
 * each treat a missing key as different from any value. The Builder starts either empty or from a
 * copy of an existing args map, and it sets values without checking them.
 */
package com.lanravan.bus.driver.ui.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmLogoutDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ConfirmLogoutDialogFragmentArgs() {
  }

  private ConfirmLogoutDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ConfirmLogoutDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmLogoutDialogFragmentArgs __result = new ConfirmLogoutDialogFragmentArgs();
    bundle.setClassLoader(ConfirmLogoutDialogFragmentArgs.class.getClassLoader());
    // A missing key is skipped and no default is filled in, so an empty Bundle gives an args
    // object with neither value.
    if (bundle.containsKey("title")) {
      int title;
      // Bundle.getInt returns 0 when the key holds a value of another type, so a wrongly typed
      // entry is read as 0 and does not throw.
      title = bundle.getInt("title");
      __result.arguments.put("title", title);
    }
    if (bundle.containsKey("description")) {
      int description;
      description = bundle.getInt("description");
      __result.arguments.put("description", description);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTitle() {
    // The key must be present, because unboxing a missing entry throws NullPointerException.
    return (int) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getDescription() {
    return (int) arguments.get("description");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys that are set are written, so a round trip through fromBundle keeps track of which
    // values were missing.
    if (arguments.containsKey("title")) {
      int title = (int) arguments.get("title");
      __result.putInt("title", title);
    }
    if (arguments.containsKey("description")) {
      int description = (int) arguments.get("description");
      __result.putInt("description", description);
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
    ConfirmLogoutDialogFragmentArgs that = (ConfirmLogoutDialogFragmentArgs) object;
    // Presence is compared before value, so an args object with a title never equals one without;
    // values are compared only when both have them.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (arguments.containsKey("title") && getTitle() != that.getTitle()) {
      return false;
    }
    if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
      return false;
    }
    if (arguments.containsKey("description") && getDescription() != that.getDescription()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: title 2 and description 5 give 31 * (31 * 1 + 2) + 5 = 1028; a missing value counts
    // as 0.
    int result = 1;
    result = 31 * result + (arguments.containsKey("title") ? getTitle() : 0);
    result = 31 * result + (arguments.containsKey("description") ? getDescription() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A missing value prints as "null", because HashMap.get returns null for an absent key.
    return "ConfirmLogoutDialogFragmentArgs{"
        + "title=" + arguments.get("title")
        + ", description=" + arguments.get("description")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ConfirmLogoutDialogFragmentArgs original) {
      // Copies the entries into this builder's own map, so later setters do not touch the original
      // args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public ConfirmLogoutDialogFragmentArgs build() {
      ConfirmLogoutDialogFragmentArgs result = new ConfirmLogoutDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTitle(int title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setDescription(int description) {
      this.arguments.put("description", description);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTitle() {
      // The same rule as the outer getter applies: this throws NullPointerException when the title
      // was never set.
      return (int) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public int getDescription() {
      return (int) arguments.get("description");
    }
  }
}
