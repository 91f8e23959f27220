package com.veltevik.gelato.android.common.event;

/**
 * 로그인 완료 이벤트
 */
public class GelatoLoginEvent {
}
