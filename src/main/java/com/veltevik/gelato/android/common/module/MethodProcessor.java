package com.veltevik.gelato.android.common.module;

/**
 * 메소드 실행을 위한 인터페이스
 */

public interface MethodProcessor {
    /**
     * AuthManager calls execute after a successful request, and cancel on a failed response or an
     * error.
     */
    void execute();

    void cancel();
}
