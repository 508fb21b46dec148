/*
 * Serializable name and image pair; both keys are required when decoding.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.Serializable

@Serializable
public data class WearablePairing(
    public val name: String,
    public val image: String
)
