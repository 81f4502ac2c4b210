/*
 * Maps layout resources to their binding classes so data binding can build the right binding for
 * an inflated view. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag string and constructs the
 * matching binding class. The reverse paths, from a tag string to a layout id and from a bindable
 * number to its name, use the two nested lookup tables, each filled once by a static initializer.
 * collectDependencies returns the data binding library's base-adapters mapper as the only
 * dependency of this mapper.
 */
package com.lanravan.bus.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanravan.bus.driver.databinding.ActivityLoginBindingImpl;
import com.lanravan.bus.driver.databinding.ActivityMainBindingImpl;
import com.lanravan.bus.driver.databinding.AppBarMainBindingImpl;
import com.lanravan.bus.driver.databinding.ContentMainBindingImpl;
import com.lanravan.bus.driver.databinding.DialogConfirmBindingImpl;
import com.lanravan.bus.driver.databinding.DialogMessageBindingImpl;
import com.lanravan.bus.driver.databinding.FragmentBoardingBindingImpl;
import com.lanravan.bus.driver.databinding.FragmentChatBindingImpl;
import com.lanravan.bus.driver.databinding.FragmentChildProfileBindingImpl;
import com.lanravan.bus.driver.databinding.FragmentFaqsBindingImpl;
import com.lanravan.bus.driver.databinding.FragmentHomeBindingImpl;
import com.lanravan.bus.driver.databinding.FragmentNotificationsBindingImpl;
import com.lanravan.bus.driver.databinding.FragmentTripBindingImpl;
import com.lanravan.bus.driver.databinding.ItemChatBindingImpl;
import com.lanravan.bus.driver.databinding.ItemFaqBindingImpl;
import com.lanravan.bus.driver.databinding.ItemNotificationsBindingImpl;
import com.lanravan.bus.driver.databinding.ItemParentBindingImpl;
import com.lanravan.bus.driver.databinding.ItemPassengerBindingImpl;
import com.lanravan.bus.driver.databinding.ItemSegmentBindingImpl;
import com.lanravan.bus.driver.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 20 and never use 0, because SparseIntArray.get
   * returns 0 for a missing key. getDataBinder relies on this to tell an unknown layout id from a
   * known one.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_APPBARMAIN = 3;

  private static final int LAYOUT_CONTENTMAIN = 4;

  private static final int LAYOUT_DIALOGCONFIRM = 5;

  private static final int LAYOUT_DIALOGMESSAGE = 6;

  private static final int LAYOUT_FRAGMENTBOARDING = 7;

  private static final int LAYOUT_FRAGMENTCHAT = 8;

  private static final int LAYOUT_FRAGMENTCHILDPROFILE = 9;

  private static final int LAYOUT_FRAGMENTFAQS = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 12;

  private static final int LAYOUT_FRAGMENTTRIP = 13;

  private static final int LAYOUT_ITEMCHAT = 14;

  private static final int LAYOUT_ITEMFAQ = 15;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 16;

  private static final int LAYOUT_ITEMPARENT = 17;

  private static final int LAYOUT_ITEMPASSENGER = 18;

  private static final int LAYOUT_ITEMSEGMENT = 19;

  private static final int LAYOUT_NAVHEADERMAIN = 20;

  /**
   * Keyed by R.layout resource id, with the LAYOUT_ constants as values, and sized for the 20
   * entries put below. Adding a layout needs a new constant, a put here, a case in the switch and
   * a tag entry in InnerLayoutIdLookup. If one of these is missing, that layout either yields null
   * or fails its tag check.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class loads. Each of the 20 layouts gets its own constant, so the
    // switch in getDataBinder can dispatch on it without ambiguity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.fragment_boarding, LAYOUT_FRAGMENTBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.fragment_child_profile, LAYOUT_FRAGMENTCHILDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.fragment_faqs, LAYOUT_FRAGMENTFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.fragment_trip, LAYOUT_FRAGMENTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.item_parent, LAYOUT_ITEMPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.item_passenger, LAYOUT_ITEMPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.item_segment, LAYOUT_ITEMSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanravan.bus.driver.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.fragment_trip
   * looks up to 13; the root's tag must equal "layout/fragment_trip_0", and a
   * FragmentTripBindingImpl wrapping that view is returned. A layout id that is not in the table
   * gives 0, and the method returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table get past this test. Any value from 1 to 20 has a matching case
    // below.
    if(localizedLayoutId > 0) {
      // The tag on the root view is what picks out and confirms the binding class. A known layout
      // whose root has no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own exact tag string. Any other non-null tag, including the tag
      // of a different layout, goes to an IllegalArgumentException that names the expected layout
      // and shows the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The comparison is written as the literal's equals, so a tag object that is not a
          // String simply fails to match.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARDING: {
          if ("layout/fragment_boarding_0".equals(tag)) {
            return new FragmentBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDPROFILE: {
          if ("layout/fragment_child_profile_0".equals(tag)) {
            return new FragmentChildProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQS: {
          if ("layout/fragment_faqs_0".equals(tag)) {
            return new FragmentFaqsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIP: {
          if ("layout/fragment_trip_0".equals(tag)) {
            return new FragmentTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENT: {
          if ("layout/item_parent_0".equals(tag)) {
            return new ItemParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSENGER: {
          if ("layout/item_passenger_0".equals(tag)) {
            return new ItemPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEGMENT: {
          if ("layout/item_segment_0".equals(tag)) {
            return new ItemSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. Every id that is in the table either
    // returns a binding or throws in the switch above.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. A null or empty array returns null. For a
   * layout in the table, the first view's tag is still checked and a missing tag throws. No case
   * here builds a binding, so every other path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The tags of the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as "layout/item_chat_0" into R.layout.item_chat
   * through InnerLayoutIdLookup. A null tag, or a tag that is not in the map, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading the map loads InnerLayoutIdLookup on first use. A null tag returns before this line
    // and does not trigger that load.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable name for a BR number; for example, 13 gives "speed". Any number outside 0
   * to 15 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Makes a new one-element list and a new base-adapters mapper on every call. Nothing is cached
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it is initialized only when convertBrIdToString first reads sKeys,
   * not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // These 16 pairs must match the constants in BR number for number. If a name is added to BR
      // without an entry here, convertBrIdToString returns null for that number.
      sKeys.put(0, "_all");
      sKeys.put(1, "Passenger");
      sKeys.put(2, "chat");
      sKeys.put(3, "child");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "currentLocation");
      sKeys.put(6, "departedAt");
      sKeys.put(7, "distancetoFinish");
      sKeys.put(8, "errorMessage");
      sKeys.put(9, "faq");
      sKeys.put(10, "itineraries");
      sKeys.put(11, "parent");
      sKeys.put(12, "segment");
      sKeys.put(13, "speed");
      sKeys.put(14, "timeToNex");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its layout resource id. It covers the same 20 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and its keys are the same tag strings the switch compares, so the
   * three tables must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key here has the same spelling as the string tested in the matching case of
      // getDataBinder. A change to one spelling without the other breaks either getLayoutId or the
      // tag check.
      sKeys.put("layout/activity_login_0", com.lanravan.bus.driver.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.lanravan.bus.driver.R.layout.activity_main);
      sKeys.put("layout/app_bar_main_0", com.lanravan.bus.driver.R.layout.app_bar_main);
      sKeys.put("layout/content_main_0", com.lanravan.bus.driver.R.layout.content_main);
      sKeys.put("layout/dialog_confirm_0", com.lanravan.bus.driver.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_message_0", com.lanravan.bus.driver.R.layout.dialog_message);
      sKeys.put("layout/fragment_boarding_0", com.lanravan.bus.driver.R.layout.fragment_boarding);
      sKeys.put("layout/fragment_chat_0", com.lanravan.bus.driver.R.layout.fragment_chat);
      sKeys.put("layout/fragment_child_profile_0", com.lanravan.bus.driver.R.layout.fragment_child_profile);
      sKeys.put("layout/fragment_faqs_0", com.lanravan.bus.driver.R.layout.fragment_faqs);
      sKeys.put("layout/fragment_home_0", com.lanravan.bus.driver.R.layout.fragment_home);
      sKeys.put("layout/fragment_notifications_0", com.lanravan.bus.driver.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_trip_0", com.lanravan.bus.driver.R.layout.fragment_trip);
      sKeys.put("layout/item_chat_0", com.lanravan.bus.driver.R.layout.item_chat);
      sKeys.put("layout/item_faq_0", com.lanravan.bus.driver.R.layout.item_faq);
      sKeys.put("layout/item_notifications_0", com.lanravan.bus.driver.R.layout.item_notifications);
      sKeys.put("layout/item_parent_0", com.lanravan.bus.driver.R.layout.item_parent);
      sKeys.put("layout/item_passenger_0", com.lanravan.bus.driver.R.layout.item_passenger);
      sKeys.put("layout/item_segment_0", com.lanravan.bus.driver.R.layout.item_segment);
      sKeys.put("layout/nav_header_main_0", com.lanravan.bus.driver.R.layout.nav_header_main);
    }
  }
}
