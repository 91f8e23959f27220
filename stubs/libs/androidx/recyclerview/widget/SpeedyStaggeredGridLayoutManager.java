// The app's own layout manager, kept in the RecyclerView package where its callers import it: a plain StaggeredGridLayoutManager.
package androidx.recyclerview.widget;

public class SpeedyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public SpeedyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
