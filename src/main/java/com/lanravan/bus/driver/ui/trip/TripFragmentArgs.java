/*
 * Holds the trip screen's navigation arguments in a map keyed by argument name: a required
 * Segments under "SEGMENT" and an optional SegmentActionArg under "segment_action". fromBundle
 * reads and checks both values from a Bundle, and toBundle writes the present ones back. The
 * nested Builder assembles an instance in code with the same non-null checks. equals, hashCode and
 * toString all go through the getters, so two instances compare by the values stored under both
 * keys.
 */
package com.lanravan.bus.driver.ui.trip;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lanravan.bus.driver.data.Segments;
import com.lanravan.bus.driver.data.enums.SegmentActionArg;

import java.io.Serializable;
import java.util.HashMap;

public class TripFragmentArgs implements NavArgs {
  /**
   * A key is absent when its argument was never set, and the matching getter then returns null.
   */
  private final HashMap arguments = new HashMap();

  private TripFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later changes to the builder do
   * not reach it.
   */
  private TripFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TripFragmentArgs fromBundle(Bundle bundle) {
    TripFragmentArgs __result = new TripFragmentArgs();
    // The class loader is set before any read so the Bundle can rebuild Segments and
    // SegmentActionArg objects of this app's classes.
    bundle.setClassLoader(TripFragmentArgs.class.getClassLoader());
    // "SEGMENT" is required: a missing key throws IllegalArgumentException, and so does a key that
    // holds null.
    if (bundle.containsKey("SEGMENT")) {
      // The check looks at the declared class, not the stored value, so only a Parcelable or
      // Serializable type is read; anything else throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Segments.class) || Serializable.class.isAssignableFrom(Segments.class)) {
        Segments SEGMENT;
        SEGMENT = (Segments) bundle.get("SEGMENT");
        if (SEGMENT == null) {
          throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("SEGMENT", SEGMENT);
      } else {
        throw new UnsupportedOperationException(Segments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"SEGMENT\" is missing and does not have an android:defaultValue");
    }
    // "segment_action" is optional: if the key is absent it stays out of the map and
    // getSegmentAction returns null, but a key present with a null value still throws.
    if (bundle.containsKey("segment_action")) {
      if (Parcelable.class.isAssignableFrom(SegmentActionArg.class) || Serializable.class.isAssignableFrom(SegmentActionArg.class)) {
        SegmentActionArg segmentAction;
        segmentAction = (SegmentActionArg) bundle.get("segment_action");
        if (segmentAction == null) {
          throw new IllegalArgumentException("Argument \"segment_action\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("segment_action", segmentAction);
      } else {
        throw new UnsupportedOperationException(SegmentActionArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Segments getSEGMENT() {
    // Every instance reached through fromBundle or Builder holds this key, because both reject a
    // missing or null segment.
    return (Segments) arguments.get("SEGMENT");
  }

  @SuppressWarnings("unchecked")
  public SegmentActionArg getSegmentAction() {
    return (SegmentActionArg) arguments.get("segment_action");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Only keys held in the map are written, so an unset segment action stays absent from the
    // Bundle rather than being stored as null.
    if (arguments.containsKey("SEGMENT")) {
      Segments SEGMENT = (Segments) arguments.get("SEGMENT");
      // Parcelable is tried before Serializable; a null value takes the putParcelable path because
      // casting null to Parcelable succeeds.
      if (Parcelable.class.isAssignableFrom(Segments.class) || SEGMENT == null) {
        __outBundle.putParcelable("SEGMENT", (Parcelable) Parcelable.class.cast(SEGMENT));
      } else if (Serializable.class.isAssignableFrom(Segments.class)) {
        __outBundle.putSerializable("SEGMENT", (Serializable) Serializable.class.cast(SEGMENT));
      } else {
        throw new UnsupportedOperationException(Segments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("segment_action")) {
      SegmentActionArg segmentAction = (SegmentActionArg) arguments.get("segment_action");
      if (Parcelable.class.isAssignableFrom(SegmentActionArg.class) || segmentAction == null) {
        __outBundle.putParcelable("segment_action", (Parcelable) Parcelable.class.cast(segmentAction));
      } else if (Serializable.class.isAssignableFrom(SegmentActionArg.class)) {
        __outBundle.putSerializable("segment_action", (Serializable) Serializable.class.cast(segmentAction));
      } else {
        throw new UnsupportedOperationException(SegmentActionArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TripFragmentArgs that = (TripFragmentArgs) object;
    // For each key, presence is compared before the value, so an instance lacking a key never
    // equals one that holds it.
    if (arguments.containsKey("SEGMENT") != that.arguments.containsKey("SEGMENT")) {
      return false;
    }
    if (getSEGMENT() != null ? !getSEGMENT().equals(that.getSEGMENT()) : that.getSEGMENT() != null) {
      return false;
    }
    if (arguments.containsKey("segment_action") != that.arguments.containsKey("segment_action")) {
      return false;
    }
    if (getSegmentAction() != null ? !getSegmentAction().equals(that.getSegmentAction()) : that.getSegmentAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: the hash is 1, then 31 + h(segment), then 961 + 31*h(segment) + h(action);
    // with no action stored, h(action) counts as 0. Int overflow wraps silently.
    result = 31 * result + (getSEGMENT() != null ? getSEGMENT().hashCode() : 0);
    result = 31 * result + (getSegmentAction() != null ? getSegmentAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TripFragmentArgs{"
        + "SEGMENT=" + getSEGMENT()
        + ", segmentAction=" + getSegmentAction()
        + "}";
  }

  /**
   * Collects arguments in its own map. Both constructors leave "SEGMENT" set, so every instance it
   * builds carries a segment.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
    }

    /**
     * Copies the entries of an existing instance so they can be changed and rebuilt without
     * touching that instance.
     */
    public Builder(TripFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call makes a new instance from a copy of the current entries, so the builder can be
     * reused afterwards.
     */
    public TripFragmentArgs build() {
      TripFragmentArgs result = new TripFragmentArgs(arguments);
      return result;
    }

    public Builder setSEGMENT(Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
      return this;
    }

    /**
     * A null action throws; the builder offers no way to clear an action once set, only to replace
     * it.
     */
    public Builder setSegmentAction(SegmentActionArg segmentAction) {
      if (segmentAction == null) {
        throw new IllegalArgumentException("Argument \"segment_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("segment_action", segmentAction);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Segments getSEGMENT() {
      return (Segments) arguments.get("SEGMENT");
    }

    @SuppressWarnings("unchecked")
    public SegmentActionArg getSegmentAction() {
      return (SegmentActionArg) arguments.get("segment_action");
    }
  }
}
