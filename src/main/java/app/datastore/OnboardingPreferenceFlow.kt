/*
 * Turns each collected JSON string into an Onboarding for downstream, sending null for blank or
 * undecodable strings.
 */
package app.datastore

import com.talratix.guarda.domain.onboarding.Onboarding
import json.JsonConfigurer
import json.OnboardingJsonEncoder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class OnboardingPreferenceFlow(
    private val downstream: FlowCollector<Onboarding?>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Whitespace-only strings count as blank too; they are logged as a warning, not decoded.
        val onboarding = if (value.isBlank()) {
            OnboardingJsonEncoder.logger.warn("Cannot convert blank onboarding json to Onboarding object")
            null
        } else {
            runCatching {
                // A new Json built with JsonConfigurer decodes each value; errors are logged and
                // become null, not thrown.
                val json = Json(builderAction = JsonConfigurer())
                json.decodeFromString<Onboarding>(value)
            }
                .onFailure { OnboardingJsonEncoder.logger.error("Error decoding onboarding json", it) }
                .getOrNull()
        }
        downstream.emit(onboarding)
    }
}
