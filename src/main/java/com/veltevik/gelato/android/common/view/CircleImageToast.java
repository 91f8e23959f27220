/*
 * Shows a Toast whose view is inflated fresh from a layout resource on each call and centered on
 * screen. The context and layout id given at construction are kept for showInflated. showInflated
 * hides any visible earlier view, inflates the layout and passes its root and the show flag to
 * SelectorManager.setAllSelected. It then hands the view to showToast, which sets gravity,
 * duration and view before showing.
 */
package com.veltevik.gelato.android.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.veltevik.gelato.android.common.utils.SelectorManager;

import timber.log.Timber;

public class CircleImageToast extends Toast {

    private int layoutId;
    private Context context;

    public CircleImageToast(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 지정된 레이아웃을 인플레이션 한 후, 가운데 정렬로 출력한다.
     * @param show true: 활성, false: 비활성
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public void showInflated(boolean show, int duration) {
        // The old view is hidden only while its window is visible; when there is no view yet, as
        // on the first call, this step is skipped.
        if(this.getView() != null && this.getView().getWindowVisibility() == View.VISIBLE){
            this.getView().setVisibility(View.GONE);
        }

        // Any exception here is only logged, and no toast is shown. One example is a layout whose
        // root is not a ViewGroup, which makes the cast throw.
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View inflateView = inflater.inflate(layoutId, null);
            SelectorManager.setAllSelected(((ViewGroup)inflateView), show);

            showToast(this, inflateView, duration);
        } catch (Exception e) {
            Timber.w("CircleImageToast inflate error");
        }
    }

    private void showToast(Toast toast, View view, int duration) {
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
}
