/*
 * Ties an FAQ title to its action; itemIconId defaults to null.
 */
package com.quaderio.android.model.support

data class FAQItem(
    val faqAction: FAQAction,
    val itemTitle: String,
    val itemIconId: Int? = null
)
