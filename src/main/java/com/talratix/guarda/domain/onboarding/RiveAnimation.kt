/*
 * Serializable animation data: a URL plus optional timeline, image-URL and text maps, all
 * defaulting to null.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class RiveAnimation(
  val url: String,
  val stateMachineTimeline: StateMachineTimeline? = null,
  val imageUrlsMap: Map<String, String>? = null,
  val textMap: Map<String, String>? = null,
)
