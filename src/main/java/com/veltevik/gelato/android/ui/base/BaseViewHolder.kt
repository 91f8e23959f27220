/*
 * Exposes each item's root view as containerView for synthetic view lookups.
 */
package com.veltevik.gelato.android.ui.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
