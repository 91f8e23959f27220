package com.veltevik.gelato.android.ui.settings.help

import com.veltevik.gelato.android.common.module.auth.AuthValidator
import rx.functions.Func2

// Valid when the question is not blank and the e-mail passes validation
object InquiryValidator : Func2<CharSequence, CharSequence, Boolean> {
    override fun call(charSequence: CharSequence?, charSequence2: CharSequence?): Boolean {
        return isValidInquiry(charSequence, charSequence2)
    }

    /**
     * Both inputs are trimmed before checking. A null or blank question fails whatever the e-mail
     * is: "  " with a valid e-mail gives false.
     */
    private fun isValidInquiry(charSequence: CharSequence?, charSequence2: CharSequence?): Boolean {

        val inquiryTitle = charSequence?.toString()?.trim()
        val inquiryEmail = charSequence2?.toString()?.trim()

        return !inquiryTitle.isNullOrEmpty() && AuthValidator.isValidEmail(inquiryEmail.toString())
    }
}
