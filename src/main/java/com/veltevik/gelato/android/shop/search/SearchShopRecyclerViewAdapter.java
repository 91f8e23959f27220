/*
 * Backs a list of search hits, each a shop or a business area, and reports taps through a
 * three-argument callback. Callers fill it with addItems and setKeyword, then onBindViewHolder
 * hands each row's item and the shared keyword to a SearchShopRecyclerViewHolder, which draws it.
 * refresh empties the list and redraws it.
 */
package com.veltevik.gelato.android.shop.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.CustomRecyclerViewAdapter;
import com.veltevik.gelato.android.shop.dto.SearchShop;
import com.veltevik.gelato.android.shop.dto.SearchShopType;
import com.veltevik.gelato.android.ui.helper.OnClickListener;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class SearchShopRecyclerViewAdapter extends CustomRecyclerViewAdapter<SearchShopRecyclerViewHolder> {
    /**
     * Results accumulate here across pages, because addItems appends; only clearItems or refresh
     * empties the list.
     */
    private List<SearchShop> items = new ArrayList<>();
    private String keyword;
    /**
     * Receives the type ordinal, the id and the name of the tapped row's item.
     */
    private Function3<Integer, Long, String, Unit> onClick;

    public SearchShopRecyclerViewAdapter(FirebaseAnalyticsHelper firebaseAnalyticsHelper, Function3<Integer, Long, String, Unit> onClick){
        this.onClick = onClick;
    }

    public void refresh(){
        // clearItems alone does not notify the RecyclerView, so refresh pairs it with a full
        // redraw.
        clearItems();
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
    }

    public boolean hasItems() {
        return items.size() != 0;
    }

    @Override
    public void onBindViewHolder(SearchShopRecyclerViewHolder holder, final int position) {
        // The item and the keyword must both be set before bindText, which reads them.
        holder.setSearchShop(items.get(position));
        holder.setKeyword(keyword);
        holder.bindText();
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A BIZAREA item sends that type's ordinal; an item of any other type is sent with
                // the SHOP ordinal.
                if(items.get(position).getType() == SearchShopType.BIZAREA){
                    onClick.invoke(SearchShopType.BIZAREA.ordinal(), items.get(position).getId(), items.get(position).getName());
                }else{
                    onClick.invoke(SearchShopType.SHOP.ordinal(), items.get(position).getId(), items.get(position).getName());
                }
            }
        });
    }

    @Override
    public SearchShopRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_shop_view_item, parent, false);
        return new SearchShopRecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This does not notify the RecyclerView, so the caller must trigger a redraw after adding.
     */
    public void addItems(List<SearchShop> searchShops) {
        items.addAll(searchShops);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
