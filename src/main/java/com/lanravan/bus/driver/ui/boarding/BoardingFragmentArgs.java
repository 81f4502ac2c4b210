/*
 * Carries the arguments the boarding screen receives through Navigation, stored in a HashMap under
 * the keys "SEGMENT", "ACURATELOCATION" and "ACTION". fromBundle reads and checks them from a
 * Bundle, and toBundle writes them back. The nested Builder assembles the same map for a caller.
 * The first two arguments are required, while ACTION is optional. equals, hashCode and toString
 * all read through the getters, so they see the same map contents.
 */
package com.lanravan.bus.driver.ui.boarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.lanravan.bus.driver.data.Segments;
import com.lanravan.bus.driver.data.enums.SegmentActionArg;
import com.lanravan.bus.driver.geo.AcurateLocation;

import java.io.Serializable;
import java.util.HashMap;

public class BoardingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value. Only the keys listed above are ever put into it, each by
   * fromBundle, the Builder or the copy constructor.
   */
  private final HashMap arguments = new HashMap();

  private BoardingFragmentArgs() {
  }

  /**
   * Copies the entries into a new map, so a Builder that is changed after build() does not alter
   * args already built. The values themselves are shared, not copied.
   */
  private BoardingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static BoardingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BoardingFragmentArgs __result = new BoardingFragmentArgs();
    // Setting the class loader before reading lets Bundle.get unparcel the app's own Segments,
    // AcurateLocation and SegmentActionArg types.
    bundle.setClassLoader(BoardingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("SEGMENT")) {
      // Checks the declared type, not the value, so this throws only if Segments implements
      // neither interface.
      if (!Parcelable.class.isAssignableFrom(Segments.class) && !Serializable.class.isAssignableFrom(Segments.class)) {
        throw new UnsupportedOperationException(Segments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast fails with ClassCastException if the bundle holds another type under this key.
      Segments SEGMENT = (Segments) bundle.get("SEGMENT");
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SEGMENT", SEGMENT);
    } else {
      // A missing required key and a key present with a null value both end in
      // IllegalArgumentException, so no instance with a missing SEGMENT or ACURATELOCATION ever
      // comes from a bundle.
      throw new IllegalArgumentException("Required argument \"SEGMENT\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ACURATELOCATION")) {
      if (!Parcelable.class.isAssignableFrom(AcurateLocation.class) && !Serializable.class.isAssignableFrom(AcurateLocation.class)) {
        throw new UnsupportedOperationException(AcurateLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AcurateLocation ACURATELOCATION = (AcurateLocation) bundle.get("ACURATELOCATION");
      if (ACURATELOCATION == null) {
        throw new IllegalArgumentException("Argument \"ACURATELOCATION\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ACURATELOCATION", ACURATELOCATION);
    } else {
      throw new IllegalArgumentException("Required argument \"ACURATELOCATION\" is missing and does not have an android:defaultValue");
    }
    // ACTION is the one optional argument: an absent key is simply skipped, but a present null
    // value still throws.
    if (bundle.containsKey("ACTION")) {
      if (!Parcelable.class.isAssignableFrom(SegmentActionArg.class) && !Serializable.class.isAssignableFrom(SegmentActionArg.class)) {
        throw new UnsupportedOperationException(SegmentActionArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SegmentActionArg ACTION = (SegmentActionArg) bundle.get("ACTION");
      if (ACTION == null) {
        throw new IllegalArgumentException("Argument \"ACTION\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ACTION", ACTION);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Segments getSEGMENT() {
    return (Segments) arguments.get("SEGMENT");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AcurateLocation getACURATELOCATION() {
    return (AcurateLocation) arguments.get("ACURATELOCATION");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SegmentActionArg getACTION() {
    // Returns null when ACTION was never supplied, because arguments.get finds no entry.
    return (SegmentActionArg) arguments.get("ACTION");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("SEGMENT")) {
      Segments SEGMENT = (Segments) arguments.get("SEGMENT");
      // The Parcelable path is taken for null values too, since Parcelable.class.cast(null) is
      // allowed and putParcelable stores the null.
      if (Parcelable.class.isAssignableFrom(Segments.class) || SEGMENT == null) {
        __result.putParcelable("SEGMENT", (Parcelable) Parcelable.class.cast(SEGMENT));
      } else if (Serializable.class.isAssignableFrom(Segments.class)) {
        __result.putSerializable("SEGMENT", (Serializable) Serializable.class.cast(SEGMENT));
      } else {
        throw new UnsupportedOperationException(Segments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("ACURATELOCATION")) {
      AcurateLocation ACURATELOCATION = (AcurateLocation) arguments.get("ACURATELOCATION");
      if (Parcelable.class.isAssignableFrom(AcurateLocation.class) || ACURATELOCATION == null) {
        __result.putParcelable("ACURATELOCATION", (Parcelable) Parcelable.class.cast(ACURATELOCATION));
      } else if (Serializable.class.isAssignableFrom(AcurateLocation.class)) {
        __result.putSerializable("ACURATELOCATION", (Serializable) Serializable.class.cast(ACURATELOCATION));
      } else {
        throw new UnsupportedOperationException(AcurateLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Skipped entirely when ACTION was not set, which leaves that key out of the bundle.
    if (arguments.containsKey("ACTION")) {
      SegmentActionArg ACTION = (SegmentActionArg) arguments.get("ACTION");
      if (Parcelable.class.isAssignableFrom(SegmentActionArg.class) || ACTION == null) {
        __result.putParcelable("ACTION", (Parcelable) Parcelable.class.cast(ACTION));
      } else if (Serializable.class.isAssignableFrom(SegmentActionArg.class)) {
        __result.putSerializable("ACTION", (Serializable) Serializable.class.cast(ACTION));
      } else {
        throw new UnsupportedOperationException(SegmentActionArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two args are equal only if, for every key, both have it or both lack it, and the values match
   * by equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BoardingFragmentArgs that = (BoardingFragmentArgs) object;
    // Presence is compared first, because the getters return null both for an absent key and for a
    // stored null.
    if (arguments.containsKey("SEGMENT") != that.arguments.containsKey("SEGMENT")) {
      return false;
    }
    if (getSEGMENT() != null ? !getSEGMENT().equals(that.getSEGMENT()) : that.getSEGMENT() != null) {
      return false;
    }
    if (arguments.containsKey("ACURATELOCATION") != that.arguments.containsKey("ACURATELOCATION")) {
      return false;
    }
    if (getACURATELOCATION() != null ? !getACURATELOCATION().equals(that.getACURATELOCATION()) : that.getACURATELOCATION() != null) {
      return false;
    }
    if (arguments.containsKey("ACTION") != that.arguments.containsKey("ACTION")) {
      return false;
    }
    if (getACTION() != null ? !getACTION().equals(that.getACTION()) : that.getACTION() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the three values, with 0 for null. With all three absent:
    // 31, then 961, then 29791.
    int result = 1;
    result = 31 * result + (getSEGMENT() != null ? getSEGMENT().hashCode() : 0);
    result = 31 * result + (getACURATELOCATION() != null ? getACURATELOCATION().hashCode() : 0);
    result = 31 * result + (getACTION() != null ? getACTION().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BoardingFragmentArgs{"
        + "SEGMENT=" + getSEGMENT()
        + ", ACURATELOCATION=" + getACURATELOCATION()
        + ", ACTION=" + getACTION()
        + "}";
  }

  /**
   * Builds args from code rather than from a bundle. Its constructor demands the two required
   * arguments, and ACTION is optional.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Each value is checked and stored in turn, so a null ACURATELOCATION throws after SEGMENT has
     * already been put.
     */
    public Builder(@NonNull Segments SEGMENT, @NonNull AcurateLocation ACURATELOCATION) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
      if (ACURATELOCATION == null) {
        throw new IllegalArgumentException("Argument \"ACURATELOCATION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ACURATELOCATION", ACURATELOCATION);
    }

    /**
     * Copies every entry, including ACTION if it was set, so the result can be changed without
     * touching the original.
     */
    public Builder(@NonNull BoardingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BoardingFragmentArgs build() {
      // Each call produces a separate args object from the builder's current map.
      BoardingFragmentArgs result = new BoardingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSEGMENT(@NonNull Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
      return this;
    }

    @NonNull
    public Builder setACURATELOCATION(@NonNull AcurateLocation ACURATELOCATION) {
      if (ACURATELOCATION == null) {
        throw new IllegalArgumentException("Argument \"ACURATELOCATION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ACURATELOCATION", ACURATELOCATION);
      return this;
    }

    /**
     * Once set, ACTION cannot be removed through the builder, only replaced.
     */
    @NonNull
    public Builder setACTION(@NonNull SegmentActionArg ACTION) {
      if (ACTION == null) {
        throw new IllegalArgumentException("Argument \"ACTION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ACTION", ACTION);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Segments getSEGMENT() {
      return (Segments) arguments.get("SEGMENT");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AcurateLocation getACURATELOCATION() {
      return (AcurateLocation) arguments.get("ACURATELOCATION");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SegmentActionArg getACTION() {
      return (SegmentActionArg) arguments.get("ACTION");
    }
  }
}
