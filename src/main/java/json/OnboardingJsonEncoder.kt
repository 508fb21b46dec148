/*
 * Turns an Onboarding value into a JSON string, logging and returning null instead of throwing
 * when encoding fails.
 */
package json

import app.chipper2.EventLogger
import com.talratix.guarda.domain.onboarding.Onboarding
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object OnboardingJsonEncoder {

    /**
     * Created only on first access, which happens only when an encoding fails.
     */
    private val logger: EventLogger by lazy { EventLogger.create("OnboardingJsonEncoder") }

    fun Onboarding.encodeOnboarding(): String? {
        return runCatching {
            Json.encodeToString(this@encodeOnboarding)
        }.onFailure {
            logger.error(
                message = "Error encoding Onboarding object to json",
                throwable = it
            )
        }.getOrNull()
    }
}
