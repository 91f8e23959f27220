/*
 * Lists area categories and marks as selected both the tapped category and any category containing
 * the current area. A tap unselects the previously selected row, selects this one, and calls the
 * host activity so that it loads that category's areas into the area list. The click handler casts
 * the constructor's context, so that context must be a ShopCategoryAreaSelectActivity.
 */
package com.veltevik.gelato.android.shop.location.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.BizAreaUtil;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.shop.dto.BizAreaCategory;
import com.veltevik.gelato.android.shop.location.view.ShopCategoryAreaSelectActivity;
import com.veltevik.gelato.android.shop.location.view.ShopCategoryRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShopCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ShopCategoryRecyclerViewHolder> {

    /**
     * Filled once in the constructor, and the adapter has no method that changes it afterwards.
     */
    private List<BizAreaCategory> categories;
    private Context context;

    /**
     * Set by taps, and also by the first bound row that holds the current area when no row has
     * been recorded yet.
     */
    private ShopCategoryRecyclerViewHolder selectedHolder;

    public ShopCategoryRecyclerViewAdapter(Context context, Collection<BizAreaCategory> areaMap) {
        this.categories = new ArrayList<>();
        this.context = context;
        categories.addAll(areaMap);
    }

    @NonNull
    @Override
    public ShopCategoryRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_category_recycler_view_item, parent, false);
        return new ShopCategoryRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShopCategoryRecyclerViewHolder holder, final int position) {
        BizAreaCategory bizArea = categories.get(position);
        holder.getBinding().textView.setText(StringUtil.normalizeSpaces(bizArea.getName()));
        // Recycled holders may keep an earlier selection, so each bind starts from unselected.
        holder.itemView.setSelected(false);
        // Every bind sets a new listener, replacing the one left from the holder's previous
        // position.
        holder.getBinding().relativeLayout.setOnClickListener(view -> {
            if (selectedHolder != null) {
                selectedHolder.itemView.setSelected(false);
            }
            holder.itemView.setSelected(true);
            selectedHolder = holder;

            ((ShopCategoryAreaSelectActivity) context).showAreasForCategory(categories.get(position).getId(), categories.get(position).getName());
        });

        // Mark the category that contains the currently chosen area
        if(bizArea.hasBizArea(BizAreaUtil.getCurrentBizAreaId())) {
            // Only the first matching row is recorded, so the next tap unselects that row. A row
            // selected earlier by a tap is kept as selectedHolder.
            if(selectedHolder == null) {
                selectedHolder = holder;
            }
            holder.itemView.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
