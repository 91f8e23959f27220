/*
 * Shows designs from a BaseDataState in a masonry list whose header, item and footer sections map
 * to adapter positions. getItemViewType gives each position a view type: FOOTER_ID or CAROUSEL_ID
 * cast to int for those rows, and -777 for design items. A design tile is as wide as half the
 * screen, and its height follows the image's aspect ratio before Glide loads the image. Carousel
 * and footer rows span every column, through a span lookup for grid layouts or full-span params
 * for staggered layouts. Clicks go to the EventListener given to setEventListener.
 */
package com.veltevik.gelato.android.design.module.masonry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.dto.BaseImage;
import com.veltevik.gelato.android.common.module.GelatoRecyclerViewAdapter;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignAbstract;
import com.veltevik.gelato.android.design.module.BaseDataState;
import com.veltevik.gelato.android.ui.helper.OnClickListener;
import com.veltevik.gelato.android.utils.BaseRequestListener;
import com.veltevik.gelato.android.utils.ScreenUtils;

import timber.log.Timber;

public class DesignRecyclerViewAdapter extends GelatoRecyclerViewAdapter<RecyclerView.ViewHolder, DesignAbstract> {
    protected final Context context;


    /**
     * Half the screen width in pixels, computed once at construction; each tile's width and height
     * derive from it.
     */
    private final int columnWidth;

    private RequestManager requestManager;

    public DesignRecyclerViewAdapter(Context context, RequestManager requestManager, BaseDataState<DesignAbstract> dataSet) {
        this.context = context;
        this.requestManager = requestManager;
        this.columnWidth = ScreenUtils.INSTANCE.getScreenWidth() / 2;
        this.dataState = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every other view type, -777 and the carousel type included, gets a design item holder;
        // DesignWithCarouselRecyclerViewAdapter handles the carousel type before this point.
        if(viewType == BaseDataState.FOOTER_ID.intValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_footer, (ViewGroup)parent, false);
            return new DesignFooterItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_item, (ViewGroup)parent, false);
            return new DesignItemViewHolder(view);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        super.onViewRecycled(holder);
        // Only design tiles have an image to reset; footer and carousel holders pass through
        // unchanged.
        if (holder instanceof DesignItemViewHolder) {
            ((DesignItemViewHolder) holder).centerImage(); // 이미지 뷰 포지션 초기화
        }
    }

    /**
     * Appends a FOOTER_ID row, which getItemViewType then reports for the position right after the
     * last item.
     */
    public void addFooterItem() {
        Design design = new Design();
        design.setId(BaseDataState.FOOTER_ID);
        this.dataState.addFooter(design);
        this.notifyNextItemsInserted();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid managers get a span lookup; staggered layouts get full span in onViewAttachedToWindow instead.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager)manager;
            // The lookup asks getItemViewType for each position, so it follows data changes
            // without being set again.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // carousel and footer rows take the whole width
                    return DesignRecyclerViewAdapter.this.getItemViewType(position) != BaseDataState.CAROUSEL_ID.intValue() && DesignRecyclerViewAdapter.this.getItemViewType(position) != BaseDataState.FOOTER_ID.intValue() ? 1 : gridManager.getSpanCount();
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // -777 marks a design item; footer and carousel positions bind nothing here.
        if(getItemViewType(position) == -777) {
            final DesignItemViewHolder design = (DesignItemViewHolder)holder;
            // getItemAt subtracts the header count, so with one carousel header, adapter position
            // 1 binds item 0.
            final DesignAbstract item = this.dataState.getItemAt(position);
            final BaseImage image = item.getImage();

            final int columnHeight ;
            // With no stored height the tile is square; otherwise it keeps the image ratio. For
            // example, column width 540 and an 800x1200 image give 540*1200/800 = 810, and
            // multiplying before the integer division keeps the precision.
            if(image.getImageHeight() == null) {
                columnHeight = this.columnWidth;
            } else {
                columnHeight = this.columnWidth * image.getImageHeight().intValue() / image.getImageWidth().intValue();
            }

            final ImageView imageView = design.getBinding().imageView;
            // Trims half of 1dp from the column width, using integer division: at 3px per dp it
            // trims 1px, leaving a small gap between tiles.
            imageView.getLayoutParams().width = this.columnWidth - SizeUtils.dp2px(1.0F)/2;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = columnHeight;
            // The params are changed in place, so requestLayout is needed to apply the new width
            // and height.
            imageView.requestLayout();

            // Any Throwable from the load or the listener setup is logged and not rethrown; the
            // tile may then keep the image and click listener from its last bind.
            try {
                this.requestManager.load(image.getImageUrl()).centerCrop().placeholder(ContextCompat.getDrawable(this.context, R.drawable.common_icon_bin_logo_small)).listener(new BaseRequestListener()).into(imageView);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The index is looked up when the click happens. It is the item's place in
                        // the item list, not the adapter position, and -1 if the item has since
                        // been removed.
                        DesignRecyclerViewAdapter.this.eventListener.onItemClick(item, DesignRecyclerViewAdapter.this.dataState.indexOfItem(item));
                    }
                });
            } catch (Throwable e) {
                Timber.e("activity is already destroyed.");
            }
        }

    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventListener{
        void onItemClick(DesignAbstract item,int pos);
    }
    /**
     * Read only when a click happens, so it can be set after items are bound.
     */
    protected EventListener eventListener;

    @Override
    public int getItemViewType(int position) {
        // Footer positions lie past the headers and items; any position below the header count is
        // a carousel row, and every other position is an item.
        if(dataState.isFooterPosition(position)) return (int) BaseDataState.FOOTER_ID.longValue();
        if(dataState.isHeaderPosition(position)) return (int)BaseDataState.CAROUSEL_ID.longValue();
        return -777;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered layouts have no span lookup, so full span is set on each holder as it
        // attaches, using the same -999 and -888 types as the grid lookup.
        if(lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)lp).setFullSpan(this.getItemViewType(holder.getLayoutPosition()) == -999|| this.getItemViewType(holder.getLayoutPosition()) == -888);
        }
    }
}
