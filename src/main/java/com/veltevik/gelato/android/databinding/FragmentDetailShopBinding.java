/*
 * Declares typed handles to the views of the shop detail layout, together with two bindable
 * variables: a ShopDetailContract.View presenter and a Shop. FragmentDetailShopBindingImpl hands
 * the mapped views to this constructor. It then copies text and visibility values from mShop into
 * many of these views and routes clicks on several of them to mPresenter. Each stored view field
 * is final and set once here, so it is usable as soon as construction ends. The setters are
 * abstract; the subclass stores the value, marks it dirty and requests a rebind.
 */
package com.veltevik.gelato.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.veltevik.gelato.android.common.view.font.NotoSansBoldTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansDemiLightTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansMediumTextView;
import com.veltevik.gelato.android.common.view.font.NotoSansTextView;
import com.veltevik.gelato.android.common.view.tag.WordBreakView;
import com.veltevik.gelato.android.shop.detail.module.ExpandableLinearLayout;
import com.veltevik.gelato.android.shop.detail.module.ShopDetailContract;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.widget.ShareView;

public abstract class FragmentDetailShopBinding extends ViewDataBinding {
  /**
   * FragmentDetailShopBindingImpl reads this at click time, not while binding; when it is null,
   * clicks on the bound views are ignored.
   */
  @Nullable
  protected ShopDetailContract.View mPresenter;

  /**
   * Every text and visibility value the subclass writes during binding comes from here; null
   * leaves those views with empty text and visibility 0.
   */
  @Nullable
  protected Shop mShop;

  /**
   * The root of the layout, filled from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Both its text and its visibility come from the Shop, through two separate getters.
   */
  @NonNull
  public final NotoSansDemiLightTextView bizHourMemoText;

  @NonNull
  public final RelativeLayout bizHourLayout;

  /**
   * The subclass binds nothing on it; it is a plain reference for callers.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A click here calls the presenter's onBackClick.
   */
  @NonNull
  public final View clickableSpace;

  @NonNull
  public final ExpandableLinearLayout expandableLayout;

  @NonNull
  public final LinearLayout expandableHeaderLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Shows the same Shop name as titleNameText, and both are written in the same bind pass.
   */
  @NonNull
  public final NotoSansBoldTextView nameText;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final NotoSansDemiLightTextView eventCountText;

  @NonNull
  public final ImageView eventArrowImage;

  @NonNull
  public final NotoSansTextView eventMoreText;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final NotoSansDemiLightTextView eventNameText;

  @NonNull
  public final WordBreakView tagView;

  @NonNull
  public final ExpandableLinearLayout eventLayout;

  @NonNull
  public final LinearLayout amenityLayout;

  @NonNull
  public final WordBreakView extraTagView;

  /**
   * A click here calls the presenter's onPortfolioClick; its text is not bound.
   */
  @NonNull
  public final NotoSansDemiLightTextView eventTitleText;

  @NonNull
  public final NotoSansDemiLightTextView lastUpdateText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final LinearLayout menuWrapper;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NotoSansTextView labelText;

  /**
   * Its visibility comes from the Shop, and a click calls onMoreEventsClick.
   */
  @NonNull
  public final LinearLayout moreEventButton;

  /**
   * It receives the same visibility value as moreMenuButton on each bind pass, so the two show or
   * hide together.
   */
  @NonNull
  public final View moreMenuDivider;

  @NonNull
  public final ImageView subIconImage;

  @NonNull
  public final NotoSansTextView subLabelText;

  @NonNull
  public final LinearLayout moreMenuButton;

  @NonNull
  public final ImageView notJoinedImage;

  @NonNull
  public final NotoSansDemiLightTextView portfolioCountText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Only its visibility is bound; the subclass does not set its text.
   */
  @NonNull
  public final NotoSansDemiLightTextView gelatoSafeTelText;

  /**
   * A click calls the presenter's toggleScrap.
   */
  @NonNull
  public final ImageButton headerButton;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final NotoSansMediumTextView titleNameText;

  @NonNull
  public final View addressClickArea;

  /**
   * Shows the value of getTel and also acts as a click target.
   */
  @NonNull
  public final NotoSansTextView telText;

  @NonNull
  public final LinearLayout titlePriceLayout;

  /**
   * It is set from a SpannableStringBuilder, so any styling the Shop builds carries into the view;
   * titlePriceLayout's visibility is bound separately.
   */
  @NonNull
  public final NotoSansDemiLightTextView titlePriceText;

