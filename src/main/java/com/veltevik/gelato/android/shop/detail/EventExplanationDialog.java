package com.veltevik.gelato.android.shop.detail;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.databinding.EventExplanationDialogBinding;

/**
 * Explains the shop events shown on the detail screen: a title and the guide page in a web view.
 */
public class EventExplanationDialog extends Dialog {

    public EventExplanationDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EventExplanationDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.event_explanation_dialog, null, false);
        setContentView(binding.getRoot());

        binding.titleText.setText("이벤트 안내");
        binding.webView.loadUrl("https://app.example/shop-events/guide");
        binding.closeImage.setOnClickListener(v -> dismiss());
    }
}
