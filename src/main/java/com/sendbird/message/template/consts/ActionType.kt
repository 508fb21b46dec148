package com.sendbird.message.template.consts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum class `ActionType` used to define the type of action in a template.
 *
 * @property [Web] Represents a web action.
 * @property [Custom] Represents a custom action.
 * @property [Uikit] Represents a uikit action.
 */
@Serializable
public enum class ActionType {
    /**
     * These lowercase names are the serialized form. Renaming constants is harmless, but changing
     * these strings breaks decoding.
     */
    @SerialName("web")
    Web,

    @SerialName("custom")
    Custom,

    @SerialName("uikit")
    Uikit,
}
