/*
 * Sends a wearable's setup as an ordered list of suspend commands, each returning a Result2, and
 * stops at the first result that is not a success. The device's RenleRelType decides the list: a
 * BAND skips the unlock and wait commands and the final commit, so a band gets five commands and
 * any other type gets seven plus the commit. Three commands build raw 16-byte packets, finalize
 * them through PacketParser and send them with RenleRelCmd. Cancellation is rethrown, and every
 * other exception becomes ApiResultFallback. Reconnecting only resyncs the date and time.
 */
package renlerel

import app.care.journey.DraraRoVisitor
import app.device.BleDeviceHolder
import app.device.RenleRelCmd
import app.device.QrUnlockCmd
import app.device.SyncDataCmd
import app.device.TimeZoneSyncCmd
import app.factory.ConfigCommitter
import app.reminders.GetRemoteSessionReminderSchedulersUseCase
import app.result.ApiResultFallback
import app.result.Result2
import app.wear.config.WearConfig
import builders.PacketParser
import com.jstyle.blesdk2025.a_2
import com.jstyle.blesdk2025.model.AutoMode
import com.talratix.guarda.domain.wearable.Device2
import com.talratix.guarda.domain.wearable.RenleRelType
import kotlin.coroutines.cancellation.CancellationException
import miritec.BleCommandSender

class RenleRelConfigImpl(
    val cardioConfigurator: BleCommandSender,
    val bandConfigurator: QrUnlockCmd,
    val connection: DraraRoVisitor,
    val displayConfigurator: TimeZoneSyncCmd,
    val timeConfigurator: GetRemoteSessionReminderSchedulersUseCase,
    val waitConfigurator: SyncDataCmd,
    val autoModeConfigurator: BleDeviceHolder,
    val commitConfigurator: ConfigCommitter,
) : WearConfig {
    /**
     * Returns the first non-success command result unchanged, Success(Unit) once every command
     * succeeds, or ApiResultFallback on a non-cancellation exception.
     */
    override suspend fun setInitialConfig(device: Device2): Result2<Unit?> {
        return try {
            val isBand = device.renleRelType == RenleRelType.BAND

            // The entries are lambdas, so nothing is sent while the list is built. Insertion order
            // is send order, and the loop below relies on it.
            val commands = buildList<suspend () -> Result2<Unit?>> {
                add { cardioConfigurator.sendCommand(2) }
                if(!isBand) {
                    add { bandConfigurator.unlock() }
                }
                add { displayConfigurator.syncDateTime() }
                add {
                    val command = RenleRelCmd()
                    val sdk = connection.sdk as a_2
                    // Bytes not set explicitly stay zero. finalizePacket runs only after every
                    // field is written, so it sees the complete buffer.
                    val bytes = ByteArray(16)
                    bytes[0] = 3
                    bytes[1] = 0x81.toByte()
                    bytes[2] = 0x81.toByte()
                    bytes[3] = 0x80.toByte()
                    bytes[4] = 0x81.toByte()
                    bytes[5] = 0x80.toByte()
                    bytes[6] = 0x80.toByte()
                    bytes[9] = 0xBC.toByte()
                    // If PacketParser.codes has no index 3, the exception is caught below and the
                    // method returns ApiResultFallback.
                    bytes[11] = PacketParser.codes[3]
                    bytes[14] = 0x80.toByte()
                    PacketParser.finalizePacket(bytes)
                    command.send(sdk, bytes, "5")
                }
                add {
                    val command = RenleRelCmd()
                    val sdk = timeConfigurator.sdk as a_2
                    val bytes = ByteArray(16)
                    bytes[0] = 3
                    // -127 has the same bit pattern as 0x81.toByte().
                    bytes[3] = -127
                    PacketParser.finalizePacket(bytes)
                    command.send(sdk, bytes, "5")
                }
                if(!isBand) {
                    add { waitConfigurator.sendIntCommand(6000) }
                }
                add {
                    val command = RenleRelCmd()
                    val sdk = autoModeConfigurator.sdk
                    // mode is fixed to AutoHeartRate, so the when below writes 1 to byte 9.
                    val mode: AutoMode? = AutoMode.AutoHeartRate
                    val bytes = ByteArray(16)
                    bytes[0] = 42
                    bytes[1] = 2
                    bytes[2] = 0
                    bytes[3] = 0
                    bytes[4] = 35
                    bytes[5] = 89
                    bytes[6] = -1
                    bytes[7] = 10
                    bytes[8] = 0
                    // Byte 9 selects which automatic measurement is configured.
                    when (mode) {
                        null, AutoMode.AutoHeartRate -> bytes[9] = 1
                        AutoMode.AutoSpo2 -> bytes[9] = 2
                        AutoMode.AutoTemp -> bytes[9] = 3
                        AutoMode.AutoHrv -> bytes[9] = 4
                        else -> {}
                    }
                    PacketParser.finalizePacket(bytes)
                    command.send(sdk, bytes, "17")
                }
            }

            // Runs the commands in order and stops at the first one that does not succeed.
            for (command in commands) {
                // Example: for a band, five commands run. If the third returns a non-success, the
                // last two are never sent and that result is returned as is.
                val result = command()
                if (result !is Result2.Success) {
                    return result
                }
            }

            // Reached only after all commands succeeded, so a failed sequence is never committed.
            if(!isBand)
                commitConfigurator.commit(
                    255,
                    0
                )

            Result2.Success<Unit?>(Unit)
        } catch (e: CancellationException) {
            // This catch must precede the Exception catch. CancellationException is an Exception
            // subclass and would otherwise be turned into ApiResultFallback, which would hide
            // coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // Any other exception, whether from a command or a cast, returns ApiResultFallback
            // instead of propagating.
            ApiResultFallback
        }
    }

    /**
     * Uses the same stop-at-first-failure loop and error mapping as setInitialConfig, with one
     * command.
     */
    override suspend fun setConnectConfig(): Result2<Unit?> {
        return try {
            // Keeping a list lets more reconnect commands be appended without changing the loop.
            val commands = listOf<suspend () -> Result2<Unit?>>(
                { displayConfigurator.syncDateTime() }
            )

            for (command in commands) {
                val result = command()
                if (result !is Result2.Success) {
                    return result
                }
            }

            Result2.Success<Unit?>(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResultFallback
        }
    }
}
