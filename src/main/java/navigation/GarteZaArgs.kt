package navigation

import android.os.Bundle
import androidx.navigation.NavType
import app.pair.base64Encode
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import navargs.decodeId

/**
 * What the camera session screen is opened with: the exercise to run, the session, where to go
 * after the exercise and the exercise ids the session configures, in order.
 */
@Serializable
data class GarteZaArgs(
    val currentIndex: Int = 0,
    val sessionCode: String? = null,
    val nextExerciseRoute: String? = null,
    val exercisesToConfigure: List<Int>? = null,
    val showLoader: Boolean = false,
) {
    companion object {
        /** The route argument travels as base64-encoded JSON, as the other route arguments do. */
        val typeMap: Map<KType, NavType<GarteZaArgs>> = Json.Default.let { codec ->
            mapOf(
                typeOf<GarteZaArgs>() to object : NavType<GarteZaArgs>(false) {
                    override fun get(bundle: Bundle, key: String): GarteZaArgs? =
                        bundle.getString(key)?.let { parseValue(it) }

                    override fun parseValue(value: String): GarteZaArgs =
                        codec.decodeFromString(serializer(), value.decodeId(codec))

                    override fun put(bundle: Bundle, key: String, value: GarteZaArgs) {
                        bundle.putString(key, serializeAsValue(value))
                    }

                    override fun serializeAsValue(value: GarteZaArgs): String =
                        codec.encodeToString(serializer(), value).base64Encode()
                },
            )
        }
    }
}
