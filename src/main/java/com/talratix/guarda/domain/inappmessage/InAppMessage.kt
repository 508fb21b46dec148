/*
 * Serializable in-app message: an optional header whose fields are all optional, and a button list
 * that defaults to empty.
 */
package com.talratix.guarda.domain.inappmessage

import kotlinx.serialization.Serializable

@Serializable
data class InAppMessage(
    val header: Header? = null,
    val buttons: List<Button> = emptyList(),
) {
    @Serializable
    data class Header(
        val title: String? = null,
        val body: String? = null,
        val imageUrl: String? = null,
    )

    @Serializable
    data class Button(
        val text: String,
        val type: Type,
        val action: Action,
    ) {
        enum class Type {
            PRIMARY,
            SECONDARY,
            TEXT,
        }
    }
}
