/*
 * Reports the active connection type through ConnectivityManager and runs MethodProcessor tasks
 * based on connectivity. checkNetworkAndServerHealth runs the task directly when a network is
 * reported. Without one, it calls a server health endpoint, and the response decides between
 * execute and cancel.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.utils.BaseDisposableSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import timber.log.Timber;

public class NetworkUtil {

    /**
     * Codes returned by getNetworkType: 0 none, 1 Wi-Fi, 2 mobile.
     */
    public static int wifiType = 1;
    public static int mobileType = 2;
    public static int noneType = 0;

    /**
     * An active network that is neither Wi-Fi nor mobile also yields noneType.
     */
    public static int getNetworkType(Context context) {
        int result = noneType;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = wifiType;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                result = mobileType;
            }
        } else {
            result = noneType;
        }
        return result;
    }

    /**
     * Maps the type to a state with the same numbers: 1 Wi-Fi, 2 mobile, 0 otherwise.
     */
    public static int getNetworkState(Context context) {
        int state = 0;
        int net_type = NetworkUtil.getNetworkType(context);
        if(net_type == NetworkUtil.wifiType){
            state = 1;
        }else if(net_type == NetworkUtil.mobileType){
            state = 2;
        }else if(net_type == NetworkUtil.noneType){
            state = 0;
        }
        return state;
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetworkState(context) != 0;
    }

    /**
     * Runs the processor synchronously on the calling thread only when connected. The return value
     * tells the caller whether it ran.
     */
    public static boolean runIfNetworkAvailable(Context context, MethodProcessor processor) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            return false;
        }

        processor.execute();
        return true;
    }

    /**
     * When a network is reported, the processor has already run inside runIfNetworkAvailable and
     * only a log follows. Otherwise checkHealth runs on the io scheduler and is resubscribed up to
     * 3 times after failures, with results delivered on the main thread. A successful HTTP
     * response calls execute; a non-2xx response or a final error calls cancel.
     */
    public static void checkNetworkAndServerHealth(Context context, MethodProcessor processor) {
        Timber.d("checkNetworkAndServerHealth call");
        if(!NetworkUtil.runIfNetworkAvailable(context, processor)) {
            RestfulAdapter.getInstance().getServiceApi()
                    .checkHealth()
                    .retry(3L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseDisposableSingleObserver<Response<Void>>() {
                        @Override
                        public void onSuccess(Response<Void> response) {
                            super.onSuccess(response);
                            if(response.isSuccessful()) {
                                processor.execute();
                            } else {
                                processor.cancel();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            processor.cancel();
                        }
                    });
        } else {
            Timber.d("checkNetworkAndServerHealth invoke");
        }
    }
}
