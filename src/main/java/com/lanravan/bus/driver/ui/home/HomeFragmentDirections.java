/*
 * Describes the navigation action from today's trips to the trip screen and packs its arguments
 * into a Bundle for navigation. The static factory requires a non-null Segments value, and a
 * segment action can be added afterwards through a chained setter. getArguments writes each
 * present value as a Parcelable or a Serializable, chosen from the declared class. getActionId
 * binds the action to a single resource id, and that id also takes part in equals, hashCode and
 * toString.
 */
package com.lanravan.bus.driver.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Segments;
import com.lanravan.bus.driver.data.enums.SegmentActionArg;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The private constructor means callers only use the static factory method and never create an
   * instance of this class.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionNavTodayTripsToNavTrip actionNavTodayTripsToNavTrip(
      @NonNull Segments SEGMENT) {
    return new ActionNavTodayTripsToNavTrip(SEGMENT);
  }

  public static class ActionNavTodayTripsToNavTrip implements NavDirections {
    /**
     * Holds "SEGMENT" from construction onward and "segment_action" only after setSegmentAction is
     * called; each setter replaces any earlier value.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavTodayTripsToNavTrip(@NonNull Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      // The destination reads values by these exact key strings, and they differ in case:
      // "SEGMENT" is upper case, while "segment_action" is lower case.
      this.arguments.put("SEGMENT", SEGMENT);
    }

    @NonNull
    public ActionNavTodayTripsToNavTrip setSEGMENT(@NonNull Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
      return this;
    }

    @NonNull
    public ActionNavTodayTripsToNavTrip setSegmentAction(@NonNull SegmentActionArg segmentAction) {
      if (segmentAction == null) {
        throw new IllegalArgumentException("Argument \"segment_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("segment_action", segmentAction);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("SEGMENT")) {
        Segments SEGMENT = (Segments) arguments.get("SEGMENT");
        // Parcelable is preferred over Serializable, and a null value also takes this branch
        // because casting null always succeeds.
        if (Parcelable.class.isAssignableFrom(Segments.class) || SEGMENT == null) {
          __result.putParcelable("SEGMENT", (Parcelable) Parcelable.class.cast(SEGMENT));
        } else {
          if (Serializable.class.isAssignableFrom(Segments.class)) {
            __result.putSerializable("SEGMENT", (Serializable) Serializable.class.cast(SEGMENT));
          } else {
            throw new UnsupportedOperationException(Segments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        }
      }
      // The segment action is written only when it was set, so otherwise the Bundle has no such
      // key, and the class check below runs only in that case.
      if (arguments.containsKey("segment_action")) {
        SegmentActionArg segmentAction = (SegmentActionArg) arguments.get("segment_action");
        if (Parcelable.class.isAssignableFrom(SegmentActionArg.class) || segmentAction == null) {
          __result.putParcelable("segment_action", (Parcelable) Parcelable.class.cast(segmentAction));
        } else {
          if (Serializable.class.isAssignableFrom(SegmentActionArg.class)) {
            __result.putSerializable("segment_action", (Serializable) Serializable.class.cast(segmentAction));
          } else {
            throw new UnsupportedOperationException(SegmentActionArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        }
      }
      return __result;
    }

    @NonNull
    public Segments getSEGMENT() {
      return (Segments) arguments.get("SEGMENT");
    }

    @NonNull
    public SegmentActionArg getSegmentAction() {
      return (SegmentActionArg) arguments.get("segment_action");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTodayTripsToNavTrip that = (ActionNavTodayTripsToNavTrip) object;
      if (arguments.containsKey("SEGMENT") != that.arguments.containsKey("SEGMENT")) {
        return false;
      }
      // The comparison is null-safe and delegates to Segments.equals.
      if (getSEGMENT() != null ? !getSEGMENT().equals(that.getSEGMENT()) : that.getSEGMENT() != null) {
        return false;
      }
      if (arguments.containsKey("segment_action") != that.arguments.containsKey("segment_action")) {
        return false;
      }
      if (getSegmentAction() != null ? !getSegmentAction().equals(that.getSegmentAction()) : that.getSegmentAction() != null) {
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
      result = 31 * result + (getSEGMENT() != null ? getSEGMENT().hashCode() : 0);
      result = 31 * result + (getSegmentAction() != null ? getSegmentAction().hashCode() : 0);
      // Example: a segment hash of 4 and no action give 31 * (31 * (31 + 4) + 0) = 33635, and the
      // action id is added to that.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The printed form puts the resource id first, followed by both argument values.
      return "ActionNavTodayTripsToNavTrip(actionId=" + getActionId() + "){"
          + "SEGMENT=" + getSEGMENT()
          + ", segmentAction=" + getSegmentAction()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_today_trips_to_nav_trip;
    }
  }
}
