/*
 * Pairs a sent Command2 with whether it failed or succeeded.
 */
package bluetooth.commands

sealed class CommandResult(
    open val command: Command2,
) {
    data class Failure(override val command: Command2) : CommandResult(command)
    data class Success(override val command: Command2) : CommandResult(command)
}
