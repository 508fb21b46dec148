/*
 * Holds the serializable settings of an image view: its URL, optional action and metadata, styles,
 * and a width and height that default to flex sizes.
 */
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.SizeType
import com.sendbird.message.template.consts.ViewType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "image" is how kotlinx.serialization identifies this class when ViewParams
 * values are decoded polymorphically.
 */
@Serializable
@SerialName(value = "image")
data class ImageViewParams(
    override val type: ViewType,
    override val action: Action? = null,
    override val width: SizeSpec = SizeSpec(type = SizeType.Flex, value = 0),
    override val height: SizeSpec = SizeSpec(type = SizeType.Flex, value = 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    val imageUrl: String,
    val metaData: MetaData? = null,
    val imageStyle: ImageStyle = ImageStyle(),
) : ViewParams()
