/*
 * A common contract for setting title and hint and reaching the SearchView of each search
 * component.
 */
package com.quaderio.android.designsystem.components.search

import androidx.appcompat.widget.SearchView

interface SearchComponentInterface {
    fun setTitle(title: String)
    fun setHint(hint: String)
    fun getSearchView(): SearchView
}
