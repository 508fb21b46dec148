// Stand-in for the Sendbird UIKit (not served): told of a click on a named view of a list row.
package com.sendbird.uikit.interfaces

import android.view.View

fun interface OnIdentifiableItemClickListener<T> {
    fun onIdentifiableItemClick(view: View, identifier: String, position: Int, data: T)
}
