/*
 * Screen where the user picks a business area from a category list and an area list, or switches
 * to browsing by current location. onCreate injects dependencies, binds the layout, reads the
 * intent extras and then builds the views, so loadType and firstEnter are known before styling and
 * the location toggle are applied. Picking an area logs a filter analytics event, posts a
 * SelectBizAreaEvent on the bus and closes the screen. Choosing my location first goes through the
 * location terms agreement and the permission checks, then posts SelectMyLocationEvent and closes
 * the screen.
 */
package com.veltevik.gelato.android.shop.location.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.otto.Bus;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.dialog.GelatoPopupManager;
import com.veltevik.gelato.android.common.module.map.GPSUtils;
import com.veltevik.gelato.android.common.utils.BizAreaUtil;
import com.veltevik.gelato.android.common.utils.WindowUtil;
import com.veltevik.gelato.android.common.utils.permission.PermissionManager;
import com.veltevik.gelato.android.common.utils.permission.PermissionType;
import com.veltevik.gelato.android.databinding.ShopCategoryAreaSelectActivityBinding;
import com.veltevik.gelato.android.shop.SelectMyLocationEvent;
import com.veltevik.gelato.android.shop.ShopLoadType;
import com.veltevik.gelato.android.shop.constant.MapActionCode;
import com.veltevik.gelato.android.shop.dto.BizArea;
import com.veltevik.gelato.android.shop.dto.BizAreaCategory;
import com.veltevik.gelato.android.shop.event.SelectBizAreaEvent;
import com.veltevik.gelato.android.shop.location.contract.ShopCategoryAreaSelectContract;
import com.veltevik.gelato.android.shop.location.module.ShopAreaRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.location.module.ShopCategoryRecyclerViewAdapter;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.utils.analytics.AnalyticsBuilder;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.analytics.model.FilterEvent;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class ShopCategoryAreaSelectActivity extends BaseActivity implements ShopCategoryAreaSelectContract.View, ShopAreaRecyclerViewAdapter.EventListener {

    /**
     * Set from the isFirstEnter extra. It turns on the full-screen styling and the result code set
     * in finish.
     */
    private boolean firstEnter;
    /**
     * Parsed from the curLocationAction extra. GPS means the screen was opened while browsing by
     * location.
     */
    private ShopLoadType loadType;
    private ShopCategoryAreaSelectActivityBinding binding;
    private ShopAreaRecyclerViewAdapter areaAdapter;
    private ShopCategoryRecyclerViewAdapter categoryAdapter;
    private Bus bus;

    @Inject
    FirebaseAnalyticsHelper analyticsHelper;

    /**
     * Posts the choice on the shared bus before leaving the screen.
     */
    private void sendSelectMyLocationEvent() {
        BusProvider.getBus().post(new SelectMyLocationEvent());
        onBackPressed();
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.shop_category_area_select_activity);
        binding.setView(this);
    }

    /**
     * There are three outcomes. With agreement and permission, the event is sent at once. With
     * agreement but no permission, fine location is requested, and the answer arrives in
     * onRequestPermissionsResult with the GPS ordinal as request code. Without agreement, the
     * terms popup is shown first.
     */
    private void requestLocation() {
        if (GPSUtils.isGpsAgreed()) {
            if (GPSUtils.isLocationPermissionGranted(this)) {
                sendSelectMyLocationEvent();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PermissionType.GPS.ordinal());
            }
        } else {
            // Ask for location terms agreement before requesting the permission
            GelatoPopupManager gelatoPopupManager = GelatoPopupManager.getInstance();
            // execute records the agreement and then repeats the permission branch above. cancel
            // leaves the screen as it is.
            gelatoPopupManager.setProcessor(new MethodProcessor() {
                @Override
                public void execute() {
                    GPSUtils.setGpsAgreed(true, ShopCategoryAreaSelectActivity.this);
                    if (GPSUtils.isLocationPermissionGranted(ShopCategoryAreaSelectActivity.this)) {
                        sendSelectMyLocationEvent();
                    } else {
                        ActivityCompat.requestPermissions(ShopCategoryAreaSelectActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                PermissionType.GPS.ordinal());
                    }
                }

                @Override
                public void cancel() {
                }
            });
            gelatoPopupManager.showLocationTermsPopup(this);
        }
    }

    private void listenGpsStatus() {
        // Once GPS reports enabled after the settings screen returned OK, the location request is
        // retried.
        GPSUtils.addGpsStatusListener(new GPSUtils.OnGpsStatusListener() {
            @Override
            public void onGpsEnabled() {
                requestLocation();
            }

            @Override
            public void onGpsDisabled() {

            }
        });
    }

    /**
     * Order matters here: the bus must exist before any area tap posts on it, and the area adapter
     * must exist before updateLocationToggle sets its highlight flag.
     */
    private void initViews() {
        initBus();
        applyFirstEnterStyle();
        initCategoryList();
        initAreaList();
        updateLocationToggle();
    }

    private void initAreaList() {
        areaAdapter = new ShopAreaRecyclerViewAdapter();
        areaAdapter.setEventListener(this);
        // Starts with the areas of the category that holds the current area. If there is no such
        // category, the list stays empty until a category is tapped.
        BizAreaCategory category = BizAreaUtil.findCurrentCategory();
        if (category != null) {
            areaAdapter.setAreas(category.getBizAreaMap().values());
        }
        // A staggered grid with one column lays the rows out as a plain vertical list.
        binding.recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView1.setAdapter(areaAdapter);
    }

    private void initCategoryList() {
        categoryAdapter = new ShopCategoryRecyclerViewAdapter(this, BizAreaUtil.categories.values());
        binding.recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView2.setAdapter(categoryAdapter);
    }

    private void initBus() {
        bus = BusProvider.getBus();
    }

    private void applyFirstEnterStyle() {
        if (firstEnter) {
            binding.textView05.setTextColor(Color.WHITE);
            binding.textView04.setBackgroundColor(Color.BLACK);
            binding.textView01.setVisibility(View.VISIBLE);
            binding.imageView1.setBackgroundResource(R.drawable.common_bt_close_white);
            WindowUtil.setFullScreen(this, true);
        }
    }

    private void updateLocationToggle() {
        // Both the toggle text and the area highlight follow loadType. In GPS mode, the current
        // area row is drawn unselected.
        binding.textView02.setSelected(loadType == ShopLoadType.GPS);
        if (binding.textView02.isSelected()) {
            binding.textView03.setText("현재 내 주변의 네일샵");
            areaAdapter.setHighlightCurrent(false);
        } else {
            binding.textView03.setText("현재 내 주변 기준으로 보기");
            areaAdapter.setHighlightCurrent(true);
        }
    }

    @Override
    public void finish() {
        if (firstEnter) {
            // This result code is set only for the first-entry flow.
            setResult(20002);
        }
        super.finish();
        // Called after finish so that no closing animation plays.
        overridePendingTransition(0, 0);
    }

    @Override
    public void selectMyLocation() {
        sendSelectMyLocationEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK from the location settings screen starts listening. Every other request code
        // or result is ignored.
        if (requestCode == MapActionCode.REQUEST_LOCATION_SETTINGS) {
            if (resultCode == RESULT_OK) {
                listenGpsStatus();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger.android expects for activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initBinding();
        // readIntentExtras writes the title text, so it needs binding to exist. It must also run
        // before initViews, which reads loadType and firstEnter.
        readIntentExtras(savedInstanceState);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionManager receives the request code and the results, plus two callbacks: one
        // sends the my-location event and the other is empty.
        PermissionManager.handleLocationPermissionResultWithFail(this, () ->
                sendSelectMyLocationEvent(), () -> {
        }, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analyticsHelper.logScreen(this, "MainShopSite");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void readIntentExtras(Bundle savedInstanceState) {
        // valueOf throws if the extra is missing or names no ShopLoadType constant, so callers
        // must always pass curLocationAction.
        loadType = ShopLoadType.valueOf(getIntent().getStringExtra("curLocationAction"));
        firstEnter = getIntent().getBooleanExtra("isFirstEnter", false);
        binding.textView05.setText("지역 선택");
    }

    @Override
    public void close() {
        onBackPressed();
    }

    /**
     * Called from the category adapter's click handler. The category's area map is read directly,
     * so getCategory must find a category for the id.
     */
    public void showAreasForCategory(Long id, String name) {
        BizAreaCategory category = BizAreaUtil.getCategory(id);
        areaAdapter.setAreas(category.getBizAreaMap().values());
    }

    @Override
    public void onAreaSelected(BizArea bizArea) {
        sendFilterAnalytics(bizArea.getName());
        bus.post(SelectBizAreaEvent.builder().setBizArea(bizArea).build());
        onBackPressed();
    }

    private void sendFilterAnalytics(String filterName) {
        FilterEvent filterEvent = new FilterEvent.Builder().setFilterName(filterName).build();
        analyticsHelper.logEvent("filter", new AnalyticsBuilder().setEvent(filterEvent).build());
    }
}
