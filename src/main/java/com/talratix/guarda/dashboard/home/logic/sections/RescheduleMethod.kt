/*
 * Serializable choice between native and web rescheduling.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import kotlinx.serialization.Serializable

@Serializable
enum class RescheduleMethod(val value: String) {
    NATIVE("NATIVE"),
    WEBVIEW("WEBVIEW"),
    ;

    companion object {
        fun fromValue(value: String?): RescheduleMethod {
            // Matching is case-sensitive, so null, "native" or any unknown value falls back to
            // WEBVIEW.
            return entries.find { it.value == value } ?: WEBVIEW
        }
    }
}
