/*
 * Maps the serialized strings "top", "bottom" and "center" to alignments, each carrying its own
 * integer value.
 */
package com.sendbird.message.template.consts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class VerticalAlign(public val value: Int) {
    @SerialName("top") Top(48),
    @SerialName("bottom") Bottom(80),
    @SerialName("center") Center(16)
}
