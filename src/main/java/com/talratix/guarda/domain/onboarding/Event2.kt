/*
 * Defines serializable input events as a sealed hierarchy sharing atMs: Bool and Number carry a
 * value for their named input, and Trigger only names the input. Serial names use the Event
 * prefix, not Event2, so encoded type discriminators keep that name.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.domain.onboarding.Event")
sealed interface Event2 {
    val atMs: Int

    @Serializable
    @SerialName("com.talratix.guarda.domain.onboarding.Event.Bool")
    data class Bool(
        override val atMs: Int,
        val input: String,
        val value: Boolean
    ) : Event2
    @Serializable
    @SerialName("com.talratix.guarda.domain.onboarding.Event.Number")
    data class Number(
        override val atMs: Int,
        val input: String,
        val value: Float
    ) : Event2
    @Serializable
    @SerialName("com.talratix.guarda.domain.onboarding.Event.Trigger")
    data class Trigger(
        override val atMs: Int,
        val input: String
    ) : Event2
}
