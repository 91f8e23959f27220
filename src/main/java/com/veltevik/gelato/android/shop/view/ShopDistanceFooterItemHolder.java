/*
 * Shows the row of distance choices in the shop list footer. The label at each child position
 * comes from LocationUtils for the current region. Tapping a choice selects it and posts a
 * SelectDistanceEvent on the shared bus. After registerBus, a SelectMyLocationEvent rebuilds the
 * labels and resets the selection to the region default.
 */
package com.veltevik.gelato.android.shop.view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.font.FontCache;
import com.veltevik.gelato.android.common.view.span.CustomTypefaceSpan;
import com.veltevik.gelato.android.databinding.ShopListViewDistanceFooterItemBinding;
import com.veltevik.gelato.android.shop.SelectMyLocationEvent;
import com.veltevik.gelato.android.shop.event.SelectDistanceEvent;
import com.veltevik.gelato.android.shop.utils.LocationUtils;

public class ShopDistanceFooterItemHolder extends RecyclerView.ViewHolder {
    private ShopListViewDistanceFooterItemBinding binding;

    public ShopDistanceFooterItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        initView();
    }

    private void setupClickListeners() {
        for (int i = 0; i < binding.footerLayout.getChildCount(); i++) {
            // Copied into an effectively final local so each lambda keeps its own position.
            int index = i;

            TextView distanceText = (TextView) binding.footerLayout.getChildAt(i);
            distanceText.setOnClickListener(null);
            distanceText.setOnClickListener(view -> {
                // Tapping the choice that is already selected posts nothing.
                if (distanceText.isSelected()) {
                    return;
                }
                clearSelection();
                distanceText.setSelected(true);
                // The event carries the entry for the region current at tap time, not the one
                // present when the labels were built.
                BusProvider.getBus().post(new SelectDistanceEvent(LocationUtils.getDistance(index)));
            });
        }
    }

    private void clearSelection() {
        for (int i = 0; i < binding.footerLayout.getChildCount(); i++) {
            TextView distanceText = (TextView) binding.footerLayout.getChildAt(i);
            if (distanceText.isSelected()) {
                distanceText.setSelected(false);
            }
        }
    }

    public void initView() {
        // setSpan throws IndexOutOfBoundsException if the label text is shorter than 10
        // characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(binding.distanceLabel.getText());
        // bold font over characters 5 to 10 of the label
        builder.setSpan(new CustomTypefaceSpan("NotoSans-Bold.otf",
                FontCache.loadTypeface("fonts/NotoSans-Bold.otf", binding.getRoot().getContext())), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.distanceLabel.setText(builder);

        updateDistanceLabels();
        setupClickListeners();
    }

    public void updateDistanceLabels() {
        // The guard lets updateDistanceLabels be called on a holder whose binding failed.
        if(binding == null) return;

        for (int i = 0; i < binding.footerLayout.getChildCount(); i++) {
            TextView distanceText = (TextView) binding.footerLayout.getChildAt(i);
            LocationUtils.LocationDistance display = LocationUtils.getDistance(i);
            distanceText.setText(display.getDisplayName());

            // Only the region default index is selected, so each refresh drops any earlier user
            // selection. The footer must have at most four children, or getDistance throws.
            if (LocationUtils.getCurrentDistanceIndex() == i) {
                distanceText.setSelected(true);
            } else {
                distanceText.setSelected(false);
            }
        }
    }

    @Subscribe
    public void onSelectMyLocation(SelectMyLocationEvent event) {
        updateDistanceLabels();
    }

    /**
     * The holder does not unregister itself, so the caller owns its bus registration.
     */
    public void registerBus(Bus bus) {
        bus.register(this);
    }

}
