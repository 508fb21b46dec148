/*
 * Names a setup action; an absent image key decodes as null.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.Serializable

@Serializable
data class SetupAction(
    val name: String,
    val image: String? = null,
)
