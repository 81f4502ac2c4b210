/*
 * Holds the single navigation action out of the boarding screen, which leads to the trip
 * destination. The static factory creates an ActionNavBoardingToNavTrip with the required segment.
 * Setters can add or replace values, and getArguments turns the map into the Bundle that
 * Navigation passes to the destination, alongside the resource id from getActionId.
 */
package com.lanravan.bus.driver.ui.boarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanravan.bus.driver.R;
import com.lanravan.bus.driver.data.Segments;
import com.lanravan.bus.driver.data.enums.SegmentActionArg;

import java.io.Serializable;
import java.util.HashMap;

public class BoardingFragmentDirections {
  /**
   * Private, so the class is used only through its static factory method.
   */
  private BoardingFragmentDirections() {
  }

  @NonNull
  public static ActionNavBoardingToNavTrip actionNavBoardingToNavTrip(
      @NonNull Segments SEGMENT) {
    // Rejects a null segment through the constructor's check.
    return new ActionNavBoardingToNavTrip(SEGMENT);
  }

  public static class ActionNavBoardingToNavTrip implements NavDirections {
    /**
     * Keys are "SEGMENT" and "segment_action"; the latter differs from the "ACTION" key that
     * BoardingFragmentArgs reads.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavBoardingToNavTrip(@NonNull Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavBoardingToNavTrip setSEGMENT(@NonNull Segments SEGMENT) {
      if (SEGMENT == null) {
        throw new IllegalArgumentException("Argument \"SEGMENT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SEGMENT", SEGMENT);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavBoardingToNavTrip setSegmentAction(@NonNull SegmentActionArg segmentAction) {
      if (segmentAction == null) {
        throw new IllegalArgumentException("Argument \"segment_action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("segment_action", segmentAction);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Fills a fresh Bundle on each call. A value goes in as Parcelable when its type implements
      // Parcelable or the value is null, otherwise as Serializable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("SEGMENT")) {
        Segments SEGMENT = (Segments) arguments.get("SEGMENT");
        if (Parcelable.class.isAssignableFrom(Segments.class) || SEGMENT == null) {
          __result.putParcelable("SEGMENT", (Parcelable) Parcelable.class.cast(SEGMENT));
        } else if (Serializable.class.isAssignableFrom(Segments.class)) {
          __result.putSerializable("SEGMENT", (Serializable) Serializable.class.cast(SEGMENT));
        } else {
          throw new UnsupportedOperationException(Segments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Present only after setSegmentAction has been called.
      if (arguments.containsKey("segment_action")) {
        SegmentActionArg segmentAction = (SegmentActionArg) arguments.get("segment_action");
        if (Parcelable.class.isAssignableFrom(SegmentActionArg.class) || segmentAction == null) {
          __result.putParcelable("segment_action", (Parcelable) Parcelable.class.cast(segmentAction));
        } else if (Serializable.class.isAssignableFrom(SegmentActionArg.class)) {
          __result.putSerializable("segment_action", (Serializable) Serializable.class.cast(segmentAction));
        } else {
          throw new UnsupportedOperationException(SegmentActionArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      ActionNavBoardingToNavTrip that = (ActionNavBoardingToNavTrip) object;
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
      // The action id is compared too, although every instance of this class returns the same id.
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
      // Adds the action id last, so with both arguments null the hash is (31 * 31 + 0) * 31 + the
      // id's value.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavBoardingToNavTrip(actionId=" + getActionId() + "){"
          + "SEGMENT=" + getSEGMENT()
          + ", segmentAction=" + getSegmentAction()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation resource id of the boarding-to-trip action, used by the caller to pick the
      // navigation route.
      return R.id.action_nav_boarding_to_nav_trip;
    }
  }
}
