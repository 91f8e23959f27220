/*
 * Binds a list of shops to rows of a RecyclerView and forwards row clicks, as the shop id, to the
 * callback passed to the constructor. Callers fill the list with addShops and empty it with
 * clearShops. Neither method calls a notify method, so rows are refreshed only when the caller
 * notifies the adapter itself. Each bind sets every view property in both branches, because
 * recycled holders keep the values set for the previous row.
 */
package com.veltevik.gelato.android.shop.map.module;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.map.view.ShopMapRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ShopMapRecyclerViewAdapter extends RecyclerView.Adapter<ShopMapRecyclerViewHolder> {

    /**
     * Owned by the adapter and changed only through addShops and clearShops; getItemCount reads
     * its size.
     */
    private List<Shop> shops = new ArrayList<>();
    private Function1<Long, Unit> onItemClickListener;

    public ShopMapRecyclerViewAdapter(Function1<Long, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ShopMapRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_map_recycler_view, parent, false);


        return new ShopMapRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopMapRecyclerViewHolder holder, int position) {
        // The position comes from RecyclerView and stays within range only while the list matches
        // the count last reported to it.
        Shop shop = this.shops.get(position);

        holder.subtitleView.setText(StringUtil.normalizeSpaces(shop.getName()));
        holder.distanceView.setText(shop.getBizAreasString());

        // 가격 정보 유무에 따른 표시 처리
        if (!shop.isTitlePriceExists()) {
            // Without a title price, the rating view shows a grey placeholder at 13dp and the
            // price view is hidden. The else branch resets the colour, the 17dp size and the
            // visibility so that a reused holder never keeps the placeholder style.
            holder.ratingView.setTextColor(Color.parseColor("#c8c8c8"));
            holder.ratingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            holder.ratingView.setText("가격 정보 없음");
            holder.priceView.setVisibility(View.GONE);
        } else {
            holder.ratingView.setTextColor(Color.parseColor("#ff8888"));
            holder.ratingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            holder.ratingView.setText(shop.getTitlePriceFormatted());
            holder.priceView.setVisibility(View.VISIBLE);
        }

        // With no distance, the title is cleared and the container hidden; otherwise the distance
        // goes through intValue, is formatted, and gets the suffix.
        if (shop.getDistance() == null) {
            holder.titleView.setText("");
            holder.container.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(StringUtil.formatDistance(shop.getDistance().intValue()) + " 이내");
            holder.container.setVisibility(View.VISIBLE);
        }

        // Each bind replaces the listener, so a click reports the id of the shop bound most
        // recently to this holder.
        holder.itemView.setOnClickListener(v -> {
            Unit unused = onItemClickListener.invoke(shop.getId());
        });
    }

    @Override
    public int getItemCount() {
        return this.shops.size();
    }

    /**
     * Appends after existing items without removing duplicates, so loading page after page keeps
     * the earlier rows.
     */
    public void addShops(List<Shop> responseShopList) {
        shops.addAll(responseShopList);
    }

    public void clearShops() {
        shops.clear();
    }
}
