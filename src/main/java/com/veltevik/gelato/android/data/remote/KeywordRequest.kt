/*
 * Carries one optional keyword string, null unless set.
 */
package com.veltevik.gelato.android.data.remote

data class KeywordRequest(var keyword: String? = null)
