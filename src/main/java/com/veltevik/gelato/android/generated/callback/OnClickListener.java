/*
 * Routes Android view clicks to a Listener, tagging each click with the integer id fixed at
 * construction so one listener can tell several bound views apart.
 */
package com.veltevik.gelato.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int clickId;


    public OnClickListener(Listener listener, int clickIdWhenBound) {
        this.listener = listener;
        clickId = clickIdWhenBound;
    }
    @Override
    public void onClick(android.view.View view) {
        listener.onViewClick(clickId, view);
    }
    public interface Listener {
        void onViewClick(int clickId, android.view.View view);
    }
}
