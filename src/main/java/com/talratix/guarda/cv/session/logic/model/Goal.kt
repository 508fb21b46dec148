/*
 * Serializable goal record made of a title and a description.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class Goal(
    val description: String,
    val title: String
)
