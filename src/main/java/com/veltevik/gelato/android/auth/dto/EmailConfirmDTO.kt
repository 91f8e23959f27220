/*
 * Carries an email and password pair; both default to null.
 */
package com.veltevik.gelato.android.auth.dto

import androidx.annotation.Keep

@Keep
data class EmailConfirmDTO(
    var email: String? = null,
    var password: String? = null)
