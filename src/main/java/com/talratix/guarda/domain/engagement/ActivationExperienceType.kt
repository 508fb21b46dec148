/*
 * Maps each of two activation experience types to its snake_case string.
 */
package com.talratix.guarda.domain.engagement

enum class ActivationExperienceType(val value: String) {
    APP_CONTROLLED(value = "app_controlled"),
    AFTER_ENROLLMENT(value = "after_enrollment")
}
