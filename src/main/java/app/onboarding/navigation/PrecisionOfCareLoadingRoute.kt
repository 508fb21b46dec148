/*
 * A navigation route with a fixed serialized name and an optional redirect string that defaults to
 * null.
 */
package app.onboarding.navigation

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName keeps the serialized type name the same even if this class is moved or
 * renamed.
 */
@Serializable
@SerialName("com.talratix.guarda.onboarding.ui.navigation.OnboardingScreens.PrecisionOfCareLoadingRoute")
data class PrecisionOfCareLoadingRoute(val redirect: String? = null) : NavRoute()
