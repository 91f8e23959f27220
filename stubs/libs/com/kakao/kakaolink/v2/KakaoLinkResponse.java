// Stand-in for the Kakao link sharing service (not served by any registry): the result type of a sent link.
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
