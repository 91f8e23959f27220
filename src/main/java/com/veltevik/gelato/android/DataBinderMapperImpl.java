/*
 * Maps Android layout resource ids and view tags to binding classes, so that an inflated view can
 * be turned into the matching ViewDataBinding. getDataBinder first converts the R.layout id into a
 * small private number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one string accepted for that layout and builds the binding from the given component
 * and view. getLayoutId goes the other way, from a tag string back to an R.layout id, through the
 * lazily built InnerLayoutIdLookup map, and convertBrIdToString turns a numeric variable id into
 * its name through InnerBrLookup. All tables are static, filled once during class initialisation
 * and only read afterwards, and collectDependencies hands back one further mapper from the
 * library's base adapters package to be consulted alongside this one.
 */
package com.veltevik.gelato.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevik.gelato.android.databinding.AccountModifyAllActivityBindingImpl;
import com.veltevik.gelato.android.databinding.AuthFacebookConnectActivityBindingImpl;
import com.veltevik.gelato.android.databinding.AuthFacebookSignUpActivityBindingImpl;
import com.veltevik.gelato.android.databinding.AuthMainActivityBindingImpl;
import com.veltevik.gelato.android.databinding.AuthSignInActivityBindingImpl;
import com.veltevik.gelato.android.databinding.AuthSignUpActivityBindingImpl;
import com.veltevik.gelato.android.databinding.CommonGelatoCenterSpacePopupDialogBindingImpl;
import com.veltevik.gelato.android.databinding.CommonGelatoDefaultPopupDialogBindingImpl;
import com.veltevik.gelato.android.databinding.CommonGelatoFullScreenPopupDialogBindingImpl;
import com.veltevik.gelato.android.databinding.CommonGelatoIconPopupDialogBindingImpl;
import com.veltevik.gelato.android.databinding.DesignCarouselViewBindingImpl;
import com.veltevik.gelato.android.databinding.DesignItemBindingImpl;
import com.veltevik.gelato.android.databinding.EventExplanationDialogBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentAccountModifyEmailBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentDesignBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentDetailShopBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentInsertPasswordBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentModifyNicknameBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentModifyPasswordBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentNotificationSettingBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentSearchPasswordBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentShopEventImagesBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentShopMapBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentShopPortfolioBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentShopRecommendBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentUnregisterBindingImpl;
import com.veltevik.gelato.android.databinding.FragmentWebViewBindingImpl;
import com.veltevik.gelato.android.databinding.ItemDesignFooterBindingImpl;
import com.veltevik.gelato.android.databinding.ItemShopBindingImpl;
import com.veltevik.gelato.android.databinding.MyHeaderItemBindingImpl;
import com.veltevik.gelato.android.databinding.MyPageFragmentBindingImpl;
import com.veltevik.gelato.android.databinding.SearchShopViewItemBindingImpl;
import com.veltevik.gelato.android.databinding.ShopAreaRecyclerViewItemBindingImpl;
import com.veltevik.gelato.android.databinding.ShopCarouselViewBindingImpl;
import com.veltevik.gelato.android.databinding.ShopCategoryAreaSelectActivityBindingImpl;
import com.veltevik.gelato.android.databinding.ShopCategoryRecyclerViewItemBindingImpl;
import com.veltevik.gelato.android.databinding.ShopDetailEventViewBindingImpl;
import com.veltevik.gelato.android.databinding.ShopDetailMenuActivityBindingImpl;
import com.veltevik.gelato.android.databinding.ShopEventImageDetailActivityBindingImpl;
import com.veltevik.gelato.android.databinding.ShopEventImageDetailSwipeFragmentBindingImpl;
import com.veltevik.gelato.android.databinding.ShopFragmentBindingImpl;
import com.veltevik.gelato.android.databinding.ShopListViewDistanceFooterItemBindingImpl;
import com.veltevik.gelato.android.databinding.ShopListViewFooterItemBindingImpl;
import com.veltevik.gelato.android.databinding.ShopListViewHeaderItemBindingImpl;
import com.veltevik.gelato.android.databinding.ShopSearchResultActivityBindingImpl;
import com.veltevik.gelato.android.databinding.SimpleShopRecyclerViewFooterItemBindingImpl;
import com.veltevik.gelato.android.databinding.SimpleShopRecyclerViewItemBindingImpl;
import com.veltevik.gelato.android.databinding.SplashActivityBindingImpl;
import com.veltevik.gelato.android.databinding.StoryFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three tables that must agree entry for entry: the private numbers in
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in getDataBinder, and the tag strings in
 * InnerLayoutIdLookup. Adding a layout means adding a constant, a put in the static block, a case
 * with its tag and a put in the tag map. A layout with a table entry but no case ends at return
 * null, a case without a table entry is never reached, and a tag missing from the map makes
 * getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as an unknown layout; a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACCOUNTMODIFYALLACTIVITY = 1;

  private static final int LAYOUT_AUTHFACEBOOKCONNECTACTIVITY = 2;

  private static final int LAYOUT_AUTHFACEBOOKSIGNUPACTIVITY = 3;

  private static final int LAYOUT_AUTHMAINACTIVITY = 4;

  private static final int LAYOUT_AUTHSIGNINACTIVITY = 5;

  private static final int LAYOUT_AUTHSIGNUPACTIVITY = 6;

  /**
   * Numbers follow the alphabetical order of the layout names, which puts the four common popup
   * dialogs at 7 to 10 and the fragment_ layouts at 14 to 27; the code itself only relies on each
   * number being unique and positive.
   */
  private static final int LAYOUT_COMMONGELATOCENTERSPACEPOPUPDIALOG = 7;

  private static final int LAYOUT_COMMONGELATODEFAULTPOPUPDIALOG = 8;

  private static final int LAYOUT_COMMONGELATOFULLSCREENPOPUPDIALOG = 9;

  private static final int LAYOUT_COMMONGELATOICONPOPUPDIALOG = 10;

  private static final int LAYOUT_DESIGNCAROUSELVIEW = 11;

  private static final int LAYOUT_DESIGNITEM = 12;

  private static final int LAYOUT_EVENTEXPLANATIONDIALOG = 13;

  private static final int LAYOUT_FRAGMENTACCOUNTMODIFYEMAIL = 14;

  private static final int LAYOUT_FRAGMENTDESIGN = 15;

  private static final int LAYOUT_FRAGMENTDETAILSHOP = 16;

  private static final int LAYOUT_FRAGMENTINSERTPASSWORD = 17;

  private static final int LAYOUT_FRAGMENTMODIFYNICKNAME = 18;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 20;

  private static final int LAYOUT_FRAGMENTSEARCHPASSWORD = 21;

  private static final int LAYOUT_FRAGMENTSHOPEVENTIMAGES = 22;

  private static final int LAYOUT_FRAGMENTSHOPMAP = 23;

  private static final int LAYOUT_FRAGMENTSHOPPORTFOLIO = 24;

  private static final int LAYOUT_FRAGMENTSHOPRECOMMEND = 25;

  private static final int LAYOUT_FRAGMENTUNREGISTER = 26;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 27;

  private static final int LAYOUT_ITEMDESIGNFOOTER = 28;

  private static final int LAYOUT_ITEMSHOP = 29;

  private static final int LAYOUT_MYHEADERITEM = 30;

  private static final int LAYOUT_MYPAGEFRAGMENT = 31;

  private static final int LAYOUT_SEARCHSHOPVIEWITEM = 32;

  private static final int LAYOUT_SHOPAREARECYCLERVIEWITEM = 33;

  private static final int LAYOUT_SHOPCAROUSELVIEW = 34;

  private static final int LAYOUT_SHOPCATEGORYAREASELECTACTIVITY = 35;

  private static final int LAYOUT_SHOPCATEGORYRECYCLERVIEWITEM = 36;

  private static final int LAYOUT_SHOPDETAILEVENTVIEW = 37;

  private static final int LAYOUT_SHOPDETAILMENUACTIVITY = 38;

  private static final int LAYOUT_SHOPEVENTIMAGEDETAILACTIVITY = 39;

  private static final int LAYOUT_SHOPEVENTIMAGEDETAILSWIPEFRAGMENT = 40;

  private static final int LAYOUT_SHOPFRAGMENT = 41;

  private static final int LAYOUT_SHOPLISTVIEWDISTANCEFOOTERITEM = 42;

  private static final int LAYOUT_SHOPLISTVIEWFOOTERITEM = 43;

  private static final int LAYOUT_SHOPLISTVIEWHEADERITEM = 44;

  private static final int LAYOUT_SHOPSEARCHRESULTACTIVITY = 45;

  private static final int LAYOUT_SIMPLESHOPRECYCLERVIEWFOOTERITEM = 46;

  private static final int LAYOUT_SIMPLESHOPRECYCLERVIEWITEM = 47;

  private static final int LAYOUT_SPLASHACTIVITY = 48;

  /**
   * 49 is both the highest number and the count of layouts; the table capacities of 49 are only
   * initial sizes, so a fiftieth layout still fits and the containers simply grow.
   */
  private static final int LAYOUT_STORYFRAGMENT = 49;

  /**
   * Keyed by R.layout resource id and valued by the private numbers above; R.layout ids are large
   * resource numbers, so a sparse array, whose get is a binary search over sorted keys, stands in
   * for indexing by them directly.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Put order has no effect on lookups, but each R.layout id must appear once: a second put for
    // the same id would overwrite the first and silently send that layout to a different case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_modify_all_activity, LAYOUT_ACCOUNTMODIFYALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_facebook_connect_activity, LAYOUT_AUTHFACEBOOKCONNECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_facebook_sign_up_activity, LAYOUT_AUTHFACEBOOKSIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_main_activity, LAYOUT_AUTHMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_sign_in_activity, LAYOUT_AUTHSIGNINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_sign_up_activity, LAYOUT_AUTHSIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gelato_center_space_popup_dialog, LAYOUT_COMMONGELATOCENTERSPACEPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gelato_default_popup_dialog, LAYOUT_COMMONGELATODEFAULTPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gelato_full_screen_popup_dialog, LAYOUT_COMMONGELATOFULLSCREENPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_gelato_icon_popup_dialog, LAYOUT_COMMONGELATOICONPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_carousel_view, LAYOUT_DESIGNCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_item, LAYOUT_DESIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_explanation_dialog, LAYOUT_EVENTEXPLANATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_modify_email, LAYOUT_FRAGMENTACCOUNTMODIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_design, LAYOUT_FRAGMENTDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_shop, LAYOUT_FRAGMENTDETAILSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insert_password, LAYOUT_FRAGMENTINSERTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_nickname, LAYOUT_FRAGMENTMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_password, LAYOUT_FRAGMENTSEARCHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_event_images, LAYOUT_FRAGMENTSHOPEVENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_map, LAYOUT_FRAGMENTSHOPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_portfolio, LAYOUT_FRAGMENTSHOPPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_recommend, LAYOUT_FRAGMENTSHOPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unregister, LAYOUT_FRAGMENTUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_design_footer, LAYOUT_ITEMDESIGNFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_header_item, LAYOUT_MYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_page_fragment, LAYOUT_MYPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_shop_view_item, LAYOUT_SEARCHSHOPVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_area_recycler_view_item, LAYOUT_SHOPAREARECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_carousel_view, LAYOUT_SHOPCAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_category_area_select_activity, LAYOUT_SHOPCATEGORYAREASELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_category_recycler_view_item, LAYOUT_SHOPCATEGORYRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_detail_event_view, LAYOUT_SHOPDETAILEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_detail_menu_activity, LAYOUT_SHOPDETAILMENUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_event_image_detail_activity, LAYOUT_SHOPEVENTIMAGEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_event_image_detail_swipe_fragment, LAYOUT_SHOPEVENTIMAGEDETAILSWIPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment, LAYOUT_SHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_view_distance_footer_item, LAYOUT_SHOPLISTVIEWDISTANCEFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_view_footer_item, LAYOUT_SHOPLISTVIEWFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_view_header_item, LAYOUT_SHOPLISTVIEWHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_search_result_activity, LAYOUT_SHOPSEARCHRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_shop_recycler_view_footer_item, LAYOUT_SIMPLESHOPRECYCLERVIEWFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_shop_recycler_view_item, LAYOUT_SIMPLESHOPRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    // Forty-nine puts in total, one per constant, with no two layouts sharing a number, so the
    // switch in getDataBinder can always tell them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_fragment, LAYOUT_STORYFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not one of the 49 handled by this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The constants run from 1 to 49, so every hit in the table passes this test and only misses
    // are filtered out.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only; a null view fails here with a
      // NullPointerException before any tag is compared.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag raises an exception instead of returning null, so
      // the failure cannot be mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against exactly one accepted tag string; equals is called on the
      // literal, so a tag that is not a String fails the comparison instead of throwing a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTMODIFYALLACTIVITY: {
          // Only the _0 form of this layout's tag is accepted; any other value, including the tag
          // of a different layout, reaches the throw after this if.
          if ("layout/account_modify_all_activity_0".equals(tag)) {
            // The component is passed through to the binding without any check, null included.
            return new AccountModifyAllActivityBindingImpl(component, view);
          }
          // The message carries the received tag, so a view tagged layout/design_item_0 but passed
          // with R.layout.account_modify_all_activity reports that foreign tag, which helps spot a
          // view paired with the wrong layout id.
          throw new IllegalArgumentException("The tag for account_modify_all_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHFACEBOOKCONNECTACTIVITY: {
          if ("layout/auth_facebook_connect_activity_0".equals(tag)) {
            return new AuthFacebookConnectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_facebook_connect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHFACEBOOKSIGNUPACTIVITY: {
          if ("layout/auth_facebook_sign_up_activity_0".equals(tag)) {
            return new AuthFacebookSignUpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_facebook_sign_up_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHMAINACTIVITY: {
          if ("layout/auth_main_activity_0".equals(tag)) {
            return new AuthMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHSIGNINACTIVITY: {
          if ("layout/auth_sign_in_activity_0".equals(tag)) {
            return new AuthSignInActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_sign_in_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHSIGNUPACTIVITY: {
          if ("layout/auth_sign_up_activity_0".equals(tag)) {
            return new AuthSignUpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_sign_up_activity is invalid. Received: " + tag);
        }
        // The four common popup dialog layouts, numbers 7 to 10, each have their own binding class
        // and tag and share nothing in this dispatch.
        case  LAYOUT_COMMONGELATOCENTERSPACEPOPUPDIALOG: {
          if ("layout/common_gelato_center_space_popup_dialog_0".equals(tag)) {
            return new CommonGelatoCenterSpacePopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_gelato_center_space_popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGELATODEFAULTPOPUPDIALOG: {
          if ("layout/common_gelato_default_popup_dialog_0".equals(tag)) {
            return new CommonGelatoDefaultPopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_gelato_default_popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGELATOFULLSCREENPOPUPDIALOG: {
          if ("layout/common_gelato_full_screen_popup_dialog_0".equals(tag)) {
            return new CommonGelatoFullScreenPopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_gelato_full_screen_popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGELATOICONPOPUPDIALOG: {
          if ("layout/common_gelato_icon_popup_dialog_0".equals(tag)) {
            return new CommonGelatoIconPopupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_gelato_icon_popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNCAROUSELVIEW: {
          if ("layout/design_carousel_view_0".equals(tag)) {
            return new DesignCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNITEM: {
          if ("layout/design_item_0".equals(tag)) {
            return new DesignItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_item is invalid. Received: " + tag);
        }
        // Number 13 is separate from the common popup dialogs, with its own tag
        // layout/event_explanation_dialog_0 and its own binding class.
        case  LAYOUT_EVENTEXPLANATIONDIALOG: {
          if ("layout/event_explanation_dialog_0".equals(tag)) {
            return new EventExplanationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_explanation_dialog is invalid. Received: " + tag);
        }
        // Numbers 14 to 27 cover the layouts whose names start with fragment_; their tags keep
        // that prefix, for example layout/fragment_shop_map_0 for number 23.
        case  LAYOUT_FRAGMENTACCOUNTMODIFYEMAIL: {
          if ("layout/fragment_account_modify_email_0".equals(tag)) {
            return new FragmentAccountModifyEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_modify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESIGN: {
          if ("layout/fragment_design_0".equals(tag)) {
            return new FragmentDesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_design is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSHOP: {
          if ("layout/fragment_detail_shop_0".equals(tag)) {
            return new FragmentDetailShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSERTPASSWORD: {
          if ("layout/fragment_insert_password_0".equals(tag)) {
            return new FragmentInsertPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insert_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYNICKNAME: {
          if ("layout/fragment_modify_nickname_0".equals(tag)) {
            return new FragmentModifyNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
          if ("layout/fragment_modify_password_0".equals(tag)) {
            return new FragmentModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
          if ("layout/fragment_notification_setting_0".equals(tag)) {
            return new FragmentNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPASSWORD: {
          if ("layout/fragment_search_password_0".equals(tag)) {
            return new FragmentSearchPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPEVENTIMAGES: {
          if ("layout/fragment_shop_event_images_0".equals(tag)) {
            return new FragmentShopEventImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_event_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPMAP: {
          if ("layout/fragment_shop_map_0".equals(tag)) {
            return new FragmentShopMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPORTFOLIO: {
          if ("layout/fragment_shop_portfolio_0".equals(tag)) {
            return new FragmentShopPortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPRECOMMEND: {
          if ("layout/fragment_shop_recommend_0".equals(tag)) {
            return new FragmentShopRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNREGISTER: {
          if ("layout/fragment_unregister_0".equals(tag)) {
            return new FragmentUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNFOOTER: {
          if ("layout/item_design_footer_0".equals(tag)) {
            return new ItemDesignFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_design_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHEADERITEM: {
          if ("layout/my_header_item_0".equals(tag)) {
            return new MyHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPAGEFRAGMENT: {
          if ("layout/my_page_fragment_0".equals(tag)) {
            return new MyPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSHOPVIEWITEM: {
          if ("layout/search_shop_view_item_0".equals(tag)) {
            return new SearchShopViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_shop_view_item is invalid. Received: " + tag);
        }
        // Numbers 33 to 47 cover the shop_ and simple_shop_ layouts; names that differ only in
        // part, such as shop_list_view_footer_item and shop_list_view_distance_footer_item, have
        // distinct tags, so a view from one is rejected under the other's layout id.
        case  LAYOUT_SHOPAREARECYCLERVIEWITEM: {
          if ("layout/shop_area_recycler_view_item_0".equals(tag)) {
            return new ShopAreaRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_area_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCAROUSELVIEW: {
          if ("layout/shop_carousel_view_0".equals(tag)) {
            return new ShopCarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_carousel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCATEGORYAREASELECTACTIVITY: {
          if ("layout/shop_category_area_select_activity_0".equals(tag)) {
            return new ShopCategoryAreaSelectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_category_area_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCATEGORYRECYCLERVIEWITEM: {
          if ("layout/shop_category_recycler_view_item_0".equals(tag)) {
            return new ShopCategoryRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_category_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPDETAILEVENTVIEW: {
          if ("layout/shop_detail_event_view_0".equals(tag)) {
            return new ShopDetailEventViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_detail_event_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPDETAILMENUACTIVITY: {
          if ("layout/shop_detail_menu_activity_0".equals(tag)) {
            return new ShopDetailMenuActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_detail_menu_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPEVENTIMAGEDETAILACTIVITY: {
          if ("layout/shop_event_image_detail_activity_0".equals(tag)) {
            return new ShopEventImageDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_event_image_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPEVENTIMAGEDETAILSWIPEFRAGMENT: {
          if ("layout/shop_event_image_detail_swipe_fragment_0".equals(tag)) {
            return new ShopEventImageDetailSwipeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_event_image_detail_swipe_fragment is invalid. Received: " + tag);
        }
        // shop_fragment (41) and story_fragment (49) end in fragment rather than starting with it,
        // so the alphabetical numbering places them outside the 14 to 27 block.
        case  LAYOUT_SHOPFRAGMENT: {
          if ("layout/shop_fragment_0".equals(tag)) {
            return new ShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLISTVIEWDISTANCEFOOTERITEM: {
          if ("layout/shop_list_view_distance_footer_item_0".equals(tag)) {
            return new ShopListViewDistanceFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_view_distance_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLISTVIEWFOOTERITEM: {
          if ("layout/shop_list_view_footer_item_0".equals(tag)) {
            return new ShopListViewFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_view_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLISTVIEWHEADERITEM: {
          if ("layout/shop_list_view_header_item_0".equals(tag)) {
            return new ShopListViewHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_view_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSEARCHRESULTACTIVITY: {
          if ("layout/shop_search_result_activity_0".equals(tag)) {
            return new ShopSearchResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_search_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLESHOPRECYCLERVIEWFOOTERITEM: {
          if ("layout/simple_shop_recycler_view_footer_item_0".equals(tag)) {
            return new SimpleShopRecyclerViewFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_shop_recycler_view_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLESHOPRECYCLERVIEWITEM: {
          if ("layout/simple_shop_recycler_view_item_0".equals(tag)) {
            return new SimpleShopRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_shop_recycler_view_item is invalid. Received: " + tag);
        }
        // As in every case, the throw sits inside the case block after the if, so no case can fall
        // through into the next one.
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        // Last case, 49; there is no default branch, so a positive number without a case would
        // leave the switch and end at the return null after it.
        case  LAYOUT_STORYFRAGMENT: {
          if ("layout/story_fragment_0".equals(tag)) {
            return new StoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; each of the 49 known
    // layouts either returns a binding or throws before this point.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same unknown-layout filter as in the single-view overload: 0 from the table means the layout
    // is not handled here.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; a null first element throws a NullPointerException here.
      final Object tag = views[0].getTag();
      // A missing tag throws for a known layout even though no binding would be built, so both
      // overloads report an untagged root the same way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tested first so that a null tag returns 0 without touching InnerLayoutIdLookup, whose first
    // use triggers building its whole map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a tag with no entry is turned
    // into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key rather than throwing, and that null is passed
    // straight to the caller.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads sKeys; Java
   * initialises a nested class on first use, and class initialisation makes that one build visible
   * to all threads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five entries put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(5);

    static {
      // Variable ids as the bindings notify them: 1 is each layout's contract/view variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "contract");
      // The values are the variable names handed to callers, so changing a string here changes
      // what convertBrIdToString returns for that id.
      sKeys.put(2, "shop");
      sKeys.put(3, "area");
      // Key 4 has no entry, so the ids do not form a contiguous range and cannot be used as
      // positions in an array of names.
      sKeys.put(5, "eventListener");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name, DataBinderMapperImpl, as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for tag-to-layout lookups, built on the first getLayoutId call with a non-null
   * tag; its keys are the same strings getDataBinder compares against, so a tag accepted there
   * maps back here to the layout id that selected it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity only; the HashMap grows as needed, so entries beyond this number still
     * work.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key is paired with the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP; a typo in
      // a key makes getLayoutId return 0 for that layout while getDataBinder still accepts the
      // correct tag.
      sKeys.put("layout/account_modify_all_activity_0", R.layout.account_modify_all_activity);
      sKeys.put("layout/auth_facebook_connect_activity_0", R.layout.auth_facebook_connect_activity);
      sKeys.put("layout/auth_facebook_sign_up_activity_0", R.layout.auth_facebook_sign_up_activity);
      sKeys.put("layout/auth_main_activity_0", R.layout.auth_main_activity);
      sKeys.put("layout/auth_sign_in_activity_0", R.layout.auth_sign_in_activity);
      sKeys.put("layout/auth_sign_up_activity_0", R.layout.auth_sign_up_activity);
      sKeys.put("layout/common_gelato_center_space_popup_dialog_0", R.layout.common_gelato_center_space_popup_dialog);
      sKeys.put("layout/common_gelato_default_popup_dialog_0", R.layout.common_gelato_default_popup_dialog);
      sKeys.put("layout/common_gelato_full_screen_popup_dialog_0", R.layout.common_gelato_full_screen_popup_dialog);
      sKeys.put("layout/common_gelato_icon_popup_dialog_0", R.layout.common_gelato_icon_popup_dialog);
      sKeys.put("layout/design_carousel_view_0", R.layout.design_carousel_view);
      sKeys.put("layout/design_item_0", R.layout.design_item);
      sKeys.put("layout/event_explanation_dialog_0", R.layout.event_explanation_dialog);
      sKeys.put("layout/fragment_account_modify_email_0", R.layout.fragment_account_modify_email);
      sKeys.put("layout/fragment_design_0", R.layout.fragment_design);
      sKeys.put("layout/fragment_detail_shop_0", R.layout.fragment_detail_shop);
      sKeys.put("layout/fragment_insert_password_0", R.layout.fragment_insert_password);
      sKeys.put("layout/fragment_modify_nickname_0", R.layout.fragment_modify_nickname);
      sKeys.put("layout/fragment_modify_password_0", R.layout.fragment_modify_password);
      sKeys.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_search_password_0", R.layout.fragment_search_password);
      sKeys.put("layout/fragment_shop_event_images_0", R.layout.fragment_shop_event_images);
      sKeys.put("layout/fragment_shop_map_0", R.layout.fragment_shop_map);
      sKeys.put("layout/fragment_shop_portfolio_0", R.layout.fragment_shop_portfolio);
      sKeys.put("layout/fragment_shop_recommend_0", R.layout.fragment_shop_recommend);
      sKeys.put("layout/fragment_unregister_0", R.layout.fragment_unregister);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/item_design_footer_0", R.layout.item_design_footer);
      sKeys.put("layout/item_shop_0", R.layout.item_shop);
      sKeys.put("layout/my_header_item_0", R.layout.my_header_item);
      sKeys.put("layout/my_page_fragment_0", R.layout.my_page_fragment);
      sKeys.put("layout/search_shop_view_item_0", R.layout.search_shop_view_item);
      sKeys.put("layout/shop_area_recycler_view_item_0", R.layout.shop_area_recycler_view_item);
      sKeys.put("layout/shop_carousel_view_0", R.layout.shop_carousel_view);
      sKeys.put("layout/shop_category_area_select_activity_0", R.layout.shop_category_area_select_activity);
      sKeys.put("layout/shop_category_recycler_view_item_0", R.layout.shop_category_recycler_view_item);
      sKeys.put("layout/shop_detail_event_view_0", R.layout.shop_detail_event_view);
      sKeys.put("layout/shop_detail_menu_activity_0", R.layout.shop_detail_menu_activity);
      sKeys.put("layout/shop_event_image_detail_activity_0", R.layout.shop_event_image_detail_activity);
      sKeys.put("layout/shop_event_image_detail_swipe_fragment_0", R.layout.shop_event_image_detail_swipe_fragment);
      sKeys.put("layout/shop_fragment_0", R.layout.shop_fragment);
      sKeys.put("layout/shop_list_view_distance_footer_item_0", R.layout.shop_list_view_distance_footer_item);
      sKeys.put("layout/shop_list_view_footer_item_0", R.layout.shop_list_view_footer_item);
      sKeys.put("layout/shop_list_view_header_item_0", R.layout.shop_list_view_header_item);
      sKeys.put("layout/shop_search_result_activity_0", R.layout.shop_search_result_activity);
      sKeys.put("layout/simple_shop_recycler_view_footer_item_0", R.layout.simple_shop_recycler_view_footer_item);
      sKeys.put("layout/simple_shop_recycler_view_item_0", R.layout.simple_shop_recycler_view_item);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      // Last of the 49 entries, matching the last put in the static block and the last switch
      // case, which keeps the three tables the same length.
      sKeys.put("layout/story_fragment_0", R.layout.story_fragment);
    }
  }
}
