/*
 * Shows shops on a Google map as clustered markers, with a list panel under the map that lists the
 * shops of a tapped marker or cluster. Arguments read in onCreate pick the parent screen. From the
 * detail screen one passed shop is shown; from any other parent a shared data state is filled page
 * by page through the presenter. Pages arrive in showShops and are stored in the data state. They
 * then reach the cluster manager either directly or through a HOME bus event that this fragment
 * also receives. The map exists only after getMapAsync calls back, so the cluster manager is built
 * there, and shops stored before that point are added by moveToInitialPosition.
 */
package com.veltevik.gelato.android.shop.map.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.ClassName;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupManager;
import com.veltevik.gelato.android.common.module.map.CustomRenderer;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.module.map.ShopClusterItem;
import com.veltevik.gelato.android.common.utils.AnimationUtil;
import com.veltevik.gelato.android.common.utils.LocationUtil;
import com.veltevik.gelato.android.common.utils.SelectorManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.common.utils.permission.PermissionType;
import com.veltevik.gelato.android.databinding.FragmentShopMapBinding;
import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.constant.MapActionCode;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.event.LoadShopEvent;
import com.veltevik.gelato.android.shop.event.LoadShopEventType;
import com.veltevik.gelato.android.shop.map.contract.ShopMapContract;
import com.veltevik.gelato.android.shop.map.module.ShopMapRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.map.presenter.ShopMapPresenter;
import com.veltevik.gelato.android.shop.module.ShopHomeDataState;
import com.veltevik.gelato.android.shop.recommend.module.ShopRecommendDataState;
import com.veltevik.gelato.android.shop.search.module.ShopSearchDataState;
import com.veltevik.gelato.android.ui.base.BaseFragment;
import com.veltevik.gelato.android.ui.container.FragmentContainerActivity;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.LoadEvent;
import com.veltevik.gelato.android.utils.analytics.model.LocationEvent;
import com.veltevik.gelato.android.utils.analytics.model.StandardEvent;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.veltevik.gelato.android.utils.fragmentation.core.anim.FragmentAnimator;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as its own listener for the map, for the cluster manager and for the presenter's view
 * contract, so every callback works on the same fields below.
 */
