/*
 * Base for paged loaders. Callers chain setLoadState and setServiceApi, then call load, which a
 * subclass implements and which reports the Retrofit response or a thrown error through
 * LoaderListener. reset forwards to the load state, so setLoadState must come first.
 */
package com.veltevik.gelato.android.common.module;

import com.veltevik.gelato.android.api.ServiceApi;

import java.util.List;

import retrofit2.Response;

public abstract class BaseLoader<T> {
    protected BaseLoadState<T> loadState;
    protected ServiceApi serviceApi;

    public BaseLoader() {
    }

    public BaseLoadState<T> getLoadState() {
        return loadState;
    }

    public void reset() {
        loadState.reset();
    }

    public abstract void load(LoaderListener<T> listener);

    public BaseLoader<T> setLoadState(BaseLoadState<T> loadState) {
        this.loadState = loadState;
        return this;
    }

    public interface LoaderListener<T> {
        void onSuccess(Response<List<T>> response);

        void onError(Throwable e);
    }

    public BaseLoader<T> setServiceApi(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
        return this;
    }
}
