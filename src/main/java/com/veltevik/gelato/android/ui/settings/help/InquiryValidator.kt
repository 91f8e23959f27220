/*
 * Acts as the combining function for the help screen's two text streams, turning each latest
 * question and e-mail pair into the send button's enabled flag.
 */
package com.veltevik.gelato.android.ui.settings.help

import com.veltevik.gelato.android.common.module.auth.AuthValidator
import rx.functions.Func2

// Valid when the question is not blank and the e-mail passes validation
object InquiryValidator : Func2<CharSequence, CharSequence, Boolean> {
    override fun call(question: CharSequence?, email: CharSequence?): Boolean {
        return isValidInquiry(question, email)
    }

    private fun isValidInquiry(question: CharSequence?, email: CharSequence?): Boolean {

        // Trimming first means a question of only spaces counts as empty.
        val inquiryTitle = question?.toString()?.trim()
        val inquiryEmail = email?.toString()?.trim()

        return !inquiryTitle.isNullOrEmpty() && AuthValidator.isValidEmail(inquiryEmail.toString())
    }
}
