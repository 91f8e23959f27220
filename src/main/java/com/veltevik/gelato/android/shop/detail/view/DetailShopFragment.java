/*
 * Shows the detail screen for one shop. It reads a shop id and a referer from its arguments, asks
 * ShopDetailPresenter to load that shop, and fills the bound layout when onShopLoaded receives the
 * response. Setup runs in initFragment, which sizes the banners, requests the shop under a loading
 * overlay and wires the click listeners; every section binder then runs from onShopLoaded, so the
 * shop field is null until that callback succeeds. User actions arrive through data-binding
 * handlers and click listeners and lead to calling, sharing, scrapping, the map, the portfolio or
 * web pages, most of them logging a Firebase analytics event. Scrap results are posted as
 * ShopScrapEvent on the shared bus, and back presses close the share sheet before they pop the
 * fragment.
 */
package com.veltevik.gelato.android.shop.detail.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.view.AuthBridgeActivity;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.ShareIntentFactory;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupBuilder;
import com.veltevik.gelato.android.common.utils.GelatoToast;
import com.veltevik.gelato.android.common.utils.LayoutUtils;
import com.veltevik.gelato.android.common.utils.LoadingManager;
import com.veltevik.gelato.android.common.utils.ShareUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.utils.permission.Permission;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.common.view.CircleImageToast;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.common.view.tag.WordBreakViewSettings;
import com.veltevik.gelato.android.common.view.tag.WordBreakViewText;
import com.veltevik.gelato.android.config.glide.GlideApp;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.databinding.FragmentDetailShopBinding;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.my.event.ShopScrapEvent;
import com.veltevik.gelato.android.shop.ShopViewCountUpdater;
import com.veltevik.gelato.android.shop.detail.EventExplanationDialog;
import com.veltevik.gelato.android.shop.detail.design.module.ShopDetailTitlePortfolioDataState;
import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImagesFragment;
import com.veltevik.gelato.android.shop.detail.module.ShopDetailContract;
import com.veltevik.gelato.android.shop.detail.module.ShopEventViewBuilder;
import com.veltevik.gelato.android.shop.detail.module.ShopMenuViewBuilder;
import com.veltevik.gelato.android.shop.detail.presenter.ShopDetailPresenter;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.dto.ShopEvent;
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.helper.OnClickListener;
import com.veltevik.gelato.android.utils.BaseRequestListener;
import com.veltevik.gelato.android.utils.ScreenUtils;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;
import com.veltevik.gelato.android.utils.fragmentation.SupportFragment;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;
import com.veltevik.gelato.android.utils.shotwatch.ShotWatch;
import com.veltevik.gelato.android.view.carousel.CarouselViewHolder;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import rx.Observable;

import timber.log.Timber;

public class DetailShopFragment extends BaseFragment implements OnMapReadyCallback, ShopDetailContract.View {
    /**
     * Argument key for the shop id. openPortfolio reuses it when it passes the same id on to
     * ShopPortfolioFragment.
     */
    private static final String SHOP_ARGUMENT = "shopId";
    /**
     * Argument key for where the user came from. It is read in onCreate, sent with view_item, and
     * reused as a key to tag the design screen opened from a portfolio thumbnail.
     */
    private static final String REFERER = "referer";
    /**
     * Binding for fragment_detail_shop, created in onCreateView; every view access in this class
     * goes through it.
     */
    private FragmentDetailShopBinding binding;
    /**
     * Banner height in pixels. computeBannerHeight sets it before adjustBannerHeights applies it
     * to both banners.
     */
    private int bannerHeight;

    /*Instances & Components*/
    @Inject
    FirebaseAnalyticsHelper analyticsHelper;
    /**
     * Created during field initialisation with this fragment as its view, so load and scrap
     * results come back through the ShopDetailContract.View methods implemented here.
     */
    ShopDetailPresenter presenter = new ShopDetailPresenter(this);
    /**
     * Null until onShopLoaded gets a successful response with a body. Most binders and several
     * click handlers read it without a null check, so they rely on that callback having already
     * run.
     */
    private Shop shop;
    /**
     * Stays 0 when the fragment has no arguments, because the field is only set from the bundle.
     */
    private long shopId;
    private String referer;
    /**
     * Screenshot watcher registered in onSupportVisible and released in onDestroyView; null means
     * no watcher is currently registered.
     */
    private ShotWatch screenshotWatch;
    /**
     * Glide request manager tied to this fragment. It is created in onViewCreated and handed to
     * each carousel page holder.
     */
    private RequestManager glideManager;
    /**
     * Toast shown when the scrap button flips. onPause cancels it so it does not outlive the
     * screen.
     */
    private CircleImageToast scrapToast;

    /**
     * Attaches the caller's bundle as arguments. The bundle should carry the shop id under
     * SHOP_ARGUMENT and may carry the referer under REFERER.
     */
    public static DetailShopFragment newInstance(Bundle bundle) {
        DetailShopFragment fragment = new DetailShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, so analyticsHelper is set before any later
        // lifecycle method can log with it.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getLong returns 0 when the key is absent, and getString returns null, so a bundle
            // missing either key still passes.
            shopId = getArguments().getLong(SHOP_ARGUMENT);
            referer = getArguments().getString(REFERER);
        }

