// Stand-in for the Kakao link sharing service (not served by any registry): the service can't be reached, so every send reports a failure.
package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.message.template.FeedTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

public class KakaoLinkService {

    private static final KakaoLinkService instance = new KakaoLinkService();

    public static KakaoLinkService getInstance() {
        return instance;
    }

    public void sendDefault(Context context, FeedTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        callback.onFailure(new ErrorResult("KakaoLink service is not available"));
    }
}
