/*
 * Carries the results of a finished session (duration, performance, best result, feedback text,
 * stars) as a typed navigation route argument. The companion's navTypes map registers a NavType
 * that turns the object into a JSON string and base64-encodes it for a Bundle or route. On the way
 * back it passes the string through FeedbackIdFormatter.decode before JSON-decoding it. Writing
 * and reading have to agree on that format for a round trip to work.
 */
package bloom.navigation.model

import android.os.Bundle
import androidx.navigation.NavType
import app.formatting.FeedbackIdFormatter
import app.pair.base64Encode
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
data class SessionCompleteData(
    val durationInSeconds: Int,
    val performancePercentage: Int?,
    val bestPerformance: Int?,
    val isBestResult: Boolean,
    val feedbackMessageRes: String,
    val patientUserName: String,
    val maxStrengthLevel: Int?,
    val sessionStarsAchieved: Int?,
    val sessionMaxStars: Int?,
) {
    companion object {
        // Navigation type map that carries this class as a JSON-encoded route argument.
        val navTypes: Map<KType, NavType<SessionCompleteData>> = run {
            // The default Json configuration is used for both encoding and decoding, so unknown
            // keys in incoming text make decoding throw.
            val navFormat = Json
            mapOf(
                typeOf<SessionCompleteData>() to object : NavType<SessionCompleteData>(
                    isNullableAllowed = false,
                ) {
                    // Returns null when the bundle holds no string under the key; otherwise
                    // decodes the same way parseValue does.
                    override fun get(bundle: Bundle, key: String): SessionCompleteData? {
                        return bundle.getString(key)?.let {
                            FeedbackIdFormatter.decode(it, navFormat)
                                .let { navFormat.decodeFromString(serializer(), it) }
                        }
                    }

                    override fun parseValue(value: String): SessionCompleteData {
                        return FeedbackIdFormatter.decode(value, navFormat)
                            .let { navFormat.decodeFromString(serializer(), it) }
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: SessionCompleteData,
                    ) {
                        // Stored as a string, the same encoding that serializeAsValue produces for
                        // the route.
                        bundle.putString(
                            key,
                            navFormat.encodeToString(serializer(), value).base64Encode()
                        )
                    }

                    override fun serializeAsValue(value: SessionCompleteData): String {
                        return navFormat.encodeToString(serializer(), value).base64Encode()
                    }
                }
            )
        }
    }
}
