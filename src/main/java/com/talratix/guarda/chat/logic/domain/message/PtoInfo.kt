/*
 * Holds the pto_info payload of message metadata; description has no default, so decoding JSON
 * without it fails.
 */
package com.talratix.guarda.chat.logic.domain.message

import com.talratix.guarda.chat.logic.domain.PtoType
import kotlinx.serialization.Serializable

@Serializable
data class PtoInfo(
    val title: String? = null,
    val description: String,
    val thumbnail: String? = null,
    val ptoType: PtoType? = null
)
