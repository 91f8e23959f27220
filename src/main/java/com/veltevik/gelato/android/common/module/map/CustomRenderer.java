/*
 * Draws map markers for shop items through the Google Maps clustering library. Groups of two or
 * more become one icon showing the count, and single items get a fixed location icon. The library
 * calls these overrides, and after each cluster change the renderer invokes the supplied callback.
 */
package com.veltevik.gelato.android.common.module.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.SelectorManager;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * 마커 클러스터링 Renderer
 */
public class CustomRenderer<T extends ShopClusterItem> extends DefaultClusterRenderer<T> {
    private Context context;
    private IconGenerator iconGenerator;
    private final Function0<Unit> onRenderFinished;  // Render 종료를 위한 콜백

    public CustomRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager, Function0<Unit> onRenderFinished) {
        super(context, map, clusterManager);
        this.context = context;
        this.onRenderFinished = onRenderFinished;
        iconGenerator = new IconGenerator(context);
    }

    /**
     * 2개 이상일 시, 마커 클러스터링설정
     */
    @Override
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        Timber.d("clusterSize: %d", cluster.getSize());
        cluster.getSize();
        // A cluster of 1 draws as a plain item marker, while 2 or more draw as a count icon; for
        // example, 5 items show "5".
        return cluster.getSize() > 1;
    }

    /**
     * 단일 아이템 렌더링시 사용
     */
    @Override
    protected void onBeforeClusterItemRendered(T marker, MarkerOptions markerOptions) {
        // Every single item gets the same drawable, whichever shop it is.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_map_icon_location_n));
    }


    /**
     * 클러스터 아이템 개수를 표시하는 아이콘 설정
     */
    @Override
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        // The background is transparent so the bitmap shows only the inflated layout.
        iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.common_transparent) );

        //Custom View
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout customClustView = (LinearLayout) li.inflate(R.layout.custom_cluster, null);

        // Assumes the layout's first child is the count TextView; any other first child would make
        // this cast throw.
        TextView tvCnt = (TextView) customClustView.getChildAt(0);
        SelectorManager.setAllSelected(customClustView, false);
        Timber.d("text: " + tvCnt.getText());
        tvCnt.setText(String.valueOf(cluster.getSize()));
        iconGenerator.setContentView(customClustView);

        // makeIcon renders the content view into a bitmap, which becomes the cluster marker's
        // icon.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        Timber.d("customClustView: " + customClustView);
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Lets the base renderer take the new clusters first, then calls onRenderFinished once per
        // change.
        super.onClustersChanged(clusters);
        this.onRenderFinished.invoke();
    }
}
