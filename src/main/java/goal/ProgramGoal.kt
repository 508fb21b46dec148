/*
 * Defines a serializable program goal and the navigation type that carries it as a route argument.
 * Writing, through put or serializeAsValue, encodes the goal to JSON with the default Json codec
 * and Base64-encodes that string. Reading, through get or parseValue, passes the stored string to
 * decodeId with the same codec and decodes the JSON it returns, so both directions rely on that
 * matching pair.
 */
package goal

import navargs.decodeId
import app.pair.base64Encode
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
@SerialName("com.talratix.guarda.program.goal.logic.model.ProgramGoal")
data class ProgramGoal(
    val title: String,
    val sessionsPerformed: Int,
    val sessionsGoal: Int,
    val iconUrl: String,
    val description: String
) {
    /**
     * Computed once at construction: a goal with an empty title or an empty icon URL is invalid,
     * while the session counts and the description are never checked.
     */
    val isValid: Boolean = title.isNotEmpty() && iconUrl.isNotEmpty()

    companion object {
        val argumentSerializers: Map<KType, NavType<ProgramGoal>> = Json.Default.let { codec ->
            mapOf(
                typeOf<ProgramGoal>() to object : NavType<ProgramGoal>(false) {
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): ProgramGoal? {
                        // A missing key returns null instead of throwing.
                        val value = bundle.getString(key) ?: return null

                        return codec.decodeFromString(
                            deserializer = ProgramGoal.serializer(),
                            string = value.decodeId(codec)
                        )
                    }

                    override fun parseValue(value: String): ProgramGoal {
                        return codec.decodeFromString(
                            deserializer = ProgramGoal.serializer(),
                            string = value.decodeId(codec)
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: ProgramGoal
                    ) {
                        bundle.putString(
                            key,
                            codec.encodeToString(ProgramGoal.serializer(), value).base64Encode()
                        )
                    }

                    override fun serializeAsValue(value: ProgramGoal): String =
                        codec.encodeToString(ProgramGoal.serializer(), value).base64Encode()
                }
            )
        }
    }

}
