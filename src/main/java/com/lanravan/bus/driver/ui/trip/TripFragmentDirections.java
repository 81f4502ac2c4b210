/*
 * Describes the two navigation moves out of the trip screen. actionNavTripToNavTodayTrips returns
 * only an action id with no arguments. actionNavTripToNavBoarding returns an object that keeps a
 * segment, a location and an optional segment action in a map, and turns them into a Bundle when
 * getArguments is called. The boarding object checks both required values for null at construction
 * and can then be changed through chained setters. Its equals and hashCode cover every stored
 * value plus the action id.
 */
package com.lanravan.bus.driver.ui.trip;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Segments;
import com.lanravan.bus.driver.data.enums.SegmentActionArg;
import com.lanravan.bus.driver.geo.AcurateLocation;

import java.io.Serializable;
import java.util.HashMap;

public class TripFragmentDirections {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private TripFragmentDirections() {
  }

  public static NavDirections actionNavTripToNavTodayTrips() {
    return new ActionOnlyNavDirections(R.id.action_nav_trip_to_nav_today_trips);
  }

  /**
   * Both arguments are required; a null for either throws IllegalArgumentException before any
   * object is returned.
   */
  public static ActionNavTripToNavBoarding actionNavTripToNavBoarding(Segments SEGMENT,
      AcurateLocation ACURATELOCATION) {
    return new ActionNavTripToNavBoarding(SEGMENT, ACURATELOCATION);
  }

  public static class ActionNavTripToNavBoarding implements NavDirections {
    /**
     * Keys are "SEGMENT", "ACURATELOCATION" and "ACTION". The constructor sets the first two, and
     * "ACTION" is set only when setACTION is called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavTripToNavBoarding(Segments SEGMENT,
        AcurateLocation ACURATELOCATION) {
      // The segment is checked and stored before the location is checked; if either check throws,
      // the half-built object is never returned.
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
     * Setters return this so calls can chain. Each rejects null, so a required value can be
     * replaced but never removed.
     */
    public ActionNavTripToNavBoarding setSEGMENT(Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
      return this;
    }

    public ActionNavTripToNavBoarding setACURATELOCATION(AcurateLocation ACURATELOCATION) {
      if (ACURATELOCATION == null) {
        throw new IllegalArgumentException("Argument \"ACURATELOCATION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ACURATELOCATION", ACURATELOCATION);
      return this;
    }

    /**
     * No constructor parameter covers ACTION, so until this is called the key is absent and
     * getACTION returns null.
     */
    public ActionNavTripToNavBoarding setACTION(SegmentActionArg ACTION) {
      if (ACTION == null) {
        throw new IllegalArgumentException("Argument \"ACTION\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ACTION", ACTION);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call builds a fresh Bundle from the keys present: two entries while ACTION is unset,
      // three once it is set.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("SEGMENT")) {
        Segments SEGMENT = (Segments) arguments.get("SEGMENT");
        // When a type is both Parcelable and Serializable, Parcelable is used. A null value goes
        // to putParcelable because casting null never fails.
        if (Parcelable.class.isAssignableFrom(Segments.class) || SEGMENT == null) {
          __outBundle.putParcelable("SEGMENT", (Parcelable) Parcelable.class.cast(SEGMENT));
        } else if (Serializable.class.isAssignableFrom(Segments.class)) {
          __outBundle.putSerializable("SEGMENT", (Serializable) Serializable.class.cast(SEGMENT));
        } else {
          throw new UnsupportedOperationException(Segments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("ACURATELOCATION")) {
        AcurateLocation ACURATELOCATION = (AcurateLocation) arguments.get("ACURATELOCATION");
        if (Parcelable.class.isAssignableFrom(AcurateLocation.class) || ACURATELOCATION == null) {
          __outBundle.putParcelable("ACURATELOCATION", (Parcelable) Parcelable.class.cast(ACURATELOCATION));
        } else if (Serializable.class.isAssignableFrom(AcurateLocation.class)) {
          __outBundle.putSerializable("ACURATELOCATION", (Serializable) Serializable.class.cast(ACURATELOCATION));
        } else {
          throw new UnsupportedOperationException(AcurateLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // This block is skipped when ACTION was never set, so the Bundle has no "ACTION" entry
      // rather than a null one.
      if (arguments.containsKey("ACTION")) {
        SegmentActionArg ACTION = (SegmentActionArg) arguments.get("ACTION");
        if (Parcelable.class.isAssignableFrom(SegmentActionArg.class) || ACTION == null) {
          __outBundle.putParcelable("ACTION", (Parcelable) Parcelable.class.cast(ACTION));
        } else if (Serializable.class.isAssignableFrom(SegmentActionArg.class)) {
          __outBundle.putSerializable("ACTION", (Serializable) Serializable.class.cast(ACTION));
        } else {
          throw new UnsupportedOperationException(SegmentActionArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public Segments getSEGMENT() {
      return (Segments) arguments.get("SEGMENT");
    }

    @SuppressWarnings("unchecked")
    public AcurateLocation getACURATELOCATION() {
      return (AcurateLocation) arguments.get("ACURATELOCATION");
    }

    @SuppressWarnings("unchecked")
    public SegmentActionArg getACTION() {
      return (SegmentActionArg) arguments.get("ACTION");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTripToNavBoarding that = (ActionNavTripToNavBoarding) object;
      // Each of the three keys is checked in turn, presence first and then value, before the
      // action ids are compared.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: the hash goes 1, 31 + h(segment), then 961 + 31*h(segment) + h(location),
      // then times 31 plus h(action), which is 0 when unset. The last step is times 31 plus the
      // action id, with int overflow wrapping silently.
      result = 31 * result + (getSEGMENT() != null ? getSEGMENT().hashCode() : 0);
      result = 31 * result + (getACURATELOCATION() != null ? getACURATELOCATION().hashCode() : 0);
      result = 31 * result + (getACTION() != null ? getACTION().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavTripToNavBoarding(actionId=" + getActionId() + "){"
          + "SEGMENT=" + getSEGMENT()
          + ", ACURATELOCATION=" + getACURATELOCATION()
          + ", ACTION=" + getACTION()
          + "}";
    }

    /**
     * Returns the fixed resource id for the boarding move; equals, hashCode and toString all
     * include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_nav_trip_to_nav_boarding;
    }
  }
}
