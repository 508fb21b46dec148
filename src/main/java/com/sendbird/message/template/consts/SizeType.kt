/*
 * Serializable sizing modes, read from the strings "fixed" and "flex" during decoding.
 */
package com.sendbird.message.template.consts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class SizeType {
    @SerialName("fixed") Fixed,
    @SerialName("flex") Flex
}
