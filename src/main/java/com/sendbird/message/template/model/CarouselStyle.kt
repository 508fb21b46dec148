/*
 * Carousel spacing and maximum child width, which default to 10 and 240 when omitted from the
 * input.
 */
package com.sendbird.message.template.model

import kotlinx.serialization.Serializable

@Serializable
data class CarouselStyle(
    val spacing: Int = 10,
    val maxChildWidth: Int = 240,
)
