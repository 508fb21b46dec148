/*
 * Describes a named state machine input: a boolean, a float number, or a trigger that carries no
 * value.
 */
package app.ui.compose6

sealed interface RiveInput {
    val name: String

    data class Bool(
        override val name: String,
        val value: Boolean,
    ) : RiveInput

    data class Number(
        override val name: String,
        val value: Float,
    ) : RiveInput

    data class Trigger(
        override val name: String,
    ) : RiveInput
}
