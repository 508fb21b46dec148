/*
 * Carries a camera session's navigation arguments and turns them into strings for Navigation and
 * back. put and serializeAsValue encode the params as JSON with Json.Default and pass the result
 * through base64Encode. get and parseValue run decode on the stored string before parsing the
 * JSON. fromLink reuses parseValue.
 */
package app.navigation9

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import app.pair.base64Encode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.talratix.guarda.cv.session.ui.navigation.CvSessionParams")
data class CvSessionParams(
    val sessionId: String? = null,
    val sessionGroup: String? = null,
    val sessionExerciseIds: List<Int>? = null,
    val exerciseIndex: Int = 0,
    val skipToFraming: Boolean = false,
) {
    companion object {
        /**
         * Json.Default rejects unknown keys, so a string that carries a field this class lacks
         * fails to decode.
         */
        private val json = Json.Default

        val argumentTypes = mapOf(
            CvSessionParams::class to object : NavType<CvSessionParams>(isNullableAllowed = false) {
                // Returns null when the bundle has no string under key. Malformed content throws
                // from decodeFromString instead.
                override fun get(bundle: Bundle, key: String): CvSessionParams? {
                    return bundle.getString(key)?.decode(json)?.let { json.decodeFromString(
                        CvSessionParams.serializer(), it) }
                }

                // Throws on unreadable input rather than returning null, which is why fromLink
                // wraps this call in runCatching.
                override fun parseValue(value: String): CvSessionParams {
                    return json.decodeFromString(CvSessionParams.serializer(), value.decode(json))
                }

                override fun put(bundle: Bundle, key: String, value: CvSessionParams) {
                    bundle.putString(
                        key,
                        json.encodeToString(CvSessionParams.serializer(), value).base64Encode()
                    )
                }

                override fun serializeAsValue(value: CvSessionParams): String {
                    return json.encodeToString(CvSessionParams.serializer(), value).base64Encode()
                }
            }
        )

        /** The params a camera session's link (guarda://screen-2131960269/{params}) names; null without readable ones. */
        fun fromLink(link: Uri?): CvSessionParams? = link?.lastPathSegment?.let { params ->
            runCatching { argumentTypes.getValue(CvSessionParams::class).parseValue(params) }.getOrNull()
        }
    }
}
