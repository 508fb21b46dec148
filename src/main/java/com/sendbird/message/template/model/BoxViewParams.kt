/*
 * Describes a box container in a serializable view tree: it carries the shared view fields plus
 * alignment, a row or column orientation and optional child views, which are themselves ViewParams
 * and so can nest further boxes.
 */
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.Orientation
import com.sendbird.message.template.consts.SizeType
import com.sendbird.message.template.consts.ViewType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "box"; orientation is read from the "layout" key and defaults to Row.
 * A missing items field stays null rather than an empty list.
 */
@Serializable
@SerialName("box")
data class BoxViewParams(
    override val type: ViewType,
    override val action: Action? = null,
    override val width: SizeSpec = SizeSpec(SizeType.Flex, 0),
    override val height: SizeSpec = SizeSpec(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),

    val align: Align = Align(),
    @SerialName("layout")
    val orientation: Orientation = Orientation.Row,
    val items: List<ViewParams>? = null
) : ViewParams()
