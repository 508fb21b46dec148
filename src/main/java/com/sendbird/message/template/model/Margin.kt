/*
 * Stores the margin for each side as an integer and writes them, converted by intToDp, onto a
 * view's linear layout params.
 */
package com.sendbird.message.template.model

import android.view.View
import android.widget.LinearLayout
import com.sendbird.message.template.internal.extensions.intToDp
import kotlinx.serialization.Serializable

@Serializable
data class Margin(
    val top: Int = 0,
    val bottom: Int = 0,
    val left: Int = 0,
    val right: Int = 0,
) {
    internal fun apply(view: View) {
        val res = view.context.resources
        // The view's params must be LinearLayout.LayoutParams, or this cast throws.
        val lp: LinearLayout.LayoutParams = view.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = res.intToDp(top)
        lp.bottomMargin = res.intToDp(bottom)
        // Left and right become the start and end margins, so they swap sides in right-to-left
        // layouts.
        lp.marginStart = res.intToDp(left)
        lp.marginEnd = res.intToDp(right)
        view.layoutParams = lp
    }
}
