/*
 * Maps layout resources and root-view tags to data-binding classes for the Android data binding
 * library. An inflated layout's resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small internal number from 1 to 49. The switch in getDataBinder then checks the root
 * view's tag against the one tag string allowed for that layout and builds the matching
 * BindingImpl. getLayoutId runs the reverse direction, from a tag string to a resource id, using
 * InnerLayoutIdLookup. convertBrIdToString turns numeric binding-variable ids into names through
 * InnerBrLookup, and collectDependencies lists two further mappers. All tables are static and
 * filled once in static initializers, so instances hold no state of their own.
 */
package it.talvelix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.databinding.ActivitiesActivityDetailActivityBindingImpl;
import it.talvelix.databinding.ActivitiesActivityDetailFragmentBindingImpl;
import it.talvelix.databinding.ActivitiesActivityItemBindingImpl;
import it.talvelix.databinding.ActivitiesFragmentListBindingImpl;
import it.talvelix.databinding.ActivitiesParkingDetailLinesViewBindingImpl;
import it.talvelix.databinding.ActivitiesSubmitAnomalyBindingImpl;
import it.talvelix.databinding.ActivitiesTabActivityBindingImpl;
import it.talvelix.databinding.ActivitiesTplDetailLinesViewBindingImpl;
import it.talvelix.databinding.ActivitiesTrainDetailLinesViewBindingImpl;
import it.talvelix.databinding.ActivityDateSelectorBindingImpl;
import it.talvelix.databinding.ActivityEarnsCreditsBindingImpl;
import it.talvelix.databinding.ActivityExtraOptionsBindingImpl;
import it.talvelix.databinding.ActivityPaymentMaas4italyBindingImpl;
import it.talvelix.databinding.ActivityPaymentPaypalBindingImpl;
import it.talvelix.databinding.ActivityPaymentVoucherBindingImpl;
import it.talvelix.databinding.ActivityPaymentsListBindingImpl;
import it.talvelix.databinding.ActivitySigninSignupBindingImpl;
import it.talvelix.databinding.CityListCityItemBindingImpl;
import it.talvelix.databinding.CityListFragmentBindingImpl;
import it.talvelix.databinding.CustomButtonSmallBindingImpl;
import it.talvelix.databinding.FragmentBillingAddressBindingImpl;
import it.talvelix.databinding.FragmentHomeAddressBindingImpl;
import it.talvelix.databinding.FragmentShopServicesBindingImpl;
import it.talvelix.databinding.FragmentSignInBindingImpl;
import it.talvelix.databinding.FragmentSignupBindingImpl;
import it.talvelix.databinding.FragmentSignupCodeRedeemedBindingImpl;
import it.talvelix.databinding.FragmentSignupCompletedBindingImpl;
import it.talvelix.databinding.FragmentSignupEmailBindingImpl;
import it.talvelix.databinding.FragmentSignupGetCodeBindingImpl;
import it.talvelix.databinding.FragmentSignupParkingTermsBindingImpl;
import it.talvelix.databinding.FragmentSignupPaymentsBindingImpl;
import it.talvelix.databinding.FragmentSignupPermissionsBindingImpl;
import it.talvelix.databinding.FragmentSignupSocialNumberBindingImpl;
import it.talvelix.databinding.FragmentSignupSubscriberTtBindingImpl;
import it.talvelix.databinding.FragmentTutorialPageBindingImpl;
import it.talvelix.databinding.Maas4italyActivityBindingImpl;
import it.talvelix.databinding.Maas4italyAlreadyRegisteredFragmentBindingImpl;
import it.talvelix.databinding.Maas4italyCitiesFragmentBindingImpl;
import it.talvelix.databinding.Maas4italyCityItemBindingImpl;
import it.talvelix.databinding.Maas4italyEnterCodeFragmentBindingImpl;
import it.talvelix.databinding.PaymentsFragmentPanelDialogBindingImpl;
import it.talvelix.databinding.TicketOptionsBottomSheetContentBindingImpl;
import it.talvelix.databinding.TicketPurchaseActivityBindingImpl;
import it.talvelix.databinding.TicketPurchaseFragmentBindingImpl;
import it.talvelix.databinding.ToolbarBackBindingImpl;
import it.talvelix.databinding.ToolbarCloseBindingImpl;
import it.talvelix.databinding.TplTicketActivityBindingImpl;
import it.talvelix.databinding.TplTicketFragmentBindingImpl;
import it.talvelix.databinding.TplTicketItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so the binding framework can call these four overrides.
 * Three tables must stay in step: the LAYOUT_ constants, the resource-to-internal map and the
 * tag-to-resource map. Adding a layout means one new constant, one put in each map and one new
 * case in the single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that 0 to mean the layout is not handled here, so no constant may ever
   * be 0.
   */
  private static final int LAYOUT_ACTIVITIESACTIVITYDETAILACTIVITY = 1;

  private static final int LAYOUT_ACTIVITIESACTIVITYDETAILFRAGMENT = 2;

  private static final int LAYOUT_ACTIVITIESACTIVITYITEM = 3;

  private static final int LAYOUT_ACTIVITIESFRAGMENTLIST = 4;

  private static final int LAYOUT_ACTIVITIESPARKINGDETAILLINESVIEW = 5;

  private static final int LAYOUT_ACTIVITIESSUBMITANOMALY = 6;

  private static final int LAYOUT_ACTIVITIESTABACTIVITY = 7;

  private static final int LAYOUT_ACTIVITIESTPLDETAILLINESVIEW = 8;

  private static final int LAYOUT_ACTIVITIESTRAINDETAILLINESVIEW = 9;

  private static final int LAYOUT_ACTIVITYDATESELECTOR = 10;

  private static final int LAYOUT_ACTIVITYEARNSCREDITS = 11;

  private static final int LAYOUT_ACTIVITYEXTRAOPTIONS = 12;

  private static final int LAYOUT_ACTIVITYPAYMENTMAAS4ITALY = 13;

  private static final int LAYOUT_ACTIVITYPAYMENTPAYPAL = 14;

  private static final int LAYOUT_ACTIVITYPAYMENTVOUCHER = 15;

  private static final int LAYOUT_ACTIVITYPAYMENTSLIST = 16;

  private static final int LAYOUT_ACTIVITYSIGNINSIGNUP = 17;

  private static final int LAYOUT_CITYLISTCITYITEM = 18;

  private static final int LAYOUT_CITYLISTFRAGMENT = 19;

  private static final int LAYOUT_CUSTOMBUTTONSMALL = 20;

  private static final int LAYOUT_FRAGMENTBILLINGADDRESS = 21;

  private static final int LAYOUT_FRAGMENTHOMEADDRESS = 22;

  private static final int LAYOUT_FRAGMENTSHOPSERVICES = 23;

  private static final int LAYOUT_FRAGMENTSIGNIN = 24;

  /**
   * The internal numbers run 1 to 49 in alphabetical order of layout name, with no gaps or
   * repeats. Duplicate values would make two switch cases collide and fail to compile, and a gap
   * would only leave a number unused.
   */
  private static final int LAYOUT_FRAGMENTSIGNUP = 25;

  private static final int LAYOUT_FRAGMENTSIGNUPCODEREDEEMED = 26;

  private static final int LAYOUT_FRAGMENTSIGNUPCOMPLETED = 27;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 28;

  private static final int LAYOUT_FRAGMENTSIGNUPGETCODE = 29;

  private static final int LAYOUT_FRAGMENTSIGNUPPARKINGTERMS = 30;

  private static final int LAYOUT_FRAGMENTSIGNUPPAYMENTS = 31;

  private static final int LAYOUT_FRAGMENTSIGNUPPERMISSIONS = 32;

  private static final int LAYOUT_FRAGMENTSIGNUPSOCIALNUMBER = 33;

  private static final int LAYOUT_FRAGMENTSIGNUPSUBSCRIBERTT = 34;

  private static final int LAYOUT_FRAGMENTTUTORIALPAGE = 35;

  private static final int LAYOUT_MAAS4ITALYACTIVITY = 36;

  private static final int LAYOUT_MAAS4ITALYALREADYREGISTEREDFRAGMENT = 37;

  private static final int LAYOUT_MAAS4ITALYCITIESFRAGMENT = 38;

  private static final int LAYOUT_MAAS4ITALYCITYITEM = 39;

  private static final int LAYOUT_MAAS4ITALYENTERCODEFRAGMENT = 40;

  private static final int LAYOUT_PAYMENTSFRAGMENTPANELDIALOG = 41;

  private static final int LAYOUT_TICKETOPTIONSBOTTOMSHEETCONTENT = 42;

  private static final int LAYOUT_TICKETPURCHASEACTIVITY = 43;

  private static final int LAYOUT_TICKETPURCHASEFRAGMENT = 44;

  private static final int LAYOUT_TOOLBARBACK = 45;

  private static final int LAYOUT_TOOLBARCLOSE = 46;

  private static final int LAYOUT_TPLTICKETACTIVITY = 47;

  private static final int LAYOUT_TPLTICKETFRAGMENT = 48;

  /**
   * The highest internal id, 49, equals both the number of layouts registered and the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_TPLTICKETITEM = 49;

  /**
   * Keys are real R.layout resource ids and values are the small LAYOUT_ constants. Resource ids
   * are large and spread out, so a sparse int-to-int map fits them without boxing. A capacity of
   * 49 lets every entry fit without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put links one resource to one internal id. For example,
    // R.layout.activities_activity_detail_activity maps to 1, so a later get with that resource id
    // returns 1 and selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_activity_detail_activity, LAYOUT_ACTIVITIESACTIVITYDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_activity_detail_fragment, LAYOUT_ACTIVITIESACTIVITYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_activity_item, LAYOUT_ACTIVITIESACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_fragment_list, LAYOUT_ACTIVITIESFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_parking_detail_lines_view, LAYOUT_ACTIVITIESPARKINGDETAILLINESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_submit_anomaly, LAYOUT_ACTIVITIESSUBMITANOMALY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_tab_activity, LAYOUT_ACTIVITIESTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_tpl_detail_lines_view, LAYOUT_ACTIVITIESTPLDETAILLINESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_train_detail_lines_view, LAYOUT_ACTIVITIESTRAINDETAILLINESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_selector, LAYOUT_ACTIVITYDATESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earns_credits, LAYOUT_ACTIVITYEARNSCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extra_options, LAYOUT_ACTIVITYEXTRAOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_maas4italy, LAYOUT_ACTIVITYPAYMENTMAAS4ITALY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_paypal, LAYOUT_ACTIVITYPAYMENTPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_voucher, LAYOUT_ACTIVITYPAYMENTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payments_list, LAYOUT_ACTIVITYPAYMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin_signup, LAYOUT_ACTIVITYSIGNINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_list_city_item, LAYOUT_CITYLISTCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_list_fragment, LAYOUT_CITYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_button_small, LAYOUT_CUSTOMBUTTONSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_address, LAYOUT_FRAGMENTBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_address, LAYOUT_FRAGMENTHOMEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_services, LAYOUT_FRAGMENTSHOPSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_code_redeemed, LAYOUT_FRAGMENTSIGNUPCODEREDEEMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_completed, LAYOUT_FRAGMENTSIGNUPCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_get_code, LAYOUT_FRAGMENTSIGNUPGETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_parking_terms, LAYOUT_FRAGMENTSIGNUPPARKINGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_payments, LAYOUT_FRAGMENTSIGNUPPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_permissions, LAYOUT_FRAGMENTSIGNUPPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_social_number, LAYOUT_FRAGMENTSIGNUPSOCIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_subscriber_tt, LAYOUT_FRAGMENTSIGNUPSUBSCRIBERTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_page, LAYOUT_FRAGMENTTUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maas4italy_activity, LAYOUT_MAAS4ITALYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maas4italy_already_registered_fragment, LAYOUT_MAAS4ITALYALREADYREGISTEREDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maas4italy_cities_fragment, LAYOUT_MAAS4ITALYCITIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maas4italy_city_item, LAYOUT_MAAS4ITALYCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maas4italy_enter_code_fragment, LAYOUT_MAAS4ITALYENTERCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payments_fragment_panel_dialog, LAYOUT_PAYMENTSFRAGMENTPANELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_options_bottom_sheet_content, LAYOUT_TICKETOPTIONSBOTTOMSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_activity, LAYOUT_TICKETPURCHASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_purchase_fragment, LAYOUT_TICKETPURCHASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back, LAYOUT_TOOLBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_close, LAYOUT_TOOLBARCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tpl_ticket_activity, LAYOUT_TPLTICKETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tpl_ticket_fragment, LAYOUT_TPLTICKETFRAGMENT);
    // This is the last entry, giving 49 puts in all, one for each LAYOUT_ constant. A layout left
    // out here gets 0 from the lookup, and getDataBinder then returns null for it even if a switch
    // case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tpl_ticket_item, LAYOUT_TPLTICKETITEM);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to an internal id,
   * the view's tag is checked, and the BindingImpl for that layout is constructed, which receives
   * the component and view. It returns null only when the resource id is not in the table. A known
   * layout with a missing or mismatched tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not registered, including 0 or a layout owned by another module, yields 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard relies on every registered internal id being positive. Unknown layouts skip both
    // the tag check and the switch and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which variant of the layout was inflated. It is read
      // only once the layout is known to be ours, so an untagged view from an unregistered layout
      // does not cause an error.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag fails with an unchecked RuntimeException before
      // any binding is built. This happens whatever the layout, so the switch never sees a null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds exactly one case for each value 1 through 49, matching the values stored
      // in INTERNAL_LAYOUT_ID_LOOKUP. Each case either returns a new binding or throws, so no case
      // falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITIESACTIVITYDETAILACTIVITY: {
          // The comparison is exact String.equals with the literal on the left, so a non-String
          // tag simply fails the match and leads to the exception. For example, a root tagged
          // "layout/activities_activity_detail_activity_0" gives a new
          // ActivitiesActivityDetailActivityBindingImpl, while any other tag value throws.
          if ("layout/activities_activity_detail_activity_0".equals(tag)) {
            return new ActivitiesActivityDetailActivityBindingImpl(component, view);
          }
          // The message repeats the received tag through string concatenation, which calls its
          // toString. This shows which layout variant was actually inflated when it does not match
          // the expected one.
          throw new IllegalArgumentException("The tag for activities_activity_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESACTIVITYDETAILFRAGMENT: {
          if ("layout/activities_activity_detail_fragment_0".equals(tag)) {
            return new ActivitiesActivityDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_activity_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESACTIVITYITEM: {
          if ("layout/activities_activity_item_0".equals(tag)) {
            return new ActivitiesActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESFRAGMENTLIST: {
          if ("layout/activities_fragment_list_0".equals(tag)) {
            return new ActivitiesFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESPARKINGDETAILLINESVIEW: {
          if ("layout/activities_parking_detail_lines_view_0".equals(tag)) {
            return new ActivitiesParkingDetailLinesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_parking_detail_lines_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESSUBMITANOMALY: {
          if ("layout/activities_submit_anomaly_0".equals(tag)) {
            return new ActivitiesSubmitAnomalyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_submit_anomaly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESTABACTIVITY: {
          if ("layout/activities_tab_activity_0".equals(tag)) {
            return new ActivitiesTabActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESTPLDETAILLINESVIEW: {
          if ("layout/activities_tpl_detail_lines_view_0".equals(tag)) {
            return new ActivitiesTplDetailLinesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_tpl_detail_lines_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESTRAINDETAILLINESVIEW: {
          if ("layout/activities_train_detail_lines_view_0".equals(tag)) {
            return new ActivitiesTrainDetailLinesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_train_detail_lines_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATESELECTOR: {
          if ("layout/activity_date_selector_0".equals(tag)) {
            return new ActivityDateSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNSCREDITS: {
          if ("layout/activity_earns_credits_0".equals(tag)) {
            return new ActivityEarnsCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earns_credits is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRAOPTIONS: {
          if ("layout/activity_extra_options_0".equals(tag)) {
            return new ActivityExtraOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra_options is invalid. Received: " + tag);
        }
        // Each case follows one template: the expected tag is "layout/" plus the layout name plus
        // "_0". The only accepted variant suffix in this mapper is _0.
        case  LAYOUT_ACTIVITYPAYMENTMAAS4ITALY: {
          if ("layout/activity_payment_maas4italy_0".equals(tag)) {
            return new ActivityPaymentMaas4italyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_maas4italy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTPAYPAL: {
          if ("layout/activity_payment_paypal_0".equals(tag)) {
            return new ActivityPaymentPaypalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_paypal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTVOUCHER: {
          if ("layout/activity_payment_voucher_0".equals(tag)) {
            return new ActivityPaymentVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSLIST: {
          if ("layout/activity_payments_list_0".equals(tag)) {
            return new ActivityPaymentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payments_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINSIGNUP: {
          if ("layout/activity_signin_signup_0".equals(tag)) {
            return new ActivitySigninSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYLISTCITYITEM: {
          if ("layout/city_list_city_item_0".equals(tag)) {
            return new CityListCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_list_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYLISTFRAGMENT: {
          if ("layout/city_list_fragment_0".equals(tag)) {
            return new CityListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBUTTONSMALL: {
          if ("layout/custom_button_small_0".equals(tag)) {
            return new CustomButtonSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_button_small is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGADDRESS: {
          if ("layout/fragment_billing_address_0".equals(tag)) {
            return new FragmentBillingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEADDRESS: {
          if ("layout/fragment_home_address_0".equals(tag)) {
            return new FragmentHomeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPSERVICES: {
          if ("layout/fragment_shop_services_0".equals(tag)) {
            return new FragmentShopServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_services is invalid. Received: " + tag);
        }
        // The tags "layout/fragment_sign_in_0" here and "layout/fragment_signup_0" in the next
        // case differ, and the exact match keeps them apart. Each case is also reached only
        // through its own internal id, 24 or 25.
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPCODEREDEEMED: {
          if ("layout/fragment_signup_code_redeemed_0".equals(tag)) {
            return new FragmentSignupCodeRedeemedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_code_redeemed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPCOMPLETED: {
          if ("layout/fragment_signup_completed_0".equals(tag)) {
            return new FragmentSignupCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPEMAIL: {
          if ("layout/fragment_signup_email_0".equals(tag)) {
            return new FragmentSignupEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPGETCODE: {
          if ("layout/fragment_signup_get_code_0".equals(tag)) {
            return new FragmentSignupGetCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_get_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPARKINGTERMS: {
          if ("layout/fragment_signup_parking_terms_0".equals(tag)) {
            return new FragmentSignupParkingTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_parking_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPAYMENTS: {
          if ("layout/fragment_signup_payments_0".equals(tag)) {
            return new FragmentSignupPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPERMISSIONS: {
          if ("layout/fragment_signup_permissions_0".equals(tag)) {
            return new FragmentSignupPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSOCIALNUMBER: {
          if ("layout/fragment_signup_social_number_0".equals(tag)) {
            return new FragmentSignupSocialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_social_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSUBSCRIBERTT: {
          if ("layout/fragment_signup_subscriber_tt_0".equals(tag)) {
            return new FragmentSignupSubscriberTtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_subscriber_tt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALPAGE: {
          if ("layout/fragment_tutorial_page_0".equals(tag)) {
            return new FragmentTutorialPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MAAS4ITALYACTIVITY: {
          if ("layout/maas4italy_activity_0".equals(tag)) {
            return new Maas4italyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maas4italy_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAAS4ITALYALREADYREGISTEREDFRAGMENT: {
          if ("layout/maas4italy_already_registered_fragment_0".equals(tag)) {
            return new Maas4italyAlreadyRegisteredFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maas4italy_already_registered_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAAS4ITALYCITIESFRAGMENT: {
          if ("layout/maas4italy_cities_fragment_0".equals(tag)) {
            return new Maas4italyCitiesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maas4italy_cities_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAAS4ITALYCITYITEM: {
          if ("layout/maas4italy_city_item_0".equals(tag)) {
            return new Maas4italyCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maas4italy_city_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAAS4ITALYENTERCODEFRAGMENT: {
          if ("layout/maas4italy_enter_code_fragment_0".equals(tag)) {
            return new Maas4italyEnterCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maas4italy_enter_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSFRAGMENTPANELDIALOG: {
          if ("layout/payments_fragment_panel_dialog_0".equals(tag)) {
            return new PaymentsFragmentPanelDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_fragment_panel_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETOPTIONSBOTTOMSHEETCONTENT: {
          if ("layout/ticket_options_bottom_sheet_content_0".equals(tag)) {
            return new TicketOptionsBottomSheetContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_options_bottom_sheet_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETPURCHASEACTIVITY: {
          if ("layout/ticket_purchase_activity_0".equals(tag)) {
            return new TicketPurchaseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_purchase_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETPURCHASEFRAGMENT: {
          if ("layout/ticket_purchase_fragment_0".equals(tag)) {
            return new TicketPurchaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_purchase_fragment is invalid. Received: " + tag);
        }
        // As a worked path, R.layout.toolbar_back gives internal id 45. A root tagged
        // "layout/toolbar_back_0" then returns a new ToolbarBackBindingImpl, and a root tagged,
        // say, "layout/toolbar_close_0" throws IllegalArgumentException, even though that tag is
        // valid for id 46.
        case  LAYOUT_TOOLBARBACK: {
          if ("layout/toolbar_back_0".equals(tag)) {
            return new ToolbarBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCLOSE: {
          if ("layout/toolbar_close_0".equals(tag)) {
            return new ToolbarCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_close is invalid. Received: " + tag);
        }
        case  LAYOUT_TPLTICKETACTIVITY: {
          if ("layout/tpl_ticket_activity_0".equals(tag)) {
            return new TplTicketActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tpl_ticket_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TPLTICKETFRAGMENT: {
          if ("layout/tpl_ticket_fragment_0".equals(tag)) {
            return new TplTicketFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tpl_ticket_fragment is invalid. Received: " + tag);
        }
        // This is the last case, internal id 49, the highest value stored in the lookup. Any new
        // constant needs its own case added after it, or that layout would fall past the switch
        // and return null.
        case  LAYOUT_TPLTICKETITEM: {
          if ("layout/tpl_ticket_item_0".equals(tag)) {
            return new TplTicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tpl_ticket_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not found in INTERNAL_LAYOUT_ID_LOOKUP. The null tells
    // the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It validates input the same way as the
   * single-view method but has no switch, so every path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-internal translation as the single-view overload, with 0 again
    // meaning the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the rest of the array is not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first root has no tag throws, just as in the single-view
        // overload. An unregistered layout never reaches this check.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unregistered layouts and for registered ones whose first view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/toolbar_back_0" to its R.layout id. Every
   * miss returns 0, which matches the "not found" value the resource-to-internal lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so a null key never goes into the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // Keys must match the tag text exactly, since HashMap compares them with String.equals.
    // "layout/toolbar_back_0" finds R.layout.toolbar_back, while "layout/toolbar_back_1" or
    // "toolbar_back" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as a null Integer. The null is turned into 0 here rather than being
    // unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. Referring to
   * InnerBrLookup here first loads that nested class and runs its static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not stored, so ids outside 0 through 19 produce null
    // rather than an exception. For example, 18 gives "uiState" and 20 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, so the framework can also look up layouts registered
   * in other modules. A new list and new mapper instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // First dependency: the base-adapters mapper that ships with the AndroidX data binding
    // library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency: the mapper of the it.dralelia.paymentskit module, named by its full class
    // name because its simple name is the same as this class's.
    result.add(new it.dralelia.paymentskit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class, its table is built
   * the first time convertBrIdToString touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 20 matches the entries for ids 0 through 19.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 is named "_all", and the remaining names follow in alphabetical order from 1 up. The
      // ids are dense, with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityDetailUiState");
      sKeys.put(2, "activityUiState");
      sKeys.put(3, "cityUiState");
      sKeys.put(4, "credit");
      sKeys.put(5, "creditsOwnerReceived");
      sKeys.put(6, "currency");
      sKeys.put(7, "lang");
      sKeys.put(8, "maas4ItalyUiState");
      sKeys.put(9, "parkingDetailUiState");
      sKeys.put(10, "referral");
      sKeys.put(11, "showLoading");
      sKeys.put(12, "theme");
      sKeys.put(13, "ticketUiState");
      sKeys.put(14, "tplDetailUiState");
      sKeys.put(15, "tplTicketCountdown");
      sKeys.put(16, "tplTicketUiState");
      sKeys.put(17, "trainDetailUiState");
      // Ids 18 and 19 are the last two entries, so a call for 19 returns "user" and any higher id
      // returns null.
      sKeys.put(18, "uiState");
      sKeys.put(19, "user");
    }
  }

  /**
   * Holds the tag-to-resource table used by getLayoutId. It is built the first time getLayoutId
   * runs with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity hint of 49 matches the 49 tags put below, one for each registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key must be the same text as the literal compared in the matching getDataBinder case,
      // and each value the same R.layout id put into INTERNAL_LAYOUT_ID_LOOKUP. If they differ,
      // getLayoutId and getDataBinder disagree about which tag belongs to a layout.
      sKeys.put("layout/activities_activity_detail_activity_0", it.talvelix.R.layout.activities_activity_detail_activity);
      sKeys.put("layout/activities_activity_detail_fragment_0", it.talvelix.R.layout.activities_activity_detail_fragment);
      sKeys.put("layout/activities_activity_item_0", it.talvelix.R.layout.activities_activity_item);
      sKeys.put("layout/activities_fragment_list_0", it.talvelix.R.layout.activities_fragment_list);
      sKeys.put("layout/activities_parking_detail_lines_view_0", it.talvelix.R.layout.activities_parking_detail_lines_view);
      sKeys.put("layout/activities_submit_anomaly_0", it.talvelix.R.layout.activities_submit_anomaly);
      sKeys.put("layout/activities_tab_activity_0", it.talvelix.R.layout.activities_tab_activity);
      sKeys.put("layout/activities_tpl_detail_lines_view_0", it.talvelix.R.layout.activities_tpl_detail_lines_view);
      sKeys.put("layout/activities_train_detail_lines_view_0", it.talvelix.R.layout.activities_train_detail_lines_view);
      sKeys.put("layout/activity_date_selector_0", it.talvelix.R.layout.activity_date_selector);
      sKeys.put("layout/activity_earns_credits_0", it.talvelix.R.layout.activity_earns_credits);
      sKeys.put("layout/activity_extra_options_0", it.talvelix.R.layout.activity_extra_options);
      sKeys.put("layout/activity_payment_maas4italy_0", it.talvelix.R.layout.activity_payment_maas4italy);
      sKeys.put("layout/activity_payment_paypal_0", it.talvelix.R.layout.activity_payment_paypal);
      sKeys.put("layout/activity_payment_voucher_0", it.talvelix.R.layout.activity_payment_voucher);
      sKeys.put("layout/activity_payments_list_0", it.talvelix.R.layout.activity_payments_list);
      sKeys.put("layout/activity_signin_signup_0", it.talvelix.R.layout.activity_signin_signup);
      sKeys.put("layout/city_list_city_item_0", it.talvelix.R.layout.city_list_city_item);
      sKeys.put("layout/city_list_fragment_0", it.talvelix.R.layout.city_list_fragment);
      sKeys.put("layout/custom_button_small_0", it.talvelix.R.layout.custom_button_small);
      sKeys.put("layout/fragment_billing_address_0", it.talvelix.R.layout.fragment_billing_address);
      sKeys.put("layout/fragment_home_address_0", it.talvelix.R.layout.fragment_home_address);
      sKeys.put("layout/fragment_shop_services_0", it.talvelix.R.layout.fragment_shop_services);
      sKeys.put("layout/fragment_sign_in_0", it.talvelix.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_signup_0", it.talvelix.R.layout.fragment_signup);
      sKeys.put("layout/fragment_signup_code_redeemed_0", it.talvelix.R.layout.fragment_signup_code_redeemed);
      sKeys.put("layout/fragment_signup_completed_0", it.talvelix.R.layout.fragment_signup_completed);
      sKeys.put("layout/fragment_signup_email_0", it.talvelix.R.layout.fragment_signup_email);
      sKeys.put("layout/fragment_signup_get_code_0", it.talvelix.R.layout.fragment_signup_get_code);
      sKeys.put("layout/fragment_signup_parking_terms_0", it.talvelix.R.layout.fragment_signup_parking_terms);
      sKeys.put("layout/fragment_signup_payments_0", it.talvelix.R.layout.fragment_signup_payments);
      sKeys.put("layout/fragment_signup_permissions_0", it.talvelix.R.layout.fragment_signup_permissions);
      sKeys.put("layout/fragment_signup_social_number_0", it.talvelix.R.layout.fragment_signup_social_number);
      sKeys.put("layout/fragment_signup_subscriber_tt_0", it.talvelix.R.layout.fragment_signup_subscriber_tt);
      sKeys.put("layout/fragment_tutorial_page_0", it.talvelix.R.layout.fragment_tutorial_page);
      sKeys.put("layout/maas4italy_activity_0", it.talvelix.R.layout.maas4italy_activity);
      sKeys.put("layout/maas4italy_already_registered_fragment_0", it.talvelix.R.layout.maas4italy_already_registered_fragment);
      sKeys.put("layout/maas4italy_cities_fragment_0", it.talvelix.R.layout.maas4italy_cities_fragment);
      sKeys.put("layout/maas4italy_city_item_0", it.talvelix.R.layout.maas4italy_city_item);
      sKeys.put("layout/maas4italy_enter_code_fragment_0", it.talvelix.R.layout.maas4italy_enter_code_fragment);
      sKeys.put("layout/payments_fragment_panel_dialog_0", it.talvelix.R.layout.payments_fragment_panel_dialog);
      sKeys.put("layout/ticket_options_bottom_sheet_content_0", it.talvelix.R.layout.ticket_options_bottom_sheet_content);
      sKeys.put("layout/ticket_purchase_activity_0", it.talvelix.R.layout.ticket_purchase_activity);
      sKeys.put("layout/ticket_purchase_fragment_0", it.talvelix.R.layout.ticket_purchase_fragment);
      sKeys.put("layout/toolbar_back_0", it.talvelix.R.layout.toolbar_back);
      sKeys.put("layout/toolbar_close_0", it.talvelix.R.layout.toolbar_close);
      sKeys.put("layout/tpl_ticket_activity_0", it.talvelix.R.layout.tpl_ticket_activity);
      sKeys.put("layout/tpl_ticket_fragment_0", it.talvelix.R.layout.tpl_ticket_fragment);
      // This is the last of the 49 tags, covering the same layouts as the resource-to-internal
      // table, in the same alphabetical order.
      sKeys.put("layout/tpl_ticket_item_0", it.talvelix.R.layout.tpl_ticket_item);
    }
  }
}
