package com.sendbird.message.template.consts

import android.view.Gravity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An enum class that represents the horizontal alignment of an item in a template.
 * The value of each item is the corresponding [Gravity] value.
 * @see [Gravity]
 *
 * @property [value] The corresponding [Gravity] value.
 */
@Serializable
public enum class HorizontalAlign(public val value: Int) {

    /**
     * Aligns the item to the left.
     */
    @SerialName("left")
    Left(Gravity.START),

    /**
     * Aligns the item to the right.
     */
    @SerialName("right")
    Right(Gravity.END),

    /**
     * Aligns the item to the center.
     */
    @SerialName("center")
    Center(Gravity.CENTER_HORIZONTAL),
}
