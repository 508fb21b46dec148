/*
 * Holds the optional streaks activation for the intro screen and supplies a custom NavType so
 * navigation can carry it as a single string. Writing encodes the value to JSON with the class
 * serializer and then base64-encodes it. Reading runs the stored string through
 * FeedbackIdFormatter.decode and parses the result as JSON with the same serializer.
 */
package app.streaks3

import android.os.Bundle
import androidx.navigation.NavType
import app.formatting.FeedbackIdFormatter
import app.pair.base64Encode
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class StreaksIntroRouteParams(
    val streaksActivation: StreaksActivation? = null
) {
    companion object {
        /**
         * Map keyed by the Kotlin type, in the shape type-safe navigation accepts as a type map
         * for route arguments.
         */
        val navTypes = mapOf(
            typeOf<StreaksIntroRouteParams>() to object :
                NavType<StreaksIntroRouteParams>(isNullableAllowed = false) {
                // Returns null when the bundle holds no string under the key, instead of
                // attempting to parse.
                override fun get(bundle: Bundle, key: String): StreaksIntroRouteParams? {
                    val string = bundle.getString(key)
                    if (string != null) {
                        return Json.decodeFromString(serializer(), FeedbackIdFormatter.decode(string, Json))
                    }
                    return null
                }

                override fun parseValue(value: String): StreaksIntroRouteParams =
                    Json.decodeFromString(serializer(), FeedbackIdFormatter.decode(value, Json))

                override fun put(bundle: Bundle, key: String, value: StreaksIntroRouteParams) {
                    bundle.putString(key, Json.encodeToString(serializer(), value).base64Encode())
                }

                override fun serializeAsValue(value: StreaksIntroRouteParams): String =
                    Json.encodeToString(serializer(), value).base64Encode()
            })
    }
}
