/*
 * Serializable sealed message base; JSON names the subclass under the class_type key, and the
 * transient type field is never serialized.
 */
package com.talratix.chipper

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("class_type")
sealed class Message2(@Transient open val type: String = "") {
    abstract val message: String
    abstract val duration: Long
}