        // The view count is sent from onCreate. It goes out once per fragment creation, including
        // a recreation, and not each time the user returns to a screen that still exists.
        ShopViewCountUpdater.getInstance().updateViewCount(shopId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_shop, container, false);
        // The fragment itself is the binding's presenter, so expressions in the layout reach
        // methods of this fragment rather than of ShopDetailPresenter.
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // computeBannerHeight must run before initViews, because adjustBannerHeights reads
        // bannerHeight; listeners are wired last, after the load request has gone out.
        super.initFragment(savedInstanceState);
        computeBannerHeight();
        initViews();
        setClickListeners();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        GoogleMap map = googleMap;

        // Centres the map on the shop's coordinates at zoom level 16. The shop must already be
        // loaded when the map reports it is ready.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(shop.getLatitude(), shop.getLongitude()), 16));
    }

    @Override
    public void onPause() {
        // Cancelling here keeps a scrap confirmation from staying on screen after this fragment
        // pauses.
        if (scrapToast != null) {
            scrapToast.cancel();
        }

        super.onPause();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the grant result to PermissionManager with callShop as the callback for the call
        // permission.
        PermissionManager.handleCallPermissionResult(getActivity(), this::callShop, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to this fragment's lifecycle; bindShopInfo later hands this manager to each
        // interior carousel page.
        glideManager = GlideApp.with(this);
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for this window as soon as the view exists, using the window
        // token of this fragment's view.
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }


    /**
     * Builds a tel: URI and starts ACTION_CALL only when the shop has a number and CALL_PHONE is
     * already granted. If either condition fails, the method does nothing and shows no message.
     */
    private void callShop() {
        if (shop.getTel() != null) {
            Intent intent = new Intent(Intent.ACTION_CALL);

            // The country number is compared with any plus sign removed, so "+82" and "82" both
            // take the local branch and dial the bare tel. Other codes are prepended exactly as
            // stored: countryNumber "+44" and tel "123" give tel:+44123.
            if (!shop.getCountryNumber().replace("+", "").equals("82")) {
                intent.setData(Uri.parse("tel:" + shop.getCountryNumber() + shop.getTel()));
            }
            else {
                intent.setData(Uri.parse("tel:" + shop.getTel()));
            }

            if (Permission.hasCallPhonePermission(getActivity())) {
                // call_success is logged just before the call activity starts, and only when the
                // permission check passes.
                trackCallSuccess();
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the field lets onSupportVisible register a fresh watcher if the view is created
        // again later.
        if (screenshotWatch != null) {
            screenshotWatch.unregister();
            screenshotWatch = null;
        }
    }

    /**
     * The loading indicator is hidden in onShopLoaded, and also in reloadShop.
     */
    private void initViews() {
        // Runs before the shop is loaded, since both heights depend only on the screen width.
        adjustBannerHeights();

        // Created once per view, before any scrap toggle can use it.
        scrapToast = new CircleImageToast(getActivity(), R.layout.shop_scrap_circle_image);

        loadShop();

        LoadingManager.showLoading(getActivity());
    }

    private void computeBannerHeight() {
        // The height is 0.555555 of the screen width, truncated by the int cast. A 1080 px wide
        // screen gives 599.9994, which is stored as 599.
        bannerHeight = (int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.555555);
    }

    private void loadMapImage() {
        // Loads a bundled map drawable into the thumbnail, not map tiles. Any throwable from
        // Glide, such as one raised when the activity is gone, is caught and logged so the rest of
        // the binding continues.
        try {
            GlideApp.with(this)
                    .load(R.drawable.shop_detail_map)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .dontAnimate()
                    .listener(new BaseRequestListener())
                    .into(binding.thumbnailImage);
        } catch (Throwable throwable) {
            Timber.e("activity is already destroyed.");
        }

        // Amenities and business hours are bound here, so they run as part of onShopLoaded, right
        // after the map thumbnail request.
        bindAmenities();
        bindBizHours();
    }

    private void setClickListeners() {

        binding.leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Opens the first design source channel account as an Instagram profile in a web
                // view. The checks turn the tap into a no-op before the shop loads or when the
                // list has no usable first entry.
                if (shop != null &&
                        !shop.getDesignSourceChannelAccounts().isEmpty() &&
                        shop.getDesignSourceChannelAccounts().get(0) != null) {
                    trackInstagramClick();
                    String instagramUrl = "https://instagram.com/" + shop.getDesignSourceChannelAccounts().get(0).getAccountName();
                    startFragment(WebViewFragment.newInstance(WebViewFragment.LaunchConfig.builder()
                                                                                          .url(instagramUrl)
                                                                                          .build()));
                }
            }
        });

        binding.rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Kakao contact is only acted on when a type is set. The two URL types open
                // kakaoId as a web page; any other type copies kakaoId to the clipboard with the
                // type as the clip label.
                if (shop.getKakaoIdType() != null) {
                    trackKakaotalkClick();

                    if (shop.getKakaoIdType().equals("PLUS_FRIEND_URL") || shop.getKakaoIdType().equals("OPEN_CHAT_URL")) {
                        startFragment(WebViewFragment.newInstance(WebViewFragment.LaunchConfig.builder()
                                                                                              .url(shop.getKakaoId())
                                                                                              .build()));

                    }
                    else {
                        copyToClipboard(shop.getKakaoIdType(), shop.getKakaoId());
                    }
                }
            }
        });

        binding.headerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                handleBack();
            }
        });

        binding.markerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                trackShareClick();
                // clickableSpace is shown together with the share view. handleBack, shareShop and
                // shareShopIntent each hide both again.
                binding.clickableSpace.setVisibility(View.VISIBLE);
                binding.shareView.show();
            }
        });

        // Three Kotlin callbacks for the share view, in the order passed: handleBack, shareShop
        // and shareShopIntent. Each returns null because the callbacks expect Unit.
        binding.shareView.setClickListeners(() -> {
            // While the share view is shown, handleBack only hides it and does not pop the
            // fragment.
            handleBack();
            return null;
        }, () -> {
            shareShop();
            return null;
        }, () -> {
            shareShopIntent();
            return null;
        });

    }

    private void bindMenus() {
        // Without menus, the expandable header is hidden and titlePriceText gets a bottom padding
        // of layout_padding in its place.
        if (!shop.isMenuExists()) {
            int padding = getResources().getDimensionPixelSize(R.dimen.layout_padding);
            binding.titlePriceText.setPadding(0,0,0,padding);
            binding.expandableHeaderLayout.setVisibility(View.GONE);
            return;
        }

        binding.expandableHeaderLayout.setVisibility(View.VISIBLE);
        // Observable.from with no schedulers emits on the calling thread, so every menu row, name
        // as title and price as description, is added before subscribe returns. Rows are appended
        // to whatever expandableLayout already holds.
        Observable.from(shop.getMenus())
                  .doOnNext(shopMenu -> {
                      ShopMenuViewBuilder builder = ShopMenuViewBuilder.create();
                      binding.expandableLayout.addView(builder.setContext(getActivity())
                                                                  .setTitle(shopMenu.getName())
                                                                  .setDescription(shopMenu.getPrice())
                                                                  .build());
                  }).subscribe();

        /***
         * expandableInfoLayout이 완전히 그려진 다음 메서드를 실행함
         */
        binding.expandableLayout.post(() -> {
            // The list stays expanded when getMoreMenuButtonVisibility reports GONE. Any other
            // value collapses it once the added rows have been measured.
            if (shop.getMoreMenuButtonVisibility() != View.GONE) {
                binding.expandableLayout.collapse();
            }
        });
    }

    private void bindTitleDesigns() {
        // An empty title design list hides the whole footer; otherwise the thumbnails are filled.
        if (shop.getTitleDesigns().isEmpty()) {
            binding.footerLayout.setVisibility(View.GONE);
        }
        else {
            bindTitlePortfolio();
        }
    }

    private void loadShop() {
        Timber.d("shopId: %d", shopId);

        presenter.loadShop(shopId);
    }

    @Override
    public void onShopLoaded(Response<Shop> response) {
        // The loading overlay is hidden before the response is checked, so a failed or empty
        // response also removes it. In that case nothing is bound and shop keeps its previous
        // value.
        LoadingManager.hideLoading();

        if (!response.isSuccessful() || response.body() == null) return;

        shop = response.body();
        trackViewItem();
        // setShop feeds the layout's data-bound fields; the binders below add the dynamic rows,
        // tags, thumbnails and banners.
        binding.setShop(shop);
        bindShopInfo();
        // The scrap button stays hidden until a shop exists, then appears with a bounce animation.
        binding.headerButton.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce_scale);
        binding.headerButton.startAnimation(anim);

        bindTitleDesigns();
        bindMenus();
        loadMapImage();
        bindEventTypes();
        bindEvents();
        // The root is made visible only after every section has been bound.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    private void bindEventTypes() {
        // Uses the same condition as bindEvents: an active group with a non-null event list.
        if (hasActiveEvents()) {
            final List<WordBreakViewText> list = new ArrayList<>();
            // Posted to tagView's queue, so the tags are built after the current layout pass.
            binding.tagView.post(() -> {
                // Each event type becomes one tag, highlighted when isHighlightedType is true. The
                // list is handed over only once every type has been collected.
                Observable.from(shop.getActiveEventGroup().getEventTypes())
                          .doOnNext(eventType -> {
                              WordBreakViewText wordBreakViewText = WordBreakViewText.builder()
                                                                                     .setText(eventType.getName())
                                                                                     .setHighlight(eventType.isHighlightedType())
                                                                                     .build();
                              list.add(wordBreakViewText);
                          })
                          .doOnCompleted(() -> {
                              // The wrap width is the screen width minus 40 dp. On a 1080 px
                              // screen where 40 dp is 120 px, tags wrap at 960 px. The last tag
                              // gets a question mark that opens the event explanation dialog.
                              binding.tagView.setSettings(WordBreakViewSettings.builder()
                                                                                       .setContext(getActivity())
                                                                                       .setLayout(R.layout.activity_shop_detail_event_type)
                                                                                       .setTextList(list)
                                                                                       .setSidePadding(30)
                                                                                       .setWrapperSize(
                                                                                               ScreenUtils.INSTANCE.getScreenWidth() -
                                                                                                       UnitConvertUtil.dpToPx(
                                                                                                               40,
                                                                                                               getActivity()))
                                                                                       .setLineSpace(
                                                                                               UnitConvertUtil.dpToPx(4,
                                                                                                                      getActivity()))
                                                                                       .setLastQuestionMark(true)
                                                                                       .setQuestionMarkClick(
                                                                                               view -> showEventExplanation())
                                                                                       .build());
                          })
                          .subscribe();

            });
        }
    }

    private void bindEvents() {
        // A missing group or a null event list hides the whole event section.
        if (shop.getActiveEventGroup() == null || shop.getActiveEventGroup().getEvents() == null) {
            binding.sectionLayout.setVisibility(View.GONE);
            return;
        }

        // Two event rows stay visible while the layout is collapsed.
        binding.eventLayout.setChildCountWhenCollapsedCount(2);

        int size = shop.getActiveEventGroup().getEvents().size();

        for (int i = 0; i < size; i++) {
            // Every row gets a top border when there are three or more events; with fewer, the
            // last row has none. Size 2 gives true then false, size 1 gives false, and size 3
            // gives true for all three rows.
            boolean showTopBorder = (size >= 3 || i != size - 1);
            ShopEvent event = shop.getActiveEventGroup().getEvents().get(i);
            ShopEventViewBuilder builder = ShopEventViewBuilder.create();
            // Each event becomes one card: the sale price highlighted, the normal price
            // underlined, the type name in a border when the type allows display, plus its title
            // image, images and total image count.
            binding.eventLayout.addView(
                    builder.setContext(getContext())
                           .setText(event.getName())
                           .setHighlightText(event.getEventPriceFormatted())
                           .setUnderlinedText(event.getNormalPriceFormatted())
                           .setCaption(event.getDescription())
                           .setCardType(event.getEventType().getCardType())
                           .setImage(event.getTitleEventImage())
                           .setImages(event.getEventImages())
                           .setShowBorder(event.getEventType().isCanDisplayEventType())
                           .setBorderedText(event.getEventType().getName())
                           .setImageCount(event.getTotalEventImageCount())
                           .setShowTopBorder(showTopBorder)
                           .setOnMoreClick(() -> {
                               // The more button opens the event images screen with no arguments.
                               startFragment(ShopEventImagesFragment.newInstance());
                               return null;
                           })
                           .build());
        }

        // The collapse is posted so it runs after the added cards have been laid out.
        binding.eventLayout.post(() -> {
            binding.eventLayout.collapse();
        });
    }

    /**
     * headerLayout is resized in a post, after its first layout, and needs requestLayout.
     * imageBanner is sized directly, before its first layout pass.
     */
    private void adjustBannerHeights() {
        binding.headerLayout.post(() -> {
            binding.headerLayout.getLayoutParams().height = bannerHeight;
            binding.headerLayout.requestLayout();
        });
        binding.interiorBanner.getLayoutParams().height = bannerHeight;
    }

    private boolean hasActiveEvents() {
        // True when the shop has an active event group whose event list is not null; an empty list
        // still counts as true.
        return shop.getActiveEventGroup() != null && shop.getActiveEventGroup().getEvents() != null;
    }

    /**
     * Most trackers below build a StandardEvent with category shop and the argument shopId as item
     * id. Those that use logEventWithScreen also attach the ShopDetail screen name. This one is
     * logged from onShopScrapped.
     */
    private void trackAddToCart() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEventWithScreen("add_to_cart",
                                           new AnalyticsBuilder().setEvent(event).build(),
                                           getActivity(), "ShopDetail");
    }

    /**
     * Logged by the screenshot watcher registered in onSupportVisible, not by any button.
     */
    private void trackAddToWishlist() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEvent("add_to_wishlist", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Logged when the call confirmation dialog is cancelled.
     */
    private void trackCallCancel() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEventWithScreen("call_cancel",
                                           new AnalyticsBuilder().setEvent(event).build(),
                                           getActivity(), "ShopDetail");
    }

    /**
     * Logged at the start of onCallClick, before the permission check, so it fires even if the
     * permission is later denied.
     */
    private void trackCallClick() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEvent("call_click", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Logged from callShop just before the call activity starts.
     */
    private void trackCallSuccess() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEventWithScreen("call_success",
                                           new AnalyticsBuilder().setEvent(event).build(),
                                           getActivity(), "ShopDetail");
    }

    /**
     * Logged from the Instagram button listener before the web view opens.
     */
    private void trackInstagramClick() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEvent("instagram_click", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Logged for any Kakao tap that has a type set, whether it opens a page or copies the id.
     */
    private void trackKakaotalkClick() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEvent("kakaotalk_click",
                                 new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Logged from onAddressClick before the map screen opens.
     */
    private void trackMapClick() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEvent("map_click", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Unlike the other shop trackers, it sets no item category. It is logged on every menu toggle,
     * whether opening or closing.
     */
    private void trackPrice() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEvent("price", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Logged from onShopUnscrapped after the bus event is posted.
     */
    private void trackRemoveFromCart() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEventWithScreen("remove_from_cart",
                                           new AnalyticsBuilder().setEvent(event).build(),
                                           getActivity(), "ShopDetail");
    }

    /**
     * Logged from openRequestInfo before the web view opens.
     */
    private void trackRequestClick() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEventWithScreen("request_click",
                                           new AnalyticsBuilder().setEvent(event).build(),
                                           getActivity(), "ShopDetail");
    }

    /**
     * Logged when the share view is opened from the marker button.
     */
    private void trackShareClick() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEventWithScreen("share_click",
                                           new AnalyticsBuilder().setEvent(event).build(),
                                           getActivity(), "ShopDetail");
    }

    /**
     * Logged by both share paths, and only for shops where isOpenShop is true.
     */
    private void trackShare() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(shopId))
                .build();
        analyticsHelper.logEvent("share", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Uses the loaded shop's own id and the referer from the arguments, so it needs shop to be
     * set. onShopLoaded calls it right after assigning shop.
     */
    private void trackViewItem() {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(shop.getId().toString())
                .setReferer(referer)
                .build();
        analyticsHelper.logEvent("view_item", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Logs select_content for a tapped portfolio thumbnail, keyed by the design's id with category
     * design.
     */
    private void trackDesignSelect(Design design) {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("design")
                .setItemId(design.getId().toString())
                .build();
        analyticsHelper.logEvent("select_content", new AnalyticsBuilder().setEvent(event).build());
    }

    /**
     * Takes the id as a parameter; openPortfolio passes shopId.
     */
    private void trackMoreClick(long targetShopId) {
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(String.valueOf(targetShopId))
                .build();
        analyticsHelper.logEvent("more_click", new AnalyticsBuilder().setEvent(event).build());
    }

    private void addScrap() {
        // Called from toggleScrap after the button has already been set to selected.
        presenter.scrapShop(shopId);
    }

    private void bindShopInfo() {
        // The Instagram button is shown only when at least one channel account exists.
        if (shop.getDesignSourceChannelAccounts().isEmpty()) {
            binding.leftImage.setVisibility(View.GONE);
        }
        else {
            binding.leftImage.setVisibility(View.VISIBLE);
        }

        if (shop.getKakaoId() != null) {
            binding.rightImage.setVisibility(View.VISIBLE);
        }
        else {
            // With the Kakao button gone, callButton's start is re-anchored to leftImage's end,
            // and requestLayout applies the changed constraint.
            binding.rightImage.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.callButton.getLayoutParams();
            layoutParams.startToEnd = binding.leftImage.getId();

            binding.callButton.setLayoutParams(layoutParams);
            binding.callButton.requestLayout();
        }

        // The call button is shown only when the shop has a phone number.
        if (shop.getTel() != null) {
            binding.callButton.setVisibility(View.VISIBLE);
        }
        else {
            binding.callButton.setVisibility(View.GONE);
        }

        // The interior carousel is set up only when the shop's interior visibility is VISIBLE.
        // Each page uses CarouselViewHolder with the fragment's Glide manager and a click callback
        // that does nothing.
        if (shop.getInteriorVisibility() == View.VISIBLE) {
            binding.interiorBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View view) {
                            return new CarouselViewHolder(view, glideManager, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return null;
                                }
                            });
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.view_carousel;
                        }
                    }, shop.getImages()).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            // Whether the banner turns automatically depends on the image count; see
            // updateBannerAutoPlay.
            updateBannerAutoPlay();
        }

        // Only a scraped shop changes the button; otherwise its current selected state is left as
        // it is.
        if (shop.isScraped()) {
            binding.headerButton.setSelected(true);
        }
    }

    /**
     * One row per entry is appended to contentLayout. The row layout must have the type TextView at
     * child 0 and the hours TextView at child 1.
     */
    private void bindBizHours() {
        if (shop.getBizHours().isEmpty()) {
            return;
        }

        Observable.from(shop.getBizHours())
                  .doOnNext(shopBizHour -> {
                      // Inflating with a null parent means the row root's own layout parameters
                      // from XML are not applied; contentLayout's defaults are used when the row
                      // is added.
                      LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                              R.layout.activity_shop_detail_biz_hour, null);
                      ((TextView) linearLayout.getChildAt(0)).setText(shopBizHour.getType());

                      // Day-off entries show a fixed label instead of times. Other entries join
                      // the start and end with a tilde, so "10:00" and "20:00" show as
                      // 10:00~20:00.
                      if (shopBizHour.isDayOff()) {
                          ((TextView) linearLayout.getChildAt(1)).setText("휴무");
                      }
                      else {
                          ((TextView) linearLayout.getChildAt(1)).setText(
                                  shopBizHour.getStartTime() + "~" + shopBizHour.getEndTime());
                      }

                      binding.contentLayout.addView(linearLayout);
                  }).subscribe();
    }

    private void bindTitlePortfolio() {
        if (shop.getTitleDesigns().isEmpty()) {
            return;
        }

        // The shared portfolio state is emptied first so it holds only the designs added in this
        // pass.
        ShopDetailTitlePortfolioDataState.getInstance().clearAll();

        // At most three thumbnails are filled: 5 designs give 3, and 2 designs give 2.
        // bottomLayout must have an ImageView child at each index used.
        int maxCount = 3;

        if (shop.getTitleDesigns().size() < 3) {
            maxCount = shop.getTitleDesigns().size();
        }
        for (int i = 0; i < maxCount; i++) {
            ImageView imageView = (ImageView) binding.bottomLayout.getChildAt(i);

            final Design design = shop.getTitleDesigns().get(i);
            ShopDetailTitlePortfolioDataState.getInstance().addItem(design);
            // Copied to a final local so each click lambda captures its own slot index.
            final int designIndex = i;
            imageView.setOnClickListener(v -> {
                trackDesignSelect(design);
                Bundle bundle = new Bundle();
                bundle.putInt("position", designIndex);
                // The bundle carries all title designs as JSON and their full count, not just the
                // three shown, with position pointing at the tapped one.
                bundle.putString("designs", new Gson().toJson(shop.getTitleDesigns()));
                bundle.putString("detailDesignTitle", getString(R.string.detail_design_title_5, shop.getName()));
                bundle.putInt("designsTotalCount", shop.getTitleDesigns().size());
                bundle.putString(REFERER, "ShopDetail");
                startFragment(DetailDesignContainerFragment.Companion.newInstance(bundle));
            });

            // A null design ends the loop and leaves the later slots untouched. A non-null one
            // loads its large image with a placeholder, and load errors are caught and logged.
            if (!shop.getTitleDesigns().isEmpty() && shop.getTitleDesigns().get(i) != null) {
                try {
                    GlideApp.with(this)
                            .load(design.getImageL().getUrl())
                            .placeholder(R.drawable.common_icon_bin_logo_small)
                            .centerCrop()
                            .dontAnimate()
                            .listener(new BaseRequestListener())
                            .into(imageView);
                } catch (Throwable throwable) {
                    Timber.e("activity is already destroyed");
                }
            }
            else {
                break;
            }
        }
    }

    private void shareShop() {
        if (shop != null) {
            // The share is tracked only for open shops, but sharing proceeds either way.
            if (shop.isOpenShop()) {
                trackShare();
            }

            // After sharing, both the overlay and the share view are hidden.
            ShareUtil.shareShopInfo(getActivity(), shop);
            binding.clickableSpace.setVisibility(View.GONE);
            binding.shareView.hide();
        }
    }

    private void shareShopIntent() {
        if (shop != null) {
            if (shop.isOpenShop()) {
                trackShare();
            }

            // Same flow as shareShop, but it starts the intent built by ShareIntentFactory.
            startActivity(ShareIntentFactory.getInstance().shareShop(shop));
            binding.clickableSpace.setVisibility(View.GONE);
            binding.shareView.hide();
        }
    }

    private void showEventExplanation() {
        new EventExplanationDialog(getActivity()).show();
    }

    private void openShopMap() {

        // The map opens in FragmentContainerActivity, which is given ShopMapFragment's simple
        // class name under fragmentName.
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragmentName", ShopMapFragment.class.getSimpleName());

        Bundle bundle = new Bundle();
        // The whole shop goes over as JSON, with its name as the area and markers not clickable.
        bundle.putString("shop", new Gson().toJson(shop));
        bundle.putString("area", shop.getName());
        bundle.putBoolean("isMarkerClickable", false);
        bundle.putString("parentScreen", DetailShopFragment.class.getSimpleName());

        intent.putExtras(bundle);

        startActivity(intent);

        // Called right after startActivity, so the slide-in animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.my_fragment_modal_show_slide_in, R.anim.nothing);
    }

    private void openRequestInfo() {
        trackRequestClick();
        // Opens the info request page for this shop's id in a web view activity, with an empty
        // string as the last argument.
        FragmentContainerActivity.Companion.startWebViewActivity(getActivity(),
                                      "https://app.example/shop-info-request/" + shop.getId(), "");
    }

    private void openPortfolio() {
        trackMoreClick(shopId);

        Bundle bundle = new Bundle();
        // The portfolio screen gets the shop id under the same key this fragment reads. It is
        // started from the container fragment, which must be a SupportFragment.
        bundle.putLong(SHOP_ARGUMENT, shopId);
        ((SupportFragment) getContainerFragment()).startFragment(ShopPortfolioFragment.newInstance(bundle));
    }

    private void updateBannerAutoPlay() {
        // Turning every 4000 ms starts for any non-null list whose size is not 1, including an
        // empty one. A single image or a null list hides the page indicator instead.
        if (shop.getImages() != null && shop.getImages().size() != 1) {
            binding.interiorBanner.startTurning(4000L);
        }
        else {
            binding.interiorBanner.setPointViewVisible(false);
        }
    }

    private void updateEventToggle() {
        // The label is chosen from isExpanded read right after toggle(). The arrow icon rotates by
        // 180 degrees on each call, so it alternates between two orientations.
        binding.eventLayout.toggle();

        if (!binding.eventLayout.isExpanded) {
            binding.labelText.setText("이벤트 접기");
        }
        else {
            binding.labelText.setText("이벤트 전체보기");
        }

        ViewCompat.animate(binding.iconImage)
                  .rotationBy(180);
    }

    private void updateMenuToggle() {
        // Same toggle pattern as updateEventToggle; every toggle also logs price.
        trackPrice();
        binding.expandableLayout.toggle();

        if (!binding.expandableLayout.isExpanded) {
            binding.subLabelText.setText("메뉴/가격 접기");
        }
        else {
            binding.subLabelText.setText("메뉴/가격 전체보기");
        }

        ViewCompat.animate(binding.subIconImage)
                  .rotationBy(180);
    }

    private void removeScrap() {
        presenter.unscrapShop(shopId);
    }

    @Override
    public void onBackClick() {
        handleBack();
    }

    @Override
    public void toggleScrap() {
        // A logged-out user is sent to AuthBridgeActivity, and the scrap state is not changed.
        if (!AuthManager.isLogin()) {
            Intent intent = new Intent(getActivity(), AuthBridgeActivity.class);
            startActivity(intent);

            return;
        }

        // The button flips and the toast shows before the presenter request is made, so the screen
        // shows the new state at once. Selected means scraped.
        if (binding.headerButton.isSelected()) {
            binding.headerButton.setSelected(false);
            scrapToast.showInflated(false, 0);
            removeScrap();
        }
        else {
            binding.headerButton.setSelected(true);
            scrapToast.showInflated(true, 0);
            addScrap();
        }
    }

    @Override
    public void onRequestInfoClick() {
        openRequestInfo();
    }

    @Override
    public void onAddressClick() {
        trackMapClick();
        openShopMap();
    }

    @Override
    public void onSupportVisible() {
        // Screen tracking is logged on every visible call. The watcher is registered only once
        // until onDestroyView clears it.
        super.onSupportVisible();

        // Track screenshots taken while this screen is shown
        if (screenshotWatch == null) {
            // Each detected screenshot logs add_to_wishlist.
            screenshotWatch = new ShotWatch(getActivity().getContentResolver(), this::trackAddToWishlist);
            screenshotWatch.register();
        }
        analyticsHelper.logScreen(getActivity(), "ShopDetail");
    }

    @Override
    public void onMoreEventsClick() {
        updateEventToggle();
    }

    @Override
    public void onMoreMenuClick() {
        updateMenuToggle();
    }

    /**
     * Posts an unscrap event for this shop and logs remove_from_cart. onShopScrapped posts the
     * matching scrap event.
     */
    @Override
    public void onShopUnscrapped() {
        BusProvider.getBus()
                   .post(ShopScrapEvent.builder()
                                    .setShop(shop)
                                    .setIsScrap(false)
                                    .build());
        trackRemoveFromCart();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onEventInfoClick() {
        showEventExplanation();
    }

    @Override
    public void onCallClick() {
        trackCallClick();
        // CALL_PHONE is requested through TedPermission. On grant, a confirmation dialog opens
        // whose confirm button calls callShop and whose cancel button logs call_cancel; a denial
        // does nothing.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Four dialog variants follow. When the shop's country matches the device locale,
                // a tel starting with 050 adds call_warning_2 to the title, and any other number
                // shows only the name. For a different country, call_warning is added, and the
                // phone shows as the bare tel for country number 82, or as the country number, a
                // space and the tel otherwise.
                if (getActivity().getResources().getConfiguration().locale.getCountry().equals(shop.getCountryCode())) {
                    if (shop.getTel() != null && shop.getTel().startsWith("050")) {
                        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
                        builder
                                .setTitle(shop.getName() + "\n" + getString(R.string.call_warning_2))
                                .setPhone(shop.getTel())
                                .setConfirmText("통화하기")
                                .setCancelText("취소")
                                .setConfirmCallback(
                                        () -> callShop())
                                .setCancelCallback(
                                        () -> trackCallCancel());

                        builder.build().show();
                    }
                    else {
                        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
                        builder
                                .setTitle(shop.getName())
                                .setPhone(shop.getTel())
                                .setConfirmText("통화하기")
                                .setCancelText("취소")
                                .setConfirmCallback(
                                        () -> callShop())
                                .setCancelCallback(
                                        () -> trackCallCancel());

                        builder.build().show();
                    }
                }
                else if (shop.getCountryNumber().replace("+", "").equals("82")) {
                    GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
                    builder
                            .setTitle(shop.getName() + "\n" + getString(R.string.call_warning))
                            .setPhone(shop.getTel())
                            .setConfirmText("통화하기")
                            .setCancelText("취소")
                            .setConfirmCallback(
                                    () -> callShop())
                            .setCancelCallback(
                                    () -> trackCallCancel());

                    builder.build().show();
                }
                else {
                    GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(getActivity());
                    builder
                            .setTitle(shop.getName() + "\n" + getString(R.string.call_warning))
                            .setPhone(shop.getCountryNumber() + " " + shop.getTel())
                            .setConfirmText("통화하기")
                            .setCancelText("취소")
                            .setConfirmCallback(
                                    () -> callShop())
                            .setCancelCallback(
                                    () -> trackCallCancel());

                    builder.build().show();
                }
            }

            @Override
            public void onPermissionDenied(List<String> list) {
            }
        };

        // setGotoSettingButton(true) asks TedPermission to offer a route to the app's settings
        // when the permission is denied.
        TedPermission.with(getActivity())
                     .setPermissionListener(permissionlistener)
                     .setGotoSettingButton(true)
                     .setPermissions(new String[]{Manifest.permission.CALL_PHONE})
                     .check();
    }

    @Override
    public void onShopScrapped() {
        // Mirror of onShopUnscrapped with isScrap true, so bus subscribers receive the scraped
        // shop; add_to_cart is then logged.
        BusProvider.getBus()
                   .post(ShopScrapEvent.builder()
                                    .setShop(shop)
                                    .setIsScrap(true)
                                    .build());
        trackAddToCart();
    }

    @Override
    public void reloadShop() {
        // Hides the overlay and requests the shop again without showing the overlay anew.
        LoadingManager.hideLoading();
        presenter.loadShop(shopId);
    }

    @Override
    public void onPortfolioClick() {
        // Ignored until the shop has loaded.
        if (shop == null) {
            return;
        }

        // Logs select_content with category portfolio and no item id, unlike trackDesignSelect.
        StandardEvent event = new StandardEvent.Builder()
                .setItemCategory("portfolio")
                .build();
        analyticsHelper.logEvent("select_content", new AnalyticsBuilder().setEvent(event).build());

        openPortfolio();
    }

    public void bindAmenities() {
        // Only a null list returns early; an empty list still sets an empty tag view.
        if (shop.getAmenities() == null) {
            return;
        }


        final List<WordBreakViewText> list = new ArrayList<>();
        // Posted so that extraTagView has been laid out when its width is read as the wrap size;
        // lines are spaced 9 dp apart.
        binding.extraTagView.post(() -> {
            Observable.from(shop.getAmenities())
                      .doOnNext(shopAmenity -> {
                          WordBreakViewText wordBreakViewText = WordBreakViewText.builder()
                                                                                 .setText(shopAmenity.getName())
                                                                                 .build();
                          list.add(wordBreakViewText);
                      })
                      .doOnCompleted(() -> {
                          binding.extraTagView.setSettings(WordBreakViewSettings.builder()
                                                                              .setContext(getActivity())
                                                                              .setLayout(R.layout.activity_shop_detail_amenity)
                                                                              .setWrapperSize(LayoutUtils.getViewWidth(getActivity(), binding.extraTagView))
                                                                              .setTextList(list)
                                                                              .setSidePadding(30)
                                                                              .setLineSpace(UnitConvertUtil.dpToPx(9, getActivity()))
                                                                              .build());
                      })
                      .subscribe();
        });
    }

    public boolean handleBack() {
        // If the share view is open, it and the overlay are closed and the screen stays. Otherwise
        // the back action is logged and the fragment is popped. The method always returns true, so
        // the back press counts as handled.
        if (binding.shareView.isShown()) {
            binding.clickableSpace.setVisibility(View.GONE);
            binding.shareView.hide();
        }
        else {
            analyticsHelper.logBack();
            popFragment();
        }

        return true;
    }

    @Override
    public boolean onBackPressed() {
        return handleBack();
    }

    private void copyToClipboard(String type, String value) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The Kakao id type becomes the clip's label and the id its text; a centred toast confirms
        // the copy.
        ClipData clip = ClipData.newPlainText(type, value);

        clipboardManager.setPrimaryClip(clip);

        GelatoToast.makeText(getActivity(),
                      "클립보드에 복사되었습니다. 카카오톡을 실행해 아이디로 검색하세요.",
                      Toast.LENGTH_SHORT, Gravity.CENTER_VERTICAL)
                   .show();
    }
}
