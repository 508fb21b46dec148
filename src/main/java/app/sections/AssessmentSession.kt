package app.sections

import android.os.Bundle
import app.navigation.decodeFromNavUrl
import app.pair.encodeForNavUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KClass

@Serializable
@SerialName("com.talratix.guarda.dashboard.home.logic.sections.AssessmentSession")
data class AssessmentSession(
	val image: String,
	val title: String,
	val estimatedSessionTime: Int,
	val sessionId: Int,
	val sessionType: String,
	val isPerformed: Boolean,
	val position: String? = ""
) {
	/**
	 * This is derived from sessionType at construction, so a copy with a new sessionType
	 * recomputes it.
	 */
	val isAssessmentSession: Boolean = sessionType == "default_session"

	companion object {
		private val format = Json

		/**
		 * The writing side stores the JSON passed through encodeForNavUrl. The reading side
		 * reverses it with decodeFromNavUrl before parsing, so both must stay paired.
		 */
		val bundleTypes: Map<KClass<*>, i5.N_2<AssessmentSession>> = mapOf(
			AssessmentSession::class to object : i5.N_2<AssessmentSession>(false) {
				override fun e(bundle: Bundle, key: String, value: AssessmentSession) {
					bundle.putString(key, format.encodeToString(AssessmentSession.serializer(), value).encodeForNavUrl())
				}

				// This returns null when the key has no string in the bundle.
				override fun a(bundle: Bundle, key: String): AssessmentSession? {
					return bundle.getString(key)?.let {
						format.decodeFromString(AssessmentSession.serializer(), it.decodeFromNavUrl(format))
					}
				}

				override fun d(value: String): AssessmentSession {
					return format.decodeFromString(AssessmentSession.serializer(), value.decodeFromNavUrl(format))
				}

				override fun f(value: AssessmentSession): String {
					return format.encodeToString(AssessmentSession.serializer(), value).encodeForNavUrl()
				}
			}
		)
	}
}
