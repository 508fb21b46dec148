package bluetooth.commands

import unnamed.CommandsMessage.CMD_msg

/**
 * Each command supplies a function that adds its payload to a CMD_msg builder. The manager builds
 * that message and writes it.
 */
sealed class Command2( val encoder:(CMD_msg.Builder) -> CMD_msg.Builder) {
    data class SetPodGain(
        val gain: Int,
        val reference: Int,
    ) : Command2(encoder = FsrAdcConfigWriter(gain, reference) as (CMD_msg.Builder) -> CMD_msg.Builder)

    data object EnablePodDynamicGain : Command2(encoder = UiStateUpdater(0) as (CMD_msg.Builder) -> CMD_msg.Builder)
    data object ShutDown : Command2(encoder = StateTransform(0) as (CMD_msg.Builder) -> CMD_msg.Builder)
    data object KeepAlive : Command2(
        CommandTransform(0) as (CMD_msg.Builder) -> CMD_msg.Builder
    )
}
