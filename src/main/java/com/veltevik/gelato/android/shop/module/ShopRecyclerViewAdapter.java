/*
 * Adapts a BaseDataState of shops to a RecyclerView with four row kinds: a header, a plain footer,
 * a distance footer and shop rows. getItemViewType asks the data state whether a position is a
 * header or a footer and returns a negative code for it. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills shop rows and wires their clicks to the EventListener. Footer
 * height and bus are read only when a row is created, so their setters must run before rows exist
 * for the values to reach them.
 */
package com.veltevik.gelato.android.shop.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.squareup.otto.Bus;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.GelatoRecyclerViewAdapter;
import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.view.ShopDistanceFooterItemHolder;
import com.veltevik.gelato.android.shop.view.ShopFooterItemHolder;
import com.veltevik.gelato.android.shop.view.ShopHeaderItemHolder;
import com.veltevik.gelato.android.shop.view.ShopItemViewHolder;
import com.veltevik.gelato.android.ui.helper.OnClickListener;

public class ShopRecyclerViewAdapter extends GelatoRecyclerViewAdapter<RecyclerView.ViewHolder, Shop> {
    /**
     * Selects the distance footer instead of the plain one, and is passed to every shop row's
     * bind.
     */
    protected boolean distanceEnabled;

    protected EventListener listener;

    protected int headerHeight;
    protected int footerHeight;

    protected Bus bus;

    /**
     * Last distance footer created; refreshDistanceFooter reaches only this one, and the field
     * stays null until a -666 row is built.
     */
    private ShopDistanceFooterItemHolder distanceFooterHolder = null;

    private RequestManager requestManager;

    public ShopRecyclerViewAdapter(RequestManager requestManager, BaseDataState<Shop> dataState) {
        this.requestManager = requestManager;
        this.dataState = dataState;
    }

    public ShopRecyclerViewAdapter setDistanceEnabled(boolean distanceEnabled) {
        this.distanceEnabled = distanceEnabled;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        switch (viewType) {
            case -999: // header
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shop_list_view_header_item, parent, false);

                ShopHeaderItemHolder headerHolder = new ShopHeaderItemHolder(view);
                // Height is applied here and again on each bind, so a later setHeaderHeight
                // reaches headers when they are next bound.
                headerHolder.setHeight(headerHeight);

                holder = headerHolder;
                break;
            case -888: // footer
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shop_list_view_footer_item, parent, false);

                ShopFooterItemHolder footerHolder = new ShopFooterItemHolder(view);
                // Footer height is read only here, so changing it later does not resize a footer
                // holder that already exists.
                footerHolder.setHeight(footerHeight);

                holder = footerHolder;
                break;
            case -666: // distance footer
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shop_list_view_distance_footer_item, parent, false);

                distanceFooterHolder = new ShopDistanceFooterItemHolder(view);
                // Receives the bus set at this moment; a later setBus is not passed on to this
                // holder.
                distanceFooterHolder.registerBus(this.bus);

                holder = distanceFooterHolder;

                break;

            // Covers -777 and any other code, each inflated as a shop row.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
                holder = new ShopItemViewHolder(view, requestManager);

                break;
        }

        return holder;
    }

    @Override
    public void reload() {
        // Clears the shared data state, so any other adapter built on the same state loses its
        // items too.
        this.dataState.clearAll();

        this.notifyDataSetChangedSafely();
    }

    public ShopRecyclerViewAdapter setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
        return this;
    }

    public ShopRecyclerViewAdapter setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        return this;
    }

    public void addEmptyItem() {
        // Adds at most one footer: a second call while a footer exists does nothing.
        if (this.dataState.getFooterCount() > 0) {
            return;
        }

        Shop footer = new Shop();
        footer.setId(BaseDataState.FOOTER_ID);

        this.dataState.addFooter(footer);

        this.notifyNextItemsInserted();
    }

    public void refreshDistanceFooter() {
        // Does nothing until a distance footer row has been created.
        if (distanceFooterHolder != null) {
            this.distanceFooterHolder.updateDistanceLabels();
        }
    }

    public ShopRecyclerViewAdapter setEventListener(EventListener listener) {
        this.listener = listener;

        return this;
    }

    public ShopRecyclerViewAdapter setBus(Bus bus) {
        this.bus = bus;

        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case -999: // header
                ((ShopHeaderItemHolder) holder).setHeight(this.headerHeight);
                break;

            case -888: // footer
            case -666: // distance footer
                break;

            default:
                final ShopItemViewHolder h = (ShopItemViewHolder) holder;
                final Shop item = this.dataState.getItemAt(position);

                h.setShop(item);
                h.bind(distanceEnabled);

                // The last shop hides its footer area, and every other row shows it.
                if (this.dataState.isLastItem(item)) {
                    h.setFooterVisible(false);
                } else {
                    h.setFooterVisible(true);
                }

                // Both the row and its footer open the same shop; the listener must be set by
                // then, or the click throws NullPointerException on the null listener.
                h.getBinding().rootLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        listener.onShopClick(item);
                    }
                });

                h.getBinding().footerLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        listener.onShopClick(item);
                    }
                });

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so a position reported as both header and footer renders as
        // a header.
        if (this.dataState.isHeaderPosition(position)) {
            return -999;
        }

        if (this.dataState.isFooterPosition(position)) {
            // Distance mode swaps the footer layout: -666 with it, -888 without.
            if (distanceEnabled) {
                return -666;
            }

            return -888;
        }

        // regular shop item
        return -777;
    }

    public interface EventListener {
        void onShopClick(Shop item);
    }
}
