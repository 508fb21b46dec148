/*
 * Holds an optional text size, color and weight decoded from a template and pushes them onto a
 * TextView, where any null property leaves that view setting untouched.
 */
package com.sendbird.message.template.model

import android.util.TypedValue
import android.widget.TextView
import com.sendbird.message.template.consts.Weight
import com.sendbird.message.template.internal.consts.ColorIntAsStringSerializer
import com.sendbird.message.template.internal.extensions.setTypeface
import kotlinx.serialization.Serializable

@Serializable
data class TextStyle(
    val size: Int? = null,
    @Serializable(with = ColorIntAsStringSerializer::class) val color: Int? = null,
    val weight: Weight? = null,
) {
    /**
     * Returns this same instance after changing the view, so the call can be chained.
     */
    internal fun apply(view: TextView): TextStyle = apply {
        // The size is set in scaled pixels, so 14 follows the device's font-scale setting.
        size?.run { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, toFloat()) }
        color?.run { view.setTextColor(this) }
        weight?.run { view.setTypeface(value) }
    }
}
