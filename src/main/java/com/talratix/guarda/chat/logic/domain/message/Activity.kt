/*
 * Serializable activity record in which only duration may be absent, defaulting to null.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.Serializable

@Serializable
data class Activity(
    val uuid: String,
    val duration: Int? = null,
    val name: String,
    val image: String,
    val group: String,
)
