/*
 * Describes a text button view in a message template, which kotlinx.serialization matches to the
 * polymorphic serial name "textButton" under ViewParams.
 */
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.SizeType
import com.sendbird.message.template.consts.ViewType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only text lacks a default, so input without it fails to decode; width falls back to Flex 0,
 * height to Flex 1, and maxTextLines to 1.
 */
@Serializable
@SerialName("textButton")
data class ButtonViewParams(
    override val type: ViewType,
    override val action: Action? = null,
    override val width: SizeSpec = SizeSpec(SizeType.Flex, 0),
    override val height: SizeSpec = SizeSpec(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    val text: String,
    val maxTextLines: Int = 1,
    val textStyle: TextStyle? = null,
) : ViewParams()
