/*
 * Models a carousel view as a serializable ViewParams that holds nested templates and carousel
 * styling.
 */
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.SizeType
import com.sendbird.message.template.consts.ViewType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic decoding as ViewParams, the name carouselView selects this class; type and items
 * have no defaults and must be present, while omitted fields take their defaults.
 */
@Serializable
@SerialName("carouselView")
public data class CarouselViewParams(
    override val type: ViewType,
    override val action: Action? = null,
    override val width: SizeSpec = SizeSpec(SizeType.Flex, 0),
    override val height: SizeSpec = SizeSpec(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    val items: List<TemplateParams>,
    val carouselStyle: CarouselStyle = CarouselStyle(),
): ViewParams()
