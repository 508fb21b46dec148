/*
 * Serializable host device details; every field defaults to null, so any may be missing.
 */
package com.talratix.chipper

import kotlinx.serialization.Serializable

@Serializable
data class Host(
    val os: String? = null,
    val manufacturer: String? = null,
    val version: String? = null,
    val model: String? = null
)