  /**
   * Only its visibility is bound; the subclass does not set up the banner's pages.
   */
  @NonNull
  public final ConvenientBanner interiorBanner;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The parameter order has to match the argument order in FragmentDetailShopBindingImpl, which
   * casts each slot of the bindings array. Swapping two views of the same type would still compile
   * but would wire the wrong view.
   */
  protected FragmentDetailShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout mainContainer, RelativeLayout summaryContainer,
      NotoSansDemiLightTextView bizHourMemoText, NotoSansDemiLightTextView captionText,
      RelativeLayout bizHourLayout, LinearLayout contentLayout, View clickableSpace,
      ExpandableLinearLayout expandableLayout, LinearLayout expandableHeaderLayout,
      ImageView headerImage, ImageView callButton, ImageView leftImage, ImageView rightImage,
      NotoSansBoldTextView nameText, ImageView markerImage, ConstraintLayout cardLayout,
      NotoSansDemiLightTextView eventCountText, ImageView eventArrowImage,
      NotoSansTextView eventMoreText, LinearLayout sectionLayout,
      NotoSansDemiLightTextView eventNameText, WordBreakView tagView,
      ExpandableLinearLayout eventLayout, LinearLayout amenityLayout, WordBreakView extraTagView,
      NotoSansDemiLightTextView eventTitleText, ImageView dividerImage,
      NotoSansDemiLightTextView lastUpdateText, ImageView thumbnailImage, View menuDivider,
      LinearLayout menuWrapper, ImageView iconImage, NotoSansTextView labelText,
      LinearLayout moreEventButton, View moreMenuDivider, ImageView subIconImage,
      NotoSansTextView subLabelText, LinearLayout moreMenuButton, ImageView notJoinedImage,
      NotoSansDemiLightTextView portfolioCountText, LinearLayout bottomLayout,
      ImageView bottomIconImage, LinearLayout footerLayout,
      NotoSansDemiLightTextView bottomLabelText, NotoSansMediumTextView subtitleText,
      LinearLayout actionLayout, NotoSansDemiLightTextView gelatoSafeTelText,
      ImageButton headerButton, NestedScrollView scrollView, ShareView shareView,
      LinearLayout buttonLayout, NotoSansMediumTextView titleNameText, View addressClickArea,
      NotoSansDemiLightTextView noteText, NotoSansTextView telText, LinearLayout titlePriceLayout,
      NotoSansDemiLightTextView titlePriceText, LinearLayout bannerContainer,
      ConvenientBanner interiorBanner, RelativeLayout headerLayout) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bizHourMemoText = bizHourMemoText;
    this.bizHourLayout = bizHourLayout;
    this.contentLayout = contentLayout;
    this.clickableSpace = clickableSpace;
    this.expandableLayout = expandableLayout;
    this.expandableHeaderLayout = expandableHeaderLayout;
    this.headerImage = headerImage;
    this.callButton = callButton;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.nameText = nameText;
    this.markerImage = markerImage;
    this.eventCountText = eventCountText;
    this.eventArrowImage = eventArrowImage;
    this.eventMoreText = eventMoreText;
    this.sectionLayout = sectionLayout;
    this.eventNameText = eventNameText;
    this.tagView = tagView;
    this.eventLayout = eventLayout;
    this.amenityLayout = amenityLayout;
    this.extraTagView = extraTagView;
    this.eventTitleText = eventTitleText;
    this.lastUpdateText = lastUpdateText;
    this.thumbnailImage = thumbnailImage;
    this.menuDivider = menuDivider;
    this.menuWrapper = menuWrapper;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.moreEventButton = moreEventButton;
    this.moreMenuDivider = moreMenuDivider;
    this.subIconImage = subIconImage;
    this.subLabelText = subLabelText;
    this.moreMenuButton = moreMenuButton;
    this.notJoinedImage = notJoinedImage;
    this.portfolioCountText = portfolioCountText;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.gelatoSafeTelText = gelatoSafeTelText;
    this.headerButton = headerButton;
    this.shareView = shareView;
    this.titleNameText = titleNameText;
    this.addressClickArea = addressClickArea;
    this.telText = telText;
    this.titlePriceLayout = titlePriceLayout;
    this.titlePriceText = titlePriceText;
    this.interiorBanner = interiorBanner;
    this.headerLayout = headerLayout;
  }

  /**
   * The implementation stores the presenter and marks it dirty, but that causes no view update,
   * because clicks read it when they happen.
   */
  public abstract void setPresenter(@Nullable ShopDetailContract.View presenter);

  /**
   * The implementation stores the Shop and requests a rebind that rewrites every Shop-driven text
   * and visibility.
   */
  public abstract void setShop(@Nullable Shop shop);
}
