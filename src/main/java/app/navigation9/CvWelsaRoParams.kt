/*
 * Carries a session id and an optional session number as one navigation argument. On the way out
 * it is JSON from Json.Default passed through base64Encode, for both bundles and route strings. On
 * the way in it goes through decode before JSON parsing.
 */
package app.navigation9

import android.os.Bundle
import androidx.navigation.NavType
import app.pair.base64Encode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.talratix.guarda.cv.session.ui.navigation.CvWelsaRoParams")
data class CvWelsaRoParams(
    val sessionId: String,
    val sessionNumber: Int?,
) {
    companion object {
        private val json = Json.Default

        val argumentTypes = mapOf(
            CvWelsaRoParams::class to object : NavType<CvWelsaRoParams>(isNullableAllowed = false) {
                override fun get(bundle: Bundle, key: String): CvWelsaRoParams? {
                    return bundle.getString(key)?.decode(json)?.let { json.decodeFromString(
                        CvWelsaRoParams.serializer(), it) }
                }

                override fun parseValue(value: String): CvWelsaRoParams {
                    return json.decodeFromString(CvWelsaRoParams.serializer(), value.decode(json))
                }

                override fun put(bundle: Bundle, key: String, value: CvWelsaRoParams) {
                    bundle.putString(
                        key,
                        json.encodeToString(CvWelsaRoParams.serializer(), value).base64Encode()
                    )
                }

                override fun serializeAsValue(value: CvWelsaRoParams): String {
                    return json.encodeToString(CvWelsaRoParams.serializer(), value).base64Encode()
                }
            }
        )
    }
}
