package bluetooth.commands

import unnamed.`CommandsMessage$CMD_msg` as CMD_msg
import unnamed.`CommandsMessage$msg_payload_auto_gain` as msg_payload_auto_gain
import unnamed.`CommandsMessage$msg_payload_keep_alive` as msg_payload_keep_alive
import unnamed.`CommandsMessage$msg_payload_shutdown` as msg_payload_shutdown

/**
 * Each command supplies a function that adds its payload to a CMD_msg builder. The manager builds
 * that message and writes it.
 */
sealed class Command2( val encoder:(CMD_msg.Builder) -> CMD_msg.Builder) {
    data class SetPodGain(
        val gain: Int,
        val reference: Int,
    ) : Command2(encoder = FsrAdcConfigWriter(gain, reference) as (CMD_msg.Builder) -> CMD_msg.Builder)

    // The three encoders below are the branches R8 merged into UiStateUpdater, StateTransform and
    // CommandTransform (kind 0), moved here. The generated setters return nothing, so each encoder
    // returns the builder it filled.
    // This is the branch EnablePodDynamicGain uses. It attaches an auto-gain payload with
    // enable() applied.
    data object EnablePodDynamicGain : Command2(encoder = { cmd ->
                val eGain = msg_payload_auto_gain.newBuilder()
                eGain.setEnable2()
                cmd.setAutoGain2(eGain)
                cmd
    })
    data object ShutDown : Command2(encoder = { cmd ->
                // This is the branch ShutDown uses. It sets the default shutdown payload instance,
                // which has no fields set.
                cmd.setShutdown2(msg_payload_shutdown.getDefaultInstance())
                cmd
    })
    // This is the branch KeepAlive uses. It sets an empty keep-alive payload builder on
    // the command.
    data object KeepAlive : Command2({ cmd ->
                cmd.setKeepAlive2(msg_payload_keep_alive.newBuilder())
                cmd
    })
}
