/*
 * Marks auth request bodies that state whether the caller is a guest.
 */
package com.veltevik.gelato.android.auth.dto;

public interface TokenRequest {
    boolean isGuest();
}
