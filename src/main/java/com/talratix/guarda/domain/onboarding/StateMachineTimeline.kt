/*
 * Serializable pairing of a state machine name with its ordered Event2 list.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class StateMachineTimeline(val stateMachineName: String, val events: List<Event2>)
