package com.veltevik.gelato.android.common.event;

/**
 * 로그아웃 이벤트
 */
public class GelatoLogoutEvent {
}
