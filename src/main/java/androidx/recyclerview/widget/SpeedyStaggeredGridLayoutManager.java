/*
 * A StaggeredGridLayoutManager that adds nothing, passing span count and orientation through.
 */
package androidx.recyclerview.widget;

public class SpeedyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public SpeedyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
