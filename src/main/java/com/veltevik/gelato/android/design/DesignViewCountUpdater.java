package com.veltevik.gelato.android.design;

import com.veltevik.gelato.android.common.module.ViewCountUpdater;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Counts one view of a design on the server, one second after its page is shown.
 */
public class DesignViewCountUpdater extends ViewCountUpdater<Long> {

    public static DesignViewCountUpdater getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * A null id (a page without a design) counts nothing.
     */
    public void increaseDesignViewCount(Long designId) {
        if (designId != null) {
            schedule(designId, true);
        }
    }

    @Override
    protected void onUpdate(Long designId) {
        RestfulAdapter.getInstance().getServiceApi().increaseDesignViewCount(designId)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {});
    }

    private static class SingletonHelper {
        private static final DesignViewCountUpdater INSTANCE = new DesignViewCountUpdater();
    }
}
