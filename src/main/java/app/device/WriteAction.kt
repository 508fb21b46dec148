/*
 * Runs as a no-argument action whose three untyped arguments are cast according to kind. Kind 0
 * sends an activity-history request to the GetActivitiesHistoryCmd's device: byte 0 is 0x5C, byte
 * 1 is the ByteRef's element read at call time, then date-time fields from the string and a
 * checksum. Nothing is sent when that device is null. Any other kind treats the arguments as
 * pager, coroutine scope and listener.
 */
package app.device

import app.ui.compose.ComposeLambda
import app.streaks.ui.AdvancePageSuspend
import builders.PacketParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WriteAction(private val first: Any, private val second: Any, private val third: Any, private val kind: Int) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val cmdOutores = first as GetActivitiesHistoryCmd
                val indexToFetch = second as kotlin.jvm.internal.Ref.ByteRef
                val instanceId = third as String
                val device = cmdOutores.device
                if (device != null) {
                    val cmdData = ByteArray(16)
                    cmdData[0] = 0x5C.toByte()
                    cmdData[1] = indexToFetch.element
                    PacketParser.fillDateTime(instanceId, cmdData)
                    PacketParser.setChecksum(cmdData)
                    device.c(cmdData)
                }
                return Unit
            }
            else -> {
                val activeSlide = first as ComposeLambda
                val animationScope = second as CoroutineScope
                val listener = third as kotlin.jvm.functions.Function0<*>
                // Before the last page, a coroutine advances the pager; on the last page, for
                // example page 2 of 3, the listener runs instead.
                if (activeSlide.currentPage() < activeSlide.pageCount() - 1) {
                    animationScope.launch(block = AdvancePageSuspend(activeSlide))
                } else {
                    listener.invoke()
                }
                return Unit
            }
        }
    }
}
