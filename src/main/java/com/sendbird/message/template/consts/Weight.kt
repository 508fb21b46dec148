/*
 * Maps the serialized strings "normal" and "bold" to weights with integer codes 0 and 1.
 */
package com.sendbird.message.template.consts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Weight(public val value: Int) {
    @SerialName("normal") Normal(0),
    @SerialName("bold") Bold(1)
}
