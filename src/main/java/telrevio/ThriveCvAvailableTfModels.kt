package telrevio

import k9.b_2

/**
 * Parsed from the JSON string stored under thriveCvAvailableTfModels.
 */
data class ThriveCvAvailableTfModels(
    @b_2("models")
    val models: List<String>
)
