/*
 * Builds one event row for the shop detail screen from a ShopEventViewBuilder, all during
 * construction. bind() inflates the event layout and composes one spannable line from up to four
 * optional parts: a boxed label (RectangleBorderSpan), plain text, dark highlighted text, and
 * struck-through text (PathOverSpan). It then sets or hides the caption. For IMAGE_TYPE_01 cards
 * it loads the image with Glide and shows a "+N" count. A tap stores the builder's images and
 * texts in the ShopEventImageManager singleton, then either opens the image detail activity or
 * invokes onMoreClick. The builder stays referenced, so the tap handler reads its fields at click
 * time.
 */
package com.veltevik.gelato.android.shop.detail.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.common.utils.UnitConvertUtil;
import com.veltevik.gelato.android.databinding.ShopDetailEventViewBinding;
import com.veltevik.gelato.android.shop.detail.event.module.ShopEventImageManager;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailActivity;
import com.veltevik.gelato.android.shop.dto.CardType;
import com.veltevik.gelato.android.ui.base.BaseActivity;
import com.veltevik.gelato.android.utils.BaseRequestListener;
import com.veltevik.gelato.android.utils.ScreenUtils;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public class ShopEventView extends RelativeLayout {

    private ShopEventViewBuilder builder;
    private Context context;
    /**
     * Static, so every bind() rewrites the one shared value that all instances see.
     */
    public static int imagePadding;
    private int verticalPadding;
    private ShopDetailEventViewBinding binding;
    private Function0 onMoreClick;

    public ShopEventView(Context context, ShopEventViewBuilder builder, Function0 onMoreClick) {
        super(context);
        this.context = context;
        this.builder = builder;
        this.onMoreClick = onMoreClick;
        bind();
    }

    private void bind() {
        imagePadding = UnitConvertUtil.dpToPx(10, context);
        verticalPadding = UnitConvertUtil.dpToPx(15, context);
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied, and
        // the root is added by hand at the end of bind().
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.shop_detail_event_view, null, false);

        SpannableStringBuilder eventText = new SpannableStringBuilder();
        // A dashed top border is the default because showTopBorder starts true in the builder.
        if (builder.showTopBorder) binding.layoutEvent.setBackgroundResource(R.drawable.shop_detail_upper_dash_border);
        else binding.layoutEvent.setBackgroundColor(0x0);

        // Default 15dp vertical padding; image cards whose caption fits on one line replace it
        // with 10dp below.
        binding.layoutEvent.setPadding(0, verticalPadding, 0, verticalPadding);
        if (this.builder.showBorder) {
            eventText.append(this.builder.borderedText).append(" ");
            // The bordered text is appended first, so its span runs from 0 and leaves the trailing
            // space outside the box.
            eventText.setSpan(new RectangleBorderSpan(context), 0, this.builder.borderedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (this.builder.text != null) {
            eventText.append(this.builder.text).append(" ");
        }
        if (this.builder.highlightText != null) {
            // Recording the length before appending limits each span to its own text and keeps the
            // separating spaces unstyled.
            int startIndex = eventText.length();
            eventText.append(this.builder.highlightText).append("  ");
            eventText.setSpan(new ForegroundColorSpan(0xff333131), startIndex, startIndex + this.builder.highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (this.builder.underlinedText != null) {
            int startIndex = eventText.length();
            eventText.append(this.builder.underlinedText);
            eventText.setSpan(new PathOverSpan(context), startIndex, startIndex + this.builder.underlinedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.textEventview2sub.setText(eventText);
        if (this.builder.caption != null)
            binding.textEventTitle.setText(StringUtil.normalizeSpaces(this.builder.caption));
        else binding.textEventTitle.setVisibility(GONE);


        // Image handling and the tap behaviour apply only to this card type; other types show text
        // only.
        if (CardType.IMAGE_TYPE_01 == this.builder.cardType) {
            if (fitsOneLine()) {
                binding.layoutEvent.setPadding(0, imagePadding, 0, imagePadding);
            }
            try {
                Glide.with(this.builder.context).load(this.builder.image.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new BaseRequestListener()).into(binding.textEventview1Image);
                binding.textEventview2.setVisibility(VISIBLE);
                // Example: an imageCount of 4 shows "+3" in both count labels and hides the second
                // image view.
                if (this.builder.imageCount >= 2) {
                    String lessCount = "+" + String.valueOf(this.builder.imageCount - 1);
                    binding.textEventview1.setText(lessCount);
                    binding.textEventsub.setText(lessCount);
                    binding.textEventview2Image.setVisibility(GONE);
                } else {
                    binding.textEventview1.setVisibility(GONE);
                    binding.textEventsub.setVisibility(GONE);
                }
                binding.textEventview1Image.setOnClickListener(v -> {
                    ShopEventImageManager.getInstance().setImages(this.builder.images);
                    ShopEventImageManager.getInstance().setTitle(this.builder.text == null ? "" : this.builder.text);
                    ShopEventImageManager.getInstance().setSubtitle(this.builder.highlightText == null ? "" : this.builder.highlightText);
                    // A single image opens the detail screen at position 0; context must be a
                    // BaseActivity for the transition cast. Any other count, including 0, calls
                    // onMoreClick, which must then be non-null.
                    if (this.builder.imageCount == 1) {
                        Intent intent = new Intent(context, ShopEventImageDetailActivity.class);
                        intent.putExtra("position", 0);
                        context.startActivity(intent);
                        ((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else {
                        onMoreClick.invoke();
                    }
                });
            } catch (Throwable ex) {
                Timber.e("Activity is already destroyed");
            }
        }
        addView(binding.getRoot());

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Estimates whether the caption fits on one line by measuring it at 13dp with a default paint
     * against the screen width minus 130dp; a missing caption counts as fitting.
     */
    private boolean fitsOneLine() {
        if (builder.caption == null) return true;

        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(UnitConvertUtil.dpToPx(13, context));
        textPaint.getTextBounds(builder.caption, 0, builder.caption.length(), bounds);
        // Integer division makes this true only when the text is narrower than the space. Example:
        // on a 1080px screen where 130dp is 390px, the space is 690, so 600 gives 0 (fits) and 700
        // gives 1 (does not fit).
        return bounds.width() / (ScreenUtils.INSTANCE.getScreenWidth() - UnitConvertUtil.dpToPx(130, context)) < 1;
    }
}
