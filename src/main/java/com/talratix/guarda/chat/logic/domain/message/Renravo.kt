/*
 * Serializable uuid, name and image string; decoding needs all three fields.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.Serializable

@Serializable
data class Renravo(
    val uuid: String,
    val name: String,
    val image: String
)
