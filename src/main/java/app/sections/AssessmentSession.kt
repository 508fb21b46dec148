/*
 * Lets a session travel as a typed navigation argument by turning it into JSON text. bundleTypes
 * supplies the NavType that navigation uses: put and serializeAsValue encode, get and parseValue
 * decode, and all four share one Json instance.
 */
package app.sections

import android.os.Bundle
import androidx.navigation.NavType
import app.formatting.FeedbackIdFormatter
import app.pair.base64Encode as encodeForNavUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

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
	 * This is set once at construction and is true only when sessionType is exactly
	 * "default_session".
	 */
	val isAssessmentSession: Boolean = sessionType == "default_session"

	companion object {
		private val format = Json

		/**
		 * Passing false makes the argument non-nullable. get returns null only when the bundle has
		 * no string under the key.
		 */
		val bundleTypes: Map<KType, NavType<AssessmentSession>> = mapOf(
			typeOf<AssessmentSession>() to object : NavType<AssessmentSession>(false) {
				override fun put(bundle: Bundle, key: String, value: AssessmentSession) {
					// The JSON goes through the imported base64Encode helper before it is stored,
					// while get and parseValue run FeedbackIdFormatter.decode before parsing. A
					// round trip works only if those two helpers undo each other.
					bundle.putString(key, format.encodeToString(AssessmentSession.serializer(), value).encodeForNavUrl())
				}

				override fun get(bundle: Bundle, key: String): AssessmentSession? {
					return bundle.getString(key)?.let {
						format.decodeFromString(AssessmentSession.serializer(), FeedbackIdFormatter.decode(it, format))
					}
				}

				override fun parseValue(value: String): AssessmentSession {
					return format.decodeFromString(AssessmentSession.serializer(), FeedbackIdFormatter.decode(value, format))
				}

				override fun serializeAsValue(value: AssessmentSession): String {
					return format.encodeToString(AssessmentSession.serializer(), value).encodeForNavUrl()
				}
			}
		)
	}
}
