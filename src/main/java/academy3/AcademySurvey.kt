/*
 * Holds a survey with its questions and supplies a Navigation type map so a survey can travel as a
 * string route argument. On the writing side, the survey is encoded to JSON and passed through
 * base64Encode. On the reading side, the stored string goes through FeedbackIdFormatter.decode and
 * is then decoded from JSON.
 */
package academy3

import android.os.Bundle
import androidx.navigation.NavType
import app.pair.base64Encode
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.formatting.FeedbackIdFormatter
import kotlin.reflect.KClass

@Serializable
data class AcademySurvey(
    val id: Int,
    val title: String,
    val questions: List<AcademySurveyQuestion>?
) {
    companion object {
        private val jsonFormat: Json = Json
        // Navigation type map that carries an AcademySurvey as a JSON route argument.
        val argumentSerializers = mapOf<KClass<*>, NavType<AcademySurvey>>(
            AcademySurvey::class  to object : NavType<AcademySurvey>(
                isNullableAllowed = false,
            ) {
                // Both parseValue for route strings and get for Bundle entries use the same decode
                // path.
                override fun parseValue(value: String): AcademySurvey =
                    jsonFormat.decodeFromString(
                        AcademySurvey.serializer(), FeedbackIdFormatter.decode(value, jsonFormat)
                    )

                override fun put(bundle: Bundle, key: String, value: AcademySurvey) = bundle.putString(
                    key, (
                        jsonFormat.encodeToString(AcademySurvey.serializer(), value)
                    ).base64Encode()
                )

                override fun serializeAsValue(value: AcademySurvey): String =
                    jsonFormat.encodeToString(AcademySurvey.serializer(), value).base64Encode()

                // A missing key gives null instead of an exception.
                override fun get(bundle: Bundle, key: String): AcademySurvey? = bundle.getString(key)?.let {
                    jsonFormat.decodeFromString(AcademySurvey.serializer(), FeedbackIdFormatter.decode(it, jsonFormat))
                }

            }
        )
    }
}
