/*
 * Unchecked exception that carries no message or cause.
 */
package com.veltevik.gelato.android.common.module.rest.core;

public class NetworkUnavailableException extends RuntimeException {
    public NetworkUnavailableException() {
        super();
    }
}
