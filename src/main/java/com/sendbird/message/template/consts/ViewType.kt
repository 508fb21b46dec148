package com.sendbird.message.template.consts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ViewType {
    @SerialName("box") Box,
    @SerialName("image") Image,
    /**
     * from() matches Kotlin names, so it takes "Button", never the serial name "textButton";
     * matching is case-sensitive.
     */
    @SerialName("textButton") Button,
    @SerialName("imageButton") ImageButton,
    @SerialName("text") Text,
    @SerialName("carouselView") CarouselView;

    public companion object {
        // Looks up an entry by its enum name; throws NoSuchElementException if none matches.
        @JvmStatic
        public fun from(value: String): ViewType =
            values().first { it.name == value }
    }
}
