/*
 * Describes a text element decoded when the serialized type is "text", adding alignment, the
 * string, an optional line cap and a TextStyle to the shared ViewParams fields.
 */
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.SizeType
import com.sendbird.message.template.consts.ViewType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
data class TextViewParams(
    override val type: ViewType,
    override val action: Action? = null,
    override val width: SizeSpec = SizeSpec(SizeType.Flex, 0),
    override val height: SizeSpec = SizeSpec(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    val align: Align = Align(),
    val text: String,
    val maxTextLines: Int? = null,
    val textStyle: TextStyle = TextStyle(),
) : ViewParams()
