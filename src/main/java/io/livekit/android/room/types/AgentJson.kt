/*
 * Builds one shared Klaxon instance that turns JSON strings into members of AgentInput,
 * AgentOutput and AgentSdkState and back. Each type gets its converter through addConverter, which
 * wraps a decode lambda and an encode lambda in an AgentConverter. Decoding matches the JSON
 * string against the known values. Encoding writes the member's value property inside double
 * quotes, so it comes out as a JSON string literal. A JSON value that is not a string decodes to
 * null.
 */
package io.livekit.android.room.types

import com.beust.klaxon.JsonValue
import com.beust.klaxon.Klaxon
import converter.AgentConverter
import io.livekit.android.util.LoggingLevel
import logger.Logger
import app.livekit.logging.LoggingConfig
import kotlin.reflect.KClass

/**
 * [Klaxon] instance with converters for [AgentInput], [AgentOutput] and [AgentSdkState].
 */
object AgentJson {
    /**
     * Registers the pair on the receiver and returns that same Klaxon, so the registrations in
     * agentKlaxon can chain. Note that serialize goes to toJson and deserialize goes to fromJson.
     */
    fun <T : Any> Klaxon.addConverter(
        type: KClass<T>,
        deserialize: (JsonValue) -> T?,
        serialize: (T?) -> Any?,
    ): Klaxon {
        this.converter(
            AgentConverter(
                type = type,
                toJson = serialize,
                fromJson = deserialize,
            ),
        )
        return this
    }

    /**
     * Built once, when AgentJson is first used. The same text can map to different members
     * depending on the target type: "audio" becomes AgentInput.Audio for an input and
     * AgentOutput.Audio for an output.
     */
    val agentKlaxon: Klaxon =
        Klaxon()
            .addConverter(AgentInput::class, { jv ->
                jv.string?.let { value ->
                    when (value) {
                        "text" -> AgentInput.Text
                        "audio" -> AgentInput.Audio
                        "video" -> AgentInput.Video
                        else -> {
                            // The message is logged only when ERROR passes the configured level
                            // and Logger.count() is positive. The Unknown result below is returned
                            // either way.
                            if (LoggingLevel.ERROR >= LoggingConfig.level && Logger.count() > 0) {
                                Logger.log(null, "Unknown agent input value: $value")
                            }
                            // An unrecognised string falls back to Unknown, so a new value added
                            // on the other side does not make the whole parse fail.
                            AgentInput.Unknown
                        }
                    }
                }
            }, { value -> """"${value?.value}"""" })
            .addConverter(AgentOutput::class, { jv ->
                jv.string?.let { value ->
                    when (value) {
                        "transcription" -> AgentOutput.Transcription
                        "audio" -> AgentOutput.Audio
                        else -> {
                            if (LoggingLevel.ERROR >= LoggingConfig.level && Logger.count() > 0) {
                                Logger.log(null, "Unknown agent output value: $value")
                            }
                            // Same fallback as for inputs. For example, "video" is a valid input
                            // but becomes AgentOutput.Unknown here.
                            AgentOutput.Unknown
                        }
                    }
                }
            }, { value -> """"${value?.value}"""" })
            .addConverter(AgentSdkState::class, { jv ->
                jv.string?.let { value ->
                    when (value) {
                        "initializing" -> AgentSdkState.Initializing
                        "speaking" -> AgentSdkState.Speaking
                        "thinking" -> AgentSdkState.Thinking
                        "listening" -> AgentSdkState.Listening
                        "idle" -> AgentSdkState.Idle
                        else -> {
                            if (LoggingLevel.ERROR >= LoggingConfig.level && Logger.count() > 0) {
                                Logger.log(null, "Unknown agent sdk state value: $value")
                            }
                            // Any state outside the five listed strings, including a different
                            // letter case, ends up here as AgentSdkState.Unknown.
                            AgentSdkState.Unknown
                        }
                    }
                }
            }, { value -> """"${value?.value}"""" })
}
