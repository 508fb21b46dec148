/*
 * Serializable app version pair under snake_case JSON keys; @Required makes decoding fail if
 * either key is absent, despite the defaults.
 */
package com.talratix.chipper

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfo(
    @Required
    @SerialName("version_name")
    val versionName: String = "7.22.1",
    @Required
    @SerialName("version_code")
    val versionCode: String = "4021"
)