public class ShopMapFragment extends BaseFragment implements OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<ShopClusterItem>,
        ClusterManager.OnClusterItemClickListener<ShopClusterItem>,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, ShopMapContract.View {

    private FragmentShopMapBinding binding;

    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    /**
     * Built with this fragment before any arguments are read; calls that load data start only in
     * setupViews.
     */
    private ShopMapPresenter presenter = new ShopMapPresenter(this);

    /**
     * googleMap stays null until onMapReady, and lastLocation stays null until a location callback
     * returns a non-null fix.
     */
    private GoogleMap googleMap;
    private Location lastLocation;
    private SupportMapFragment mapFragment;
    private ShopMapRecyclerViewAdapter shopAdapter;

    /**
     * Marker of the last tapped single shop; clearing restores its normal icon but leaves this
     * reference set.
     */
    private Marker selectedMarker;
    /**
     * Extra marker drawn over a tapped cluster; clearing removes it from the map.
     */
    private Marker clusterMarker;
    private IconGenerator iconGenerator;

    private CustomRenderer<ShopClusterItem> clusterRenderer;
    private ClusterManager<ShopClusterItem> clusterManager;

    private Bus bus = BusProvider.getBus();
    /**
     * Ids already given to the cluster manager by addAllShopsToCluster or addSingleShopToCluster,
     * so repeated calls skip shops already on the map; addShops neither reads nor updates it.
     */
    private Set<Long> clusteredShopIds = new LinkedHashSet<>();

    private String parentScreen;
    private Shop shop;
    /**
     * Picks the initial camera target (own location or first shop) and whether loadMoreShops loads
     * more by distance or by area.
     */
    private boolean isMyLocation;

    /**
     * targetHeight is the panel height chosen by the last marker tap and reused when the panel is
     * cleared; itemHeight is one row, 90dp in pixels, set in setupRecycler.
     */
    private int targetHeight, itemHeight;
    /**
     * Reused buffer of shops handed to the adapter on each tap; it is cleared before every refill.
     */
    private ArrayList<Shop> shopItems = new ArrayList<>();
    /**
     * Shared singleton chosen by initDataState from the parent screen; it stays null for the
     * detail screen or an unknown parent, which turns the load, store and cluster paths into
     * no-ops.
     */
    private BaseDataState<Shop> dataState;
    /**
     * True for every parent except the detail screen; only then do marker taps reach the cluster
     * manager.
     */
    private boolean useShopLoader;

    /**
     * Adds every stored shop that is not yet on the map. Because it is called from onMapReady, it
     * picks up pages that showShops stored before the cluster manager existed.
     */
    private void addAllShopsToCluster() {
        if (dataState != null) {
            List<Shop> shops = dataState.getItems();

            for (Shop shop : shops) {
                if (clusteredShopIds.contains(shop.getId())) {
                    continue;
                }

                ShopClusterItem clusterItem = new ShopClusterItem(shop);
                Timber.d("shopId: %d", shop.getId());
                clusterManager.addItem(clusterItem);
                clusteredShopIds.add(shop.getId());
            }

            // A single cluster pass after the loop instead of one per item.
            clusterManager.cluster();
        }
    }

    /**
     * Asks for agreement to the location terms only if it was not given before; on acceptance it
     * saves the flag and recenters on lastLocation at the current zoom, and on cancel or prior
     * agreement it does nothing.
     */
    private void ensureGpsEnabled() {
        if (!GPSUtils.isGpsAgreed()) {
            GelatoPopupManager popupManager = GelatoPopupManager.getInstance();
            popupManager.setProcessor(new MethodProcessor() {
                @Override public void execute() {
                    GPSUtils.setGpsAgreed(true, getActivity());
                    moveCameraToMyLocation(null);
                }

                @Override public void cancel() { }
            });

            popupManager.showLocationTermsPopup(getActivity());
        }
    }

    /**
     * With permission, fetches a location and, on a non-null result, stores it, turns on the
     * location layer and zooms to 17. Without permission, asks for fine location using the GPS
     * permission type's ordinal as the request code; the answer comes back through
     * onRequestPermissionsResult.
     */
    private void requestLocationAndCenter() {
        if (GPSUtils.isLocationPermissionGranted(getActivity())) {
            LocationUtil.getInstance().getLocation(new LocationUtil.LocationUtilListener() {
                @Override public void onLocation(Location location) {

                    if (location != null) {
                        lastLocation = location;
                        enableMyLocationLayer();
                        moveCameraToMyLocation(17);
                    }
                }
            });
        } else {
            requestPermissions(
                    new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, PermissionType.GPS.ordinal());
        }
    }

    private void enableMyLocationLayer() {
        // Either fine or coarse permission is enough to turn on the location layer.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Hides the map's built-in my-location button while still showing the device position.
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * @see #isMyLocation
     */
    private void moveToInitialPosition() {
        // From the detail screen the camera goes straight to the passed shop at zoom 17 and only
        // that shop is clustered; parentScreen must be non-null here.
        if (parentScreen.equals(ClassName.INSTANCE.getDetailShopFragmentName())) {
            googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            new LatLng(shop.getLatitude(), shop.getLongitude()), 17));

            addSingleShopToCluster();
        } else {
            // Otherwise the camera goes to the device location when requested and found, and falls
            // back to the first stored shop.
            if (isMyLocation) {
                LocationUtil.getInstance().getLocation(new LocationUtil.LocationUtilListener() {
                    @Override public void onLocation(Location location) {
                        if (location != null) {
                            lastLocation = location;
                            moveCameraToMyLocation(17);
                        } else {
                            moveCameraToFirstShop();
                        }
                    }
                });
            } else {
                moveCameraToFirstShop();
            }

            // Does not wait for the location callback above; all stored shops are clustered right
            // away.
            addAllShopsToCluster();
        }
    }

    /**
     * Resets the selected marker's icon, removes the cluster highlight and resizes the panel and a
     * 20dp bottom spacer, with the arguments in reverse order from the tap handlers and using the
     * last targetHeight. Runs on map taps, on an empty result and through the renderer callback.
     */
    private void clearSelection() {
        if (selectedMarker != null) {
            try { // 선택된 마커가 Cluster 되면서 Bitmap 의 reference 가 null 이 되는 경우가 있음
                selectedMarker.setIcon(
                    BitmapDescriptorFactory.fromResource(R.drawable.shop_map_icon_location_n));
            } catch (IllegalArgumentException e) {
                Timber.d("선택된 마커가 cluster 되면서 bitmap reference error");
            }

            AnimationUtil.resizeHeight(binding.infoLayout, 0, targetHeight);
            AnimationUtil.resizeHeight(binding.bottomSpacer,0, UnitConvertUtil.dpToPx(20, getActivity()));
        }

        if (clusterMarker != null) {
            clusterMarker.remove();
            AnimationUtil.resizeHeight(binding.infoLayout, 0, targetHeight);
            AnimationUtil.resizeHeight(binding.bottomSpacer, 0, UnitConvertUtil.dpToPx(20, getActivity()));
        }
    }

    /**
     * Same marker reset as clearSelection but leaves the panel size alone, because a new tap
     * resizes the panel right after.
     */
    private void clearSelectionMarkers() {
        if (selectedMarker != null) {
            try { // 선택된 마커가 Cluster 되면서 Bitmap 의 reference 가 null 이 되는 경우가 있음
                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.shop_map_icon_location_n));
            } catch (IllegalArgumentException e) {
                Timber.d("선택된 마커가 cluster 되면서 bitmap reference error");
            }
        }

        if (clusterMarker != null) {
            clusterMarker.remove();
        }
    }

    private void setupViews() {
        if (getActivity() instanceof FragmentContainerActivity) {
            binding.closeButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        }

        // When the area argument is present, its text with normalized spaces becomes the title;
        // trackLoadMore reads the same key.
        if (getArguments() != null && getArguments().getString("area") != null) {
            binding.titleText.setText(StringUtil.normalizeSpaces(getArguments().getString("area")));
        }

        // The detail screen passes a single shop, so nothing is loaded and the loading view is
        // hidden at once; any other parent gets a data state and starts loading by its own name.
        if (parentScreen.equals(ClassName.INSTANCE.getDetailShopFragmentName())) {
            binding.loadingView.setVisibility(View.GONE);
        } else {
            useShopLoader = true;
            initDataState();

            presenter.loadByType(parentScreen);
            presenter.updateLoadingState();
        }

        // The registration made here is undone in onDestroy.
        registerBus();
        initMapFragment();
        setupRecycler();
    }

    /**
     * Needs non-null arguments, which newInstance sets. A missing shop string gives a null shop,
     * which is only read for the detail parent.
     */
    private void readArguments() {
        parentScreen = getArguments().getString("parentScreen");

        Gson gson = new Gson();
        String raw = getArguments().getString("shop");
        shop = gson.fromJson(raw, Shop.class);

        isMyLocation = getArguments().getBoolean("isMyLocation");
    }

    private void registerBus() {
        bus.register(this);
    }

    private void initMapFragment() {
        // The map lives in a child fragment of this layout; onMapReady runs later, so googleMap
        // and clusterManager are null until then.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void setupClickListeners() {
        binding.closeButton.setOnClickListener(new com.veltevik.gelato.android.ui.helper.OnClickListener() {
            @Override public void onSafeClick(View v) {
                onBackPressed();
            }
        });

        // Replaces the listener set just above; it goes back only while an activity is attached.
        binding.closeButton.setOnClickListener(new com.veltevik.gelato.android.ui.helper.OnClickListener() {
            @Override public void onSafeClick(View v) {
                if (getActivity() != null) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Maps the parent screen name to one of three shared data states; any other name leaves
     * dataState null.
     */
    private void initDataState() {
        if (parentScreen.equals(ClassName.INSTANCE.getShopFragmentName())) {
            dataState = ShopHomeDataState.getInstance();
        } else if (parentScreen.equals(ClassName.INSTANCE.getShopSearchResultFragmentName())) {
            dataState = ShopSearchDataState.getInstance();
        } else if (parentScreen.equals(ClassName.INSTANCE.getShopRecommendFragmentName())) {
            dataState = ShopRecommendDataState.getInstance();
        }
    }

    private void setupRecycler() {
        // A tapped row logs the selection and opens the shop detail with its id and a fixed
        // referer; the lambda returns null to fit its function type.
        shopAdapter = new ShopMapRecyclerViewAdapter(shopId -> {
            trackShopSelected(shopId.toString());

            Bundle bundle = new Bundle();
            bundle.putLong("shopId", shopId);
            bundle.putString("referer", "MainShopMap");
            start(DetailShopFragment.newInstance(bundle));
            return null;
        });

        // A one-column vertical staggered grid, so the rows stack as a plain list.
        binding.itemList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        binding.itemList.setAdapter(shopAdapter);

        itemHeight = UnitConvertUtil.dpToPx(90, getActivity());
    }

    private void trackLocateClick() {
        analyticsHelper.logEvent("locate", null);
    }

    /**
     * Logs whether the location terms were agreed, then registers a GPS status listener. When GPS
     * turns on, it asks for terms agreement if needed and then requests a location and recenters;
     * GPS being turned off is ignored.
     */
    private void startLocationTracking() {
        trackMyLocation(GPSUtils.isGpsAgreed(), parentScreen);

        GPSUtils.addGpsStatusListener(new GPSUtils.OnGpsStatusListener() {
            @Override public void onGpsEnabled() {
                if (!GPSUtils.isGpsAgreed()) {
                    GelatoPopupManager popupManager = GelatoPopupManager.getInstance();
                    popupManager.setProcessor(new MethodProcessor() {
                        @Override public void execute() {
                            GPSUtils.setGpsAgreed(true, getActivity());
                            requestLocationAndCenter();
                        }

                        @Override public void cancel() { }
                    });

                    popupManager.showLocationTermsPopup(getActivity());
                } else {
                    requestLocationAndCenter();
                }
            }

            @Override public void onGpsDisabled() { }
        });
    }

    /**
     * No-op when there is no data state or it is empty; otherwise centers at zoom 17 on the stored
     * shop at index 0.
     */
    private void moveCameraToFirstShop() {
        if (dataState != null && dataState.getItemCount() > 0) {
            Shop shop = dataState.getItemOrNull(0);
            googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            new LatLng(shop.getLatitude(), shop.getLongitude()), 17));
        }
    }

    /**
     * Arguments should carry parentScreen, plus a shop JSON string for the detail parent;
     * isMyLocation is false when absent.
     */
    public static ShopMapFragment newInstance(Bundle arguments) {
        ShopMapFragment fragment = new ShopMapFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds the passed shop at most once, yet re-clusters on every call.
     */
    private void addSingleShopToCluster() {
        if (!clusteredShopIds.contains(shop.getId())) {
            ShopClusterItem clusterItem = new ShopClusterItem(shop);
            Timber.d("shopId: %d", shop.getId());
            clusterManager.addItem(clusterItem);
            clusteredShopIds.add(shop.getId());
        }

        clusterManager.cluster();
    }

    @Override public void onSupportVisible() {
        super.onSupportVisible();

        // Screen name depends on the previous fragment: MainShopMap when it is the shop home
        // fragment, ShopMap otherwise.
        if (getPreFragment() != null && getPreFragment().getClass().getSimpleName().equals(ClassName.INSTANCE.getShopFragmentName())) {
            analyticsHelper.logScreen(getActivity(), "MainShopMap");
        } else {
            analyticsHelper.logScreen(getActivity(), "ShopMap");
        }
    }

    @Override public void showEmptyState() {
        clearSelection();
    }

    @Override public void setLoading(boolean isLoading) {
        // Only hides the loading view; passing true changes nothing.
        if (!isLoading) {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * This view answers onMyLocationClick by starting location tracking.
     */
    @Override public void onMyLocationClick() {
        startLocationTracking();
    }

    /**
     * Finishes the whole host activity when it is a FragmentContainerActivity and pops this
     * fragment otherwise; the back press always counts as handled.
     */
    @Override public boolean onBackPressed() {
        analyticsHelper.logBack();

        if (getActivity() instanceof FragmentContainerActivity) {
            getActivity().finish();
        } else {
            pop();
        }

        return true;
    }

    @Override public FragmentAnimator getFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override public void showError(Throwable error) {

    }

    @Override public void loadMoreShops() {
        // A location-based list loads the next page by distance; an area list calls loadShops
        // instead and is tagged bizarea in analytics.
        if (isMyLocation) {
            trackLoadMore("distance");

            presenter.loadMoreShops();
        } else {
            trackLoadMore("bizarea");

            presenter.loadShops();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Restarts tracking only when the GPS settings screen returns OK.
        if (requestCode == MapActionCode.REQUEST_GPS_SETTING && resultCode == Activity.RESULT_OK) {
            startLocationTracking();
        }
    }

    @Override public void onAttach(Activity activity) {
        // Injection happens before super.onAttach, so analyticsHelper is set before any later
        // lifecycle call uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override public void onCameraIdle() {
        // Forwards to the cluster manager, which needs camera-idle events to re-cluster at the new
        // zoom.
        clusterManager.onCameraIdle();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, since setupViews and onMapReady depend on
        // parentScreen and shop.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_map, container, false);
        // Binds this fragment as the layout's contract, so the layout can call the contract's
        // methods.
        binding.setContract(this);
        return binding.getRoot();
    }

    @Override public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onLoadHomeShopEvent(LoadShopEvent event) {
        // Only HOME events reach the map, including the ones this fragment posts from showShops;
        // an empty page is skipped because addShops reads its first element.
        if (event.getEventType() == LoadShopEventType.HOME) {
            List<Shop> shops = event.getItems();

            if (shops.size() != 0) {
                addShops(shops);
            }
        }
    }

    @Override public void onMapClick(LatLng latLng) {
        clearSelection();
    }

    /**
     * Builds everything that needs the map in order: the cluster manager and renderer, the
     * location layer and listeners, and only then the initial camera and markers, because
     * moveToInitialPosition adds items to the cluster manager.
     */
    @Override public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        iconGenerator = new IconGenerator(getActivity());

        // Refreshes lastLocation in the background; the camera code below does not wait for it.
        LocationUtil.getInstance().getLocation(new LocationUtil.LocationUtilListener() {
            @Override public void onLocation(Location location) {
                if (location != null) {
                    lastLocation = location;
                }
            }
        });

        clusterManager = new ClusterManager<>(getActivity(), googleMap);
        // The renderer calls back into clearSelection; the lambda returns null to fit its function
        // type.
        clusterRenderer = new CustomRenderer<>(getActivity(), googleMap, clusterManager, () -> {
            clearSelection();
            return null;
        });

        clusterManager.setRenderer(clusterRenderer);
        enableMyLocationLayer();

        googleMap.setOnCameraIdleListener(clusterManager);
        // This call replaces the listener set on the line above, so the map reports idle to the
        // fragment, which forwards it to the cluster manager in onCameraIdle.
        googleMap.setOnCameraIdleListener(this);
        // From the detail screen, marker taps never reach the cluster manager, so its cluster and
        // item click callbacks do not fire there.
        if (useShopLoader) {
            googleMap.setOnMarkerClickListener(clusterManager);
        }
        googleMap.setOnMapClickListener(this);

        clusterManager.setOnClusterClickListener((ClusterManager.OnClusterClickListener<ShopClusterItem>) this);
        clusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<ShopClusterItem>) this);

        moveToInitialPosition();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the request code and results to the permission manager, with ensureGpsEnabled as
        // the follow-up action.
        PermissionManager.handleLocationPermissionResult((AppCompatActivity) getActivity(), () -> {
            ensureGpsEnabled();
        }, requestCode, grantResults);
    }

    @Override public void onResume() {
        super.onResume();

        // Each resume refreshes lastLocation, so a later recenter uses a recent fix.
        LocationUtil.getInstance().getLocation(new LocationUtil.LocationUtilListener() {
            @Override public void onLocation(Location location) {
                if (location != null) {
                    lastLocation = location;
                }
            }
        });
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupClickListeners();
    }

    private void trackShopSelected(String key) {
        StandardEvent standardEvent = new StandardEvent.Builder()
                .setItemCategory("shop")
                .setItemId(key)
                .build();

        analyticsHelper.logEvent("select_content", new AnalyticsBuilder()
                .setEvent(standardEvent).build());
    }

    /**
     * Adds each shop as a new cluster item and re-clusters once. Before the map is ready nothing
     * is added, and moveToInitialPosition later adds the stored shops. The log call expects a
     * non-empty list.
     */
    private void addShops(List<Shop> shops) {
        Timber.d("shops.firstId: %d", shops.get(0).getId());

        if (clusterManager != null) {
            for (Shop shop : shops) {
                ShopClusterItem clusterItem = new ShopClusterItem(shop);
                clusterManager.addItem(clusterItem);
            }

            clusterManager.cluster();
        }
    }

    @Override public void showShops(List<Shop> shops, Long totalCount) {
        // The loading state is refreshed before the null checks, so it runs even for a null page.
        presenter.updateLoadingState();

        // Null shops or no data state: nothing is stored and no event is posted.
        if (dataState != null && shops != null) {
            dataState.addItems(shops);

            // Only the home list listens for HOME events; other lists' maps add the page directly.
            if (dataState != ShopHomeDataState.getInstance()) {
                addShops(shops);
                return;
            }
            // For the home list the page goes out as a HOME event with the total count; this
            // fragment receives it too through onLoadHomeShopEvent, which adds the shops to the
            // map.
            bus.post(LoadShopEvent.builder()

                    .setItems(shops).setEventType(LoadShopEventType.HOME)
                    .setTotalCount(totalCount).build());
        }
    }

    /**
     * Logs a load-more event with the given category, the area argument as search term and the
     * current address, under the MainShopMap screen.
     */
    private void trackLoadMore(String key) {
        LoadEvent loadEvent = new LoadEvent.Builder()
                .setSearchCategory(key)
                .setSearchTerm(getArguments().getString("area"))
                .setLocation(GPSUtils.getCurrentAddress())
                .build();

        analyticsHelper.logEventWithScreen("shop_load_more", new AnalyticsBuilder()
                .setEvent(loadEvent).build(), getActivity(), "MainShopMap");
    }

    /**
     * Clears earlier highlights and draws a selected-style marker showing the cluster size over
     * the cluster. Then it opens the list panel, sized to the cluster, and fills it with the
     * cluster's shops.
     */
    @Override
    public boolean onClusterClick(Cluster<ShopClusterItem> cluster) {
        clearSelectionMarkers();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(cluster.getPosition());
        // A transparent background, so only the inflated cluster layout shows in the generated
        // icon.
        iconGenerator.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.common_transparent));

        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.custom_cluster, null);
        TextView textView = (TextView) linearLayout.getChildAt(0);
        SelectorManager.setAllSelected(linearLayout, true);

        textView.setText(String.valueOf(cluster.getSize()));
        iconGenerator.setContentView(linearLayout);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));

        clusterMarker = googleMap.addMarker(markerOptions);

        int clusterSize = cluster.getSize();
        // Panel height is one row per shop, capped at three: a cluster of 2 gives 2 × itemHeight,
        // and a cluster of 7 gives 3 × itemHeight, with the remaining rows scrolling.
        if (clusterSize <= 2) {
            targetHeight = clusterSize * itemHeight;
        } else {
            targetHeight = 3 * itemHeight;
        }

        // Opens the panel to targetHeight and the spacer from 20dp; clearSelection passes the same
        // values in reverse order.
        AnimationUtil.resizeHeight(binding.infoLayout, targetHeight, 0);
        AnimationUtil.resizeHeight(binding.bottomSpacer,
            UnitConvertUtil.dpToPx(20, getActivity()), 0);

        // Replaces the panel contents rather than appending, then scrolls back to the top.
        shopAdapter.clearShops();
        shopItems.clear();

        for (ShopClusterItem clusterItem : cluster.getItems()) {
            shopItems.add(clusterItem.getShop());
        }

        shopAdapter.addShops(shopItems);
        shopAdapter.notifyDataSetChanged();
        binding.itemList.scrollToPosition(0);

        trackLocateClick();
        // Returning false lets the map also run its default marker-click handling.
        return false;
    }

    @Override
    public boolean onClusterItemClick(ShopClusterItem clusterItem) {
        clearSelectionMarkers();

        // Looks up this item's rendered marker and gives it the focused icon; clearSelection later
        // restores the normal icon.
        selectedMarker = clusterRenderer.getMarker(clusterItem);
        selectedMarker.setIcon(
            BitmapDescriptorFactory.fromResource(R.drawable.shop_map_icon_location_f));

        // A single shop needs exactly one row.
        targetHeight = itemHeight;

        Timber.d("targetHeight: %d", targetHeight);

        AnimationUtil.resizeHeight(binding.infoLayout, targetHeight, 0);
        AnimationUtil.resizeHeight(binding.bottomSpacer, UnitConvertUtil.dpToPx(20, getActivity()), 0);

        shopAdapter.clearShops();
        shopItems.clear();
        shopItems.add(clusterItem.getShop());

        shopAdapter.addShops(shopItems);
        shopAdapter.notifyDataSetChanged();
        binding.itemList.scrollToPosition(0);

        trackLocateClick();
        return false;
    }

    /**
     * No-op without a known location; a null zoom moves the center but keeps the current zoom
     * level.
     */
    private void moveCameraToMyLocation(Integer zoom) {
        if (lastLocation != null) {
            if (zoom != null) {
                googleMap.moveCamera(
        CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(),
            lastLocation.getLongitude()), zoom));
            } else {
                googleMap.moveCamera(
        CameraUpdateFactory.newLatLng(new LatLng(lastLocation.getLatitude(),
                    lastLocation.getLongitude())));
            }
        }
    }

    /**
     * Logs a myloc event that carries whether the location terms were agreed.
     */
    private void trackMyLocation(boolean isAgree, String key) {
        LocationEvent locationEvent = new LocationEvent.Builder()
                .setAgree(isAgree).build();

        analyticsHelper.logEvent("myloc", new AnalyticsBuilder()
                .setEvent(locationEvent).build());
    }
}
