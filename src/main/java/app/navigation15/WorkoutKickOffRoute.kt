/*
 * Defines a serializable navigation route that carries workout context as a JSON string and an
 * optional automated flag. It also provides a type map so navigation can pass the whole route as
 * an argument. To write a value, the route is encoded as JSON and then base64-encoded. To read one
 * back, the string goes through FeedbackIdFormatter.decode and is then parsed as JSON.
 */
package app.navigation15

import android.os.Bundle
import androidx.navigation.NavType
import app.navigation18.NavRoute
import app.pair.base64Encode
import app.formatting.FeedbackIdFormatter
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class WorkoutKickOffRoute(
    @SerialName("workout_context")
    val workoutContextJson: String,
    val automated: Boolean?,
) : NavRoute() {
    /**
     * The no-argument form gives an empty context string with automated set to true.
     */
    constructor() : this("", true)

    companion object {

        private val format = Json.Default

        val typeMap = mapOf(
            typeOf<WorkoutKickOffRoute>() to object : NavType<WorkoutKickOffRoute>(false) {
                override fun get(bundle: Bundle, key: String): WorkoutKickOffRoute? {
                    // A missing bundle entry yields null instead of throwing.
                    val base64 = bundle.getString(key) ?: return null
                    val bytes = FeedbackIdFormatter.decode(base64, format)
                    return format.decodeFromString(serializer(), bytes)
                }

                override fun put(bundle: Bundle, key: String, value: WorkoutKickOffRoute) {
                    val bytes = format.encodeToString(serializer(), value)
                    // Stored as base64 text, so get and parseValue must undo this encoding on
                    // read.
                    bundle.putString(key, bytes.base64Encode())
                }

                override fun parseValue(value: String): WorkoutKickOffRoute {
                    val bytes = FeedbackIdFormatter.decode(value, format)
                    return format.decodeFromString(serializer(), bytes)
                }

                override fun serializeAsValue(value: WorkoutKickOffRoute): String {
                    val bytes = format.encodeToString(serializer(), value)
                    return bytes.base64Encode()
                }
            }
        )
    }
}
