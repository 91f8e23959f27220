/*
 * Holds the account data from a check-in response, with Gson-style nullable fields and defaults.
 * The enum tracks where email confirmation stands, and getDisplayEmail picks which address to
 * show.
 */
package com.veltevik.gelato.android.common.dto.checkin.response

import androidx.annotation.Keep

@Keep
data class Account(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val activated: Boolean = false,
    val authorities: List<String>? = null,
    val createdDate: String? = null,
    val emailConfirmRequestDate: String? = null,
    val emailConfirmStatus: EmailConfirmStatus? = null,
    val emailToConfirm: String? = null,
    val id: Long? = null,
    val langKey: String? = null,
    val login: String? = null,
    val passwordConfirmed: Boolean = false,
    val signUpProvider: String? = null,
    val withdrawDate: String? = null
) {

    @Keep
    enum class EmailConfirmStatus {
        NEED_EMAIL,
        NOT_CONFIRMED,
        IN_PROGRESS,
        CONFIRMED
    }

    /**
     * An address still waiting for confirmation wins over the current one; email is used only when
     * emailToConfirm is null.
     */
    fun getDisplayEmail() = emailToConfirm ?: email
}
