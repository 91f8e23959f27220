/*
 * Holds the container and text views of one shop row, looked up once in the constructor, so the
 * adapter can fill them without repeated view searches.
 */
package com.veltevik.gelato.android.shop.map.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.gelato.android.R;

public class ShopMapRecyclerViewHolder extends RecyclerView.ViewHolder {

    public View container;
    public TextView titleView;
    public TextView subtitleView;
    public TextView priceView;
    public TextView distanceView;
    public TextView ratingView;

    public ShopMapRecyclerViewHolder(View view) {
        super(view);

        container = view.findViewById(R.id.container);
        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.sub_title);
        priceView = (TextView) view.findViewById(R.id.price);
        distanceView = (TextView) view.findViewById(R.id.distance);
        // The rating text is found under the points id.
        ratingView = (TextView) view.findViewById(R.id.points);
    }
}
