/*
 * Runs one of eleven no-argument actions chosen by variant, each casting the single target to the
 * type that branch needs and calling into it. Most branches return Unit; variant 0 returns a
 * Boolean, variant 5 a message string and variant 8 whatever createSecondDao yields. A target of
 * the wrong type fails with ClassCastException at the cast, and only variant 0 accepts a null
 * target.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import banner.BannerState
import ble.PacketUtils
import com.talratix.guarda.chat.ui.media.MediaStatus
import com.talratix.guarda.storage.database.Database_Impl
import common.Controller
import device.DeviceManager
import flow.FlowUiState
import flow.FlowViewModel
import loader.ContentLoader
import media.MediaViewModel
import permissions.PermissionViewModel
import pt.pelranor.algorithmsvision.exercise.machine.VisualCueContentManager

/**
 * No-argument callbacks; [variant] selects which body runs on [target].
 */
class ActionRunnable2(
    val target: Any?,
    val variant: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (variant) {
            0 -> {
                // A null target short-circuits to false without building the lambda; otherwise the
                // lambda's result must be a Boolean or the cast throws.
                val owner = target as ConditionOwner?
                if (owner != null) ConditionLambda(owner, 0).invoke() as Boolean else false
            }
            1 -> {
                ContentLoader.reload(target as ContentLoader, true, null, null, 14)
                Unit
            }
            2 -> {
                (target as PermissionViewModel).updateStatus("authorized")
                Unit
            }
            3 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            4 -> {
                val client = (target as DeviceManager).client
                // Without a client nothing is sent, and the branch still returns Unit.
                if (client != null) {
                    // 16-byte command packet with command code 13 in the first byte
                    val packet = ByteArray(16)
                    packet[0] = 13
                    packet[1] = 0
                    packet[2] = 0
                    packet[3] = 0
                    // Bytes 1 to 3 are already zero in a new ByteArray; prepare is called before
                    // client.c, so any change it makes to the array is what gets sent.
                    PacketUtils.prepare(packet)
                    client.c(packet)
                }
                Unit
            }
            5 -> {
                // This branch returns the built message text as its result rather than Unit.
                val message = target as String
                val tag = VisualCueContentManager.TAG
                "No visual cue engine available for constraint message: $message"
            }
            6 -> {
                val lazyState = (target as FlowViewModel).stateHolder
                val holder = lazyState.value as MutableState<FlowUiState>
                // The current state is read from the same holder, and a copy is written back
                // through it as one new value.
                val current = (lazyState.value as MutableState<FlowUiState>).value
                holder.value =
                    FlowUiState.copyWith(current, false, null, null, null, false, false, false, false, false, null, 24575)
                Unit
            }
            7 -> {
                (target as MediaViewModel).setStatus(MediaStatus.DEFAULT)
                Unit
            }
            // Returns whatever createSecondDao produces instead of Unit.
            8 -> Database_Impl.createSecondDao(target as Database_Impl)
            9 -> {
                (target as BannerState).setVisible(false)
                Unit
            }
            else -> {
                (target as Controller).onAction()
                Unit
            }
        }
}
