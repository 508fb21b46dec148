/*
 * Models an in-app message for kotlinx.serialization: an optional header read from the "message"
 * key and a required "button" list, where each button pairs a display type with an action and an
 * optional parameters string.
 */
package com.talratix.guarda.pushnotifications.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InAppMessagePayload(
    @SerialName("message")
    val header: HeaderPayload? = null,
    @SerialName("button")
    val buttons: List<ButtonPayload>,
) {

    @Serializable
    data class ButtonPayload(
        val id: Int,
        val title: String,
        val type: Type,
        val action: Action,
        val parameters: String? = null
    ) {

        @Serializable
        enum class Action {
            /**
             * Constants decode only from these lowercase serial names, so an unlisted action
             * string fails decoding under default Json settings.
             */
            @SerialName("navigate") NAVIGATE,
            @SerialName("url") URL,
            @SerialName("store") STORE,
            @SerialName("dismiss") DISMISS
        }

        @Serializable
        enum class Type {
            @SerialName("primary") PRIMARY,
            @SerialName("secondary") SECONDARY,
            @SerialName("inline") INLINE
        }
    }

    @Serializable
    data class HeaderPayload(
        val title: String? = null,
        val body: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null
    )
}
