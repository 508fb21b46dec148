/*
 * Serializable pair of name and image strings; decoding needs both fields present.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.Serializable

@Serializable
data class BelreVel(
    val name: String,
    val image: String
)
