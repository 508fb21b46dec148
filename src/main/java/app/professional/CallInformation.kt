/*
 * Holds a scheduled call's details, including its Platform and Professional, as a
 * kotlinx-serializable value that can pass between navigation destinations. The companion supplies
 * a NavType that stores the value as URL-encoded JSON. It reads the value back by passing the
 * stored string through decodeNavArgument before decoding the JSON.
 */
package app.professional

import android.os.Bundle
import androidx.navigation.NavType
import app.navigation.decodeNavArgument
import app.pair.urlEncode
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KClass

@Serializable
data class CallInformation(
    val title: String,
    val startTime: String,
    val callLink: String,
    val platform: Platform,
    val completed: Boolean,
    val professional: Professional,
) {
    /**
     * The map is keyed by the class so that navigation can find the NavType for this type, and the
     * false argument marks the type as not nullable.
     */
    companion object {
        // Navigation argument type that carries the call information as JSON.
        val navTypeMap: Map<KClass<*>, NavType<CallInformation>> =
            mapOf(
                CallInformation::class to
                    object : NavType<CallInformation>(false) {
                        // Returns null when the bundle holds no string under the key; otherwise it
                        // decodes the string the same way parseValue does.
                        override fun get(bundle: Bundle, key: String): CallInformation? {
                            val string = bundle.getString(key)
                            if (string != null) {
                                return Json.decodeFromString(
                                    CallInformation.serializer(),
                                    decodeNavArgument(string, Json),
                                )
                            }
                            return null
                        }

                        override fun parseValue(value: String): CallInformation =
                            Json.decodeFromString(
                                CallInformation.serializer(),
                                decodeNavArgument(value, Json),
                            )

                        // Writes the same URL-encoded JSON that serializeAsValue returns, so
                        // bundle values and route values share one format that get and parseValue
                        // can read.
                        override fun put(bundle: Bundle, key: String, value: CallInformation) {
                            bundle.putString(key, urlEncode(Json.encodeToString(CallInformation.serializer(), value)))
                        }

                        override fun serializeAsValue(value: CallInformation): String =
                            urlEncode(Json.encodeToString(CallInformation.serializer(), value))
                    },
            )
    }
}
