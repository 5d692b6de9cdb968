/*
 * Maps inflated layout views to their typed binding objects for the data binding runtime, and
 * provides the reverse lookups that runtime needs. A layout resource id is first turned into a
 * small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then reads the view's tag
 * to choose between the default-folder and the sw600dp-folder binding class of that layout.
 * getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup. The tag
 * strings tested in the switch and those stored in InnerLayoutIdLookup must stay identical, or the
 * two directions disagree about which tags exist.
 */
package com.elnetix.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.databinding.ActivityAcceptedRequestActivityBindingImpl;
import com.elnetix.driver.databinding.ActivityAcceptedRequestActivityBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityAddBankdetailBindingImpl;
import com.elnetix.driver.databinding.ActivityAddBankdetailBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityAddDriverBindingImpl;
import com.elnetix.driver.databinding.ActivityChangeLanguageBindingImpl;
import com.elnetix.driver.databinding.ActivityChangeLanguageBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityChangePasswordBindingImpl;
import com.elnetix.driver.databinding.ActivityChangePasswordBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityEditRideBindingImpl;
import com.elnetix.driver.databinding.ActivityEditRideBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityEnterFareBindingImpl;
import com.elnetix.driver.databinding.ActivityEnterFareBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityEnterFareFeatureBindingImpl;
import com.elnetix.driver.databinding.ActivityEnterFareFeatureBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityForgotPasswordBindingImpl;
import com.elnetix.driver.databinding.ActivityForgotPasswordBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityHomeBindingImpl;
import com.elnetix.driver.databinding.ActivityHomeBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityHomeReveelBindingImpl;
import com.elnetix.driver.databinding.ActivityHomeReveelBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityLoginBindingImpl;
import com.elnetix.driver.databinding.ActivityLoginBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityMyEarningsBindingImpl;
import com.elnetix.driver.databinding.ActivityMyEarningsBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityNeedHelpBindingImpl;
import com.elnetix.driver.databinding.ActivityNeedHelpBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityNewRequestBindingImpl;
import com.elnetix.driver.databinding.ActivityNewRequestBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityNotificationBindingImpl;
import com.elnetix.driver.databinding.ActivityNotificationBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityProfileBindingImpl;
import com.elnetix.driver.databinding.ActivityProfileBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityRegistrationBindingImpl;
import com.elnetix.driver.databinding.ActivityRideDetailBindingImpl;
import com.elnetix.driver.databinding.ActivityRideDetailBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityRideHistoryBindingImpl;
import com.elnetix.driver.databinding.ActivityRideHistoryBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityRideHistoryDetailBindingImpl;
import com.elnetix.driver.databinding.ActivityRideHistoryDetailBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityRideInfoBindingImpl;
import com.elnetix.driver.databinding.ActivityRideInfoBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivitySetOnlineBindingImpl;
import com.elnetix.driver.databinding.ActivitySetOnlineBindingSw600dpImpl;
import com.elnetix.driver.databinding.ActivityUpComingBookingsBindingImpl;
import com.elnetix.driver.databinding.ActivityUpComingBookingsBindingSw600dpImpl;
import com.elnetix.driver.databinding.BottomsheetCancelPendingOptionsBindingImpl;
import com.elnetix.driver.databinding.BottomsheetCancelPendingOptionsBindingSw600dpImpl;
import com.elnetix.driver.databinding.BottomsheetCancelRideOptionsBindingImpl;
import com.elnetix.driver.databinding.BottomsheetCancelRideOptionsBindingSw600dpImpl;
import com.elnetix.driver.databinding.CustomTabs1BindingImpl;
import com.elnetix.driver.databinding.CustomTabs1BindingSw600dpImpl;
import com.elnetix.driver.databinding.CustomTabsBindingImpl;
import com.elnetix.driver.databinding.CustomTabsBindingSw600dpImpl;
import com.elnetix.driver.databinding.FragmentRidesBindingImpl;
import com.elnetix.driver.databinding.FragmentRidesBindingSw600dpImpl;
import com.elnetix.driver.databinding.FragmentSideMenuBindingImpl;
import com.elnetix.driver.databinding.FragmentSideMenuBindingSw600dpImpl;
import com.elnetix.driver.databinding.FragmentUpComingAcceptedRidesBindingImpl;
import com.elnetix.driver.databinding.FragmentUpComingAcceptedRidesBindingSw600dpImpl;
import com.elnetix.driver.databinding.FragmentUpComingRidesBindingImpl;
import com.elnetix.driver.databinding.FragmentUpComingRidesBindingSw600dpImpl;
import com.elnetix.driver.databinding.ItemRideHistoryBindingImpl;
import com.elnetix.driver.databinding.ItemRideHistoryBindingSw600dpImpl;
import com.elnetix.driver.databinding.ItemUpcomingAcceptedRideBindingImpl;
import com.elnetix.driver.databinding.ItemUpcomingAcceptedRideBindingSw600dpImpl;
import com.elnetix.driver.databinding.ItemUpcomingRideBindingImpl;
import com.elnetix.driver.databinding.ItemUpcomingRideBindingSw600dpImpl;
import com.elnetix.driver.databinding.ListItemLanguageBindingImpl;
import com.elnetix.driver.databinding.ListItemLanguageBindingSw600dpImpl;
import com.elnetix.driver.databinding.ListItemNotificationBindingImpl;
import com.elnetix.driver.databinding.ListItemNotificationBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table here is static and filled once during class initialization, so all instances behave
 * the same and no call order or setup is required before any method is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 37. The value 0 is never assigned, and this
   * matters because SparseIntArray.get returns 0 for a missing key, so getDataBinder can read 0 as
   * "layout not handled by this mapper".
   */
  private static final int LAYOUT_ACTIVITYACCEPTEDREQUESTACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYADDBANKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYADDDRIVER = 3;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYEDITRIDE = 6;

  private static final int LAYOUT_ACTIVITYENTERFARE = 7;

  private static final int LAYOUT_ACTIVITYENTERFAREFEATURE = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYHOME = 10;

  private static final int LAYOUT_ACTIVITYHOMEREVEEL = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMYEARNINGS = 13;

  private static final int LAYOUT_ACTIVITYNEEDHELP = 14;

  private static final int LAYOUT_ACTIVITYNEWREQUEST = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 16;

  private static final int LAYOUT_ACTIVITYPROFILE = 17;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 18;

  private static final int LAYOUT_ACTIVITYRIDEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYRIDEHISTORY = 20;

  private static final int LAYOUT_ACTIVITYRIDEHISTORYDETAIL = 21;

  private static final int LAYOUT_ACTIVITYRIDEINFO = 22;

  private static final int LAYOUT_ACTIVITYSETONLINE = 23;

  private static final int LAYOUT_ACTIVITYUPCOMINGBOOKINGS = 24;

  private static final int LAYOUT_BOTTOMSHEETCANCELPENDINGOPTIONS = 25;

  private static final int LAYOUT_BOTTOMSHEETCANCELRIDEOPTIONS = 26;

  /**
   * custom_tabs gets 27 and custom_tabs1 gets 28. The values only need to be distinct and
   * positive, because they are used solely as switch labels and lookup values.
   */
  private static final int LAYOUT_CUSTOMTABS = 27;

  private static final int LAYOUT_CUSTOMTABS1 = 28;

  private static final int LAYOUT_FRAGMENTRIDES = 29;

  private static final int LAYOUT_FRAGMENTSIDEMENU = 30;

  private static final int LAYOUT_FRAGMENTUPCOMINGACCEPTEDRIDES = 31;

  private static final int LAYOUT_FRAGMENTUPCOMINGRIDES = 32;

  private static final int LAYOUT_ITEMRIDEHISTORY = 33;

  private static final int LAYOUT_ITEMUPCOMINGACCEPTEDRIDE = 34;

  private static final int LAYOUT_ITEMUPCOMINGRIDE = 35;

  private static final int LAYOUT_LISTITEMLANGUAGE = 36;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 37;

  /**
   * Keyed by R.layout resource id, valued by the internal numbers above. The 37 is only a starting
   * capacity that matches the 37 puts below; SparseIntArray grows if more are added, and each get
   * is a binary search over the sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // One put per constant. A layout left out of this block makes getDataBinder return null for it
    // even when its switch case exists, because the lookup yields 0 and the switch is never
    // entered.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accepted_request_activity, LAYOUT_ACTIVITYACCEPTEDREQUESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bankdetail, LAYOUT_ACTIVITYADDBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_driver, LAYOUT_ACTIVITYADDDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_ride, LAYOUT_ACTIVITYEDITRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_fare, LAYOUT_ACTIVITYENTERFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_fare_feature, LAYOUT_ACTIVITYENTERFAREFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_reveel, LAYOUT_ACTIVITYHOMEREVEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_earnings, LAYOUT_ACTIVITYMYEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_need_help, LAYOUT_ACTIVITYNEEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_request, LAYOUT_ACTIVITYNEWREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_detail, LAYOUT_ACTIVITYRIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_history, LAYOUT_ACTIVITYRIDEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_history_detail, LAYOUT_ACTIVITYRIDEHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_info, LAYOUT_ACTIVITYRIDEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_online, LAYOUT_ACTIVITYSETONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_up_coming_bookings, LAYOUT_ACTIVITYUPCOMINGBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_cancel_pending_options, LAYOUT_BOTTOMSHEETCANCELPENDINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_cancel_ride_options, LAYOUT_BOTTOMSHEETCANCELRIDEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs, LAYOUT_CUSTOMTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tabs1, LAYOUT_CUSTOMTABS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rides, LAYOUT_FRAGMENTRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_side_menu, LAYOUT_FRAGMENTSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_up_coming_accepted_rides, LAYOUT_FRAGMENTUPCOMINGACCEPTEDRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_up_coming_rides, LAYOUT_FRAGMENTUPCOMINGRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ride_history, LAYOUT_ITEMRIDEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_accepted_ride, LAYOUT_ITEMUPCOMINGACCEPTEDRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_ride, LAYOUT_ITEMUPCOMINGRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_language, LAYOUT_LISTITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
  }

  /**
   * Turns a layout resource id and its inflated view into the matching binding. It maps the
   * resource id to an internal number, requires a tag on the view, and lets a switch construct
   * either the Impl or the Sw600dpImpl class with the given component and view. It returns null
   * for layouts not in the table, and throws for handled layouts whose tag is missing or
   * unrecognized.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 12, while any id not put in the static block gives
    // the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A non-positive result means the layout is not one this mapper knows. Execution then skips
    // straight to the final return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag names both the resource folder and the layout file, for example
      // "layout/activity_home_0" or "layout-sw600dp/activity_home_0". It is the only thing that
      // separates the two variants, because both share one R.layout id.
      final Object tag = view.getTag();
      // A null tag throws before the switch for every handled layout, so a view without its
      // binding tag fails at once rather than receiving a binding class chosen at random.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCEPTEDREQUESTACTIVITY: {
          // Each case compares the tag against at most two exact strings. Calling equals on the
          // literal means a non-String tag simply fails the match instead of throwing. The order
          // of the two tests is irrelevant, because one tag can equal only one of them:
          // "layout-sw600dp/activity_accepted_request_activity_0" builds the Sw600dpImpl class,
          // and the "layout/" form builds the plain Impl.
          if ("layout-sw600dp/activity_accepted_request_activity_0".equals(tag)) {
            return new ActivityAcceptedRequestActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_accepted_request_activity_0".equals(tag)) {
            return new ActivityAcceptedRequestActivityBindingImpl(component, view);
          }
          // Reached when the tag is non-null but names neither variant, for instance a tag
          // belonging to a different layout passed with this layout id. The message includes the
          // received tag so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_accepted_request_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBANKDETAIL: {
          if ("layout/activity_add_bankdetail_0".equals(tag)) {
            return new ActivityAddBankdetailBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_add_bankdetail_0".equals(tag)) {
            return new ActivityAddBankdetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bankdetail is invalid. Received: " + tag);
        }
        // activity_add_driver has only a default-folder variant. A
        // "layout-sw600dp/activity_add_driver_0" tag therefore falls through to the exception,
        // because there is no Sw600dpImpl branch here.
        case  LAYOUT_ACTIVITYADDDRIVER: {
          if ("layout/activity_add_driver_0".equals(tag)) {
            return new ActivityAddDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
          if ("layout-sw600dp/activity_change_language_0".equals(tag)) {
            return new ActivityChangeLanguageBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_change_language_0".equals(tag)) {
            return new ActivityChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout-sw600dp/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITRIDE: {
          if ("layout-sw600dp/activity_edit_ride_0".equals(tag)) {
            return new ActivityEditRideBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_edit_ride_0".equals(tag)) {
            return new ActivityEditRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERFARE: {
          if ("layout-sw600dp/activity_enter_fare_0".equals(tag)) {
            return new ActivityEnterFareBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_enter_fare_0".equals(tag)) {
            return new ActivityEnterFareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_fare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERFAREFEATURE: {
          if ("layout-sw600dp/activity_enter_fare_feature_0".equals(tag)) {
            return new ActivityEnterFareFeatureBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_enter_fare_feature_0".equals(tag)) {
            return new ActivityEnterFareFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_fare_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Example: a view inflated from the layout-sw600dp folder, which Android selects when the
        // smallest screen width is at least 600dp, carries "layout-sw600dp/activity_home_0". It
        // matches the first test and builds ActivityHomeBindingSw600dpImpl. The
        // "layout/activity_home_0" tag skips that test and builds ActivityHomeBindingImpl.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout-sw600dp/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEREVEEL: {
          if ("layout-sw600dp/activity_home_reveel_0".equals(tag)) {
            return new ActivityHomeReveelBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_home_reveel_0".equals(tag)) {
            return new ActivityHomeReveelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_reveel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEARNINGS: {
          if ("layout-sw600dp/activity_my_earnings_0".equals(tag)) {
            return new ActivityMyEarningsBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_my_earnings_0".equals(tag)) {
            return new ActivityMyEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEEDHELP: {
          if ("layout-sw600dp/activity_need_help_0".equals(tag)) {
            return new ActivityNeedHelpBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_need_help_0".equals(tag)) {
            return new ActivityNeedHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_need_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWREQUEST: {
          if ("layout-sw600dp/activity_new_request_0".equals(tag)) {
            return new ActivityNewRequestBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_new_request_0".equals(tag)) {
            return new ActivityNewRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout-sw600dp/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // Like activity_add_driver, activity_registration has a single default-folder branch, so
        // any sw600dp tag for it reaches the exception.
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEDETAIL: {
          if ("layout-sw600dp/activity_ride_detail_0".equals(tag)) {
            return new ActivityRideDetailBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_ride_detail_0".equals(tag)) {
            return new ActivityRideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEHISTORY: {
          if ("layout/activity_ride_history_0".equals(tag)) {
            return new ActivityRideHistoryBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_ride_history_0".equals(tag)) {
            return new ActivityRideHistoryBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEHISTORYDETAIL: {
          if ("layout-sw600dp/activity_ride_history_detail_0".equals(tag)) {
            return new ActivityRideHistoryDetailBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_ride_history_detail_0".equals(tag)) {
            return new ActivityRideHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEINFO: {
          if ("layout-sw600dp/activity_ride_info_0".equals(tag)) {
            return new ActivityRideInfoBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_ride_info_0".equals(tag)) {
            return new ActivityRideInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETONLINE: {
          if ("layout-sw600dp/activity_set_online_0".equals(tag)) {
            return new ActivitySetOnlineBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_set_online_0".equals(tag)) {
            return new ActivitySetOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPCOMINGBOOKINGS: {
          if ("layout-sw600dp/activity_up_coming_bookings_0".equals(tag)) {
            return new ActivityUpComingBookingsBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_up_coming_bookings_0".equals(tag)) {
            return new ActivityUpComingBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_coming_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCANCELPENDINGOPTIONS: {
          if ("layout-sw600dp/bottomsheet_cancel_pending_options_0".equals(tag)) {
            return new BottomsheetCancelPendingOptionsBindingSw600dpImpl(component, view);
          }
          if ("layout/bottomsheet_cancel_pending_options_0".equals(tag)) {
            return new BottomsheetCancelPendingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_cancel_pending_options is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCANCELRIDEOPTIONS: {
          if ("layout/bottomsheet_cancel_ride_options_0".equals(tag)) {
            return new BottomsheetCancelRideOptionsBindingImpl(component, view);
          }
          if ("layout-sw600dp/bottomsheet_cancel_ride_options_0".equals(tag)) {
            return new BottomsheetCancelRideOptionsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_cancel_ride_options is invalid. Received: " + tag);
        }
        // custom_tabs and custom_tabs1 are separate layouts with separate binding classes. equals
        // is exact, so "layout/custom_tabs_0" never matches the custom_tabs1 case, and the reverse
        // is also true.
        case  LAYOUT_CUSTOMTABS: {
          if ("layout/custom_tabs_0".equals(tag)) {
            return new CustomTabsBindingImpl(component, view);
          }
          if ("layout-sw600dp/custom_tabs_0".equals(tag)) {
            return new CustomTabsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABS1: {
          if ("layout/custom_tabs1_0".equals(tag)) {
            return new CustomTabs1BindingImpl(component, view);
          }
          if ("layout-sw600dp/custom_tabs1_0".equals(tag)) {
            return new CustomTabs1BindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tabs1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDES: {
          if ("layout/fragment_rides_0".equals(tag)) {
            return new FragmentRidesBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_rides_0".equals(tag)) {
            return new FragmentRidesBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rides is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIDEMENU: {
          if ("layout/fragment_side_menu_0".equals(tag)) {
            return new FragmentSideMenuBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_side_menu_0".equals(tag)) {
            return new FragmentSideMenuBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_side_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMINGACCEPTEDRIDES: {
          if ("layout/fragment_up_coming_accepted_rides_0".equals(tag)) {
            return new FragmentUpComingAcceptedRidesBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_up_coming_accepted_rides_0".equals(tag)) {
            return new FragmentUpComingAcceptedRidesBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_coming_accepted_rides is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMINGRIDES: {
          if ("layout-sw600dp/fragment_up_coming_rides_0".equals(tag)) {
            return new FragmentUpComingRidesBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_up_coming_rides_0".equals(tag)) {
            return new FragmentUpComingRidesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_coming_rides is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIDEHISTORY: {
          if ("layout-sw600dp/item_ride_history_0".equals(tag)) {
            return new ItemRideHistoryBindingSw600dpImpl(component, view);
          }
          if ("layout/item_ride_history_0".equals(tag)) {
            return new ItemRideHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ride_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPCOMINGACCEPTEDRIDE: {
          if ("layout/item_upcoming_accepted_ride_0".equals(tag)) {
            return new ItemUpcomingAcceptedRideBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_upcoming_accepted_ride_0".equals(tag)) {
            return new ItemUpcomingAcceptedRideBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_accepted_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPCOMINGRIDE: {
          if ("layout/item_upcoming_ride_0".equals(tag)) {
            return new ItemUpcomingRideBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_upcoming_ride_0".equals(tag)) {
            return new ItemUpcomingRideBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLANGUAGE: {
          if ("layout/list_item_language_0".equals(tag)) {
            return new ListItemLanguageBindingImpl(component, view);
          }
          if ("layout-sw600dp/list_item_language_0".equals(tag)) {
            return new ListItemLanguageBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_language is invalid. Received: " + tag);
        }
        // Adding a layout means adding a constant, a put in the static block, a case here, and
        // every tag variant to InnerLayoutIdLookup. If any one is skipped, the forward and reverse
        // lookups stop agreeing.
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if ("layout-sw600dp/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingSw600dpImpl(component, view);
          }
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every positive internal number has a case, and each
    // case either returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts whose inflation produced several root views. It shares the table and the
   * tag rule of the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which ensures views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only for layouts in the table. A null tag
      // throws just as it does in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch builds a binding from several root views, so every path through this method that
    // does not throw ends here with null, including handled layouts with a valid tag.
    return null;
  }

  /**
   * The reverse of the tag test in getDataBinder: it maps a tag string back to its R.layout id, or
   * to 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so 0 stands for "no layout" in both
    // cases.
    if (tag == null) {
      return 0;
    }
    // Both variant tags of a layout map to the same id: "layout/activity_home_0" and
    // "layout-sw600dp/activity_home_0" both give R.layout.activity_home. The null check is needed
    // before unboxing, which would otherwise throw for a missing key. The first call here also
    // triggers initialization of InnerLayoutIdLookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 13 return their stored name, so 11 gives "ride". Any other id returns null from
    // SparseArray.get, and that null is passed straight to the caller without a check.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on every call, holding one mapper from the data binding library's base
    // adapters package that the runtime consults alongside this one. The capacity of 1 matches the
    // single add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 holds "_all" and the rest are variable names in alphabetical order, 14 entries matching
   * the starting capacity. Because this is a nested class, its table is built only when
   * convertBrIdToString first touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Each number stays paired with exactly one name. convertBrIdToString returns whatever
      // string sits under the id it receives, so renumbering here changes the name reported for
      // every shifted id.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bankdetail");
      sKeys.put(3, "basefare");
      sKeys.put(4, "checked");
      sKeys.put(5, "fragment");
      sKeys.put(6, "item");
      sKeys.put(7, "itemClickListener");
      sKeys.put(8, "myEarning");
      sKeys.put(9, "prefs");
      sKeys.put(10, "request");
      sKeys.put(11, "ride");
      sKeys.put(12, "selected");
      sKeys.put(13, "user");
    }
  }

  /**
   * Holds 72 entries: 35 layouts with both a default and an sw600dp tag, plus activity_add_driver
   * and activity_registration with only the default tag. A starting capacity of 72 makes HashMap
   * size its table to 128 with a resize threshold of 96, so filling it never rehashes. The table
   * is built only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Keys are complete tag strings, including the folder prefix and the "_0" suffix. They must
      // match the literals tested in getDataBinder character for character, or a tag accepted in
      // one direction is rejected in the other.
      sKeys.put("layout-sw600dp/activity_accepted_request_activity_0", R.layout.activity_accepted_request_activity);
      sKeys.put("layout/activity_accepted_request_activity_0", R.layout.activity_accepted_request_activity);
      sKeys.put("layout/activity_add_bankdetail_0", R.layout.activity_add_bankdetail);
      sKeys.put("layout-sw600dp/activity_add_bankdetail_0", R.layout.activity_add_bankdetail);
      // A single entry for activity_add_driver, matching its one-branch case in getDataBinder. An
      // sw600dp tag for it gets 0 here.
      sKeys.put("layout/activity_add_driver_0", R.layout.activity_add_driver);
      sKeys.put("layout-sw600dp/activity_change_language_0", R.layout.activity_change_language);
      sKeys.put("layout/activity_change_language_0", R.layout.activity_change_language);
      sKeys.put("layout-sw600dp/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout-sw600dp/activity_edit_ride_0", R.layout.activity_edit_ride);
      sKeys.put("layout/activity_edit_ride_0", R.layout.activity_edit_ride);
      sKeys.put("layout-sw600dp/activity_enter_fare_0", R.layout.activity_enter_fare);
      sKeys.put("layout/activity_enter_fare_0", R.layout.activity_enter_fare);
      sKeys.put("layout-sw600dp/activity_enter_fare_feature_0", R.layout.activity_enter_fare_feature);
      sKeys.put("layout/activity_enter_fare_feature_0", R.layout.activity_enter_fare_feature);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout-sw600dp/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout-sw600dp/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout-sw600dp/activity_home_reveel_0", R.layout.activity_home_reveel);
      sKeys.put("layout/activity_home_reveel_0", R.layout.activity_home_reveel);
      sKeys.put("layout-sw600dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-sw600dp/activity_my_earnings_0", R.layout.activity_my_earnings);
      sKeys.put("layout/activity_my_earnings_0", R.layout.activity_my_earnings);
      sKeys.put("layout-sw600dp/activity_need_help_0", R.layout.activity_need_help);
      sKeys.put("layout/activity_need_help_0", R.layout.activity_need_help);
      sKeys.put("layout-sw600dp/activity_new_request_0", R.layout.activity_new_request);
      sKeys.put("layout/activity_new_request_0", R.layout.activity_new_request);
      sKeys.put("layout-sw600dp/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout-sw600dp/activity_profile_0", R.layout.activity_profile);
      // A single entry for activity_registration, for the same reason as activity_add_driver
      // above.
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout-sw600dp/activity_ride_detail_0", R.layout.activity_ride_detail);
      sKeys.put("layout/activity_ride_detail_0", R.layout.activity_ride_detail);
      sKeys.put("layout/activity_ride_history_0", R.layout.activity_ride_history);
      sKeys.put("layout-sw600dp/activity_ride_history_0", R.layout.activity_ride_history);
      sKeys.put("layout-sw600dp/activity_ride_history_detail_0", R.layout.activity_ride_history_detail);
      sKeys.put("layout/activity_ride_history_detail_0", R.layout.activity_ride_history_detail);
      sKeys.put("layout-sw600dp/activity_ride_info_0", R.layout.activity_ride_info);
      sKeys.put("layout/activity_ride_info_0", R.layout.activity_ride_info);
      sKeys.put("layout-sw600dp/activity_set_online_0", R.layout.activity_set_online);
      sKeys.put("layout/activity_set_online_0", R.layout.activity_set_online);
      sKeys.put("layout-sw600dp/activity_up_coming_bookings_0", R.layout.activity_up_coming_bookings);
      sKeys.put("layout/activity_up_coming_bookings_0", R.layout.activity_up_coming_bookings);
      sKeys.put("layout-sw600dp/bottomsheet_cancel_pending_options_0", R.layout.bottomsheet_cancel_pending_options);
      sKeys.put("layout/bottomsheet_cancel_pending_options_0", R.layout.bottomsheet_cancel_pending_options);
      sKeys.put("layout/bottomsheet_cancel_ride_options_0", R.layout.bottomsheet_cancel_ride_options);
      sKeys.put("layout-sw600dp/bottomsheet_cancel_ride_options_0", R.layout.bottomsheet_cancel_ride_options);
      sKeys.put("layout/custom_tabs_0", R.layout.custom_tabs);
      sKeys.put("layout-sw600dp/custom_tabs_0", R.layout.custom_tabs);
      sKeys.put("layout/custom_tabs1_0", R.layout.custom_tabs1);
      sKeys.put("layout-sw600dp/custom_tabs1_0", R.layout.custom_tabs1);
      sKeys.put("layout/fragment_rides_0", R.layout.fragment_rides);
      sKeys.put("layout-sw600dp/fragment_rides_0", R.layout.fragment_rides);
      sKeys.put("layout/fragment_side_menu_0", R.layout.fragment_side_menu);
      sKeys.put("layout-sw600dp/fragment_side_menu_0", R.layout.fragment_side_menu);
      sKeys.put("layout/fragment_up_coming_accepted_rides_0", R.layout.fragment_up_coming_accepted_rides);
      sKeys.put("layout-sw600dp/fragment_up_coming_accepted_rides_0", R.layout.fragment_up_coming_accepted_rides);
      sKeys.put("layout-sw600dp/fragment_up_coming_rides_0", R.layout.fragment_up_coming_rides);
      sKeys.put("layout/fragment_up_coming_rides_0", R.layout.fragment_up_coming_rides);
      sKeys.put("layout-sw600dp/item_ride_history_0", R.layout.item_ride_history);
      sKeys.put("layout/item_ride_history_0", R.layout.item_ride_history);
      sKeys.put("layout/item_upcoming_accepted_ride_0", R.layout.item_upcoming_accepted_ride);
      sKeys.put("layout-sw600dp/item_upcoming_accepted_ride_0", R.layout.item_upcoming_accepted_ride);
      sKeys.put("layout/item_upcoming_ride_0", R.layout.item_upcoming_ride);
      sKeys.put("layout-sw600dp/item_upcoming_ride_0", R.layout.item_upcoming_ride);
      sKeys.put("layout/list_item_language_0", R.layout.list_item_language);
      sKeys.put("layout-sw600dp/list_item_language_0", R.layout.list_item_language);
      // The order of puts does not affect lookups. Each pair simply stores both tags of
      // list_item_notification under the same resource id, as every two-tag layout in this block
      // does.
      sKeys.put("layout-sw600dp/list_item_notification_0", R.layout.list_item_notification);
      sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
    }
  }
}
