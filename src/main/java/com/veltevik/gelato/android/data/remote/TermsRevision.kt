/*
 * Holds one terms revision: its body, audit fields, active flag and the publish times of the
 * neighbouring revisions.
 */
package com.veltevik.gelato.android.data.remote

/**
 * Every property has a default, so it can be built with no arguments.
 */
data class TermsRevision(
    val body: String? = null,
    val createdBy: String? = null,
    val createdDate: String? = null,
    val id: Int = 0,
    val isActive: Boolean = false,
    val lastModifiedBy: String? = null,
    val lastModifiedDate: String? = null,
    val nextRevisionPublishFrom: String? = null,
    val prevRevisionPublishFrom: String? = null,
    val publishFrom: String? = null,
    val termsId: Int = 0,
)
