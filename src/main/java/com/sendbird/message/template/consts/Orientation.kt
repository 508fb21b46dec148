/*
 * Maps the serialized strings "row" and "column" to orientations, each with an integer code.
 */
package com.sendbird.message.template.consts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Orientation(public val value: Int) {
    @SerialName("row") Row(0),
    @SerialName("column") Column(1)
}
