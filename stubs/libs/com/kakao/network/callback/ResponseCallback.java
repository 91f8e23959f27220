// Stand-in for the Kakao link sharing service (not served by any registry): the callback of a request.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {

    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
