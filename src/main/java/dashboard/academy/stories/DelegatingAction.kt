/*
 * Runs one deferred action chosen by mode, with the two stored values as its inputs. Modes 0 to 2
 * call a stored callback or listener and return Unit. Mode 3 returns a text message. Any other
 * mode writes request data into the first value and returns Unit.
 */
package dashboard.academy.stories

import app.player4.VideoPlayerState
import com.talratix.guarda.domain.WeekDay
import holders.HolderState
import holders.StateHolder
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus

class DelegatingAction(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Stores the day in first and the callback in second, which is the layout mode 2 reads.
     */
    constructor(callback: (WeekDay) -> Unit, day: WeekDay) : this(2, day, callback)

    override operator fun invoke(): Any? {
        when (mode) {
            0 -> {
                val state = first as VideoPlayerState?
                val callback = second as (VideoPlayerState) -> Unit
                if (state != null) {
                    callback(state)
                }
                return Unit
            }
            1 -> {
                val holder = first as StateHolder
                val stateRef = second as Ref.ObjectRef<*>
                // The state is read from stateRef.element when the action runs, so the listener
                // gets whatever the reference holds at that moment.
                holder.listener.onStateChanged(holder, stateRef.element as HolderState)
                return Unit
            }
            2 -> {
                (second as (WeekDay) -> Unit)(first as WeekDay)
                return Unit
            }
            // A null value prints as "null", so first "a" and second null give
            // "onOutOfInitialPosition a null".
            3 -> return "onOutOfInitialPosition ${first as String?} ${second as String?}"
            else -> {
                val server = first as xM.e_2
                val request = second as uM.b_2.g_2
                val status = BleGattOperationStatus.GATT_SUCCESS
                val shouldAppend = request.d
                val value = request.g
                // request.d selects between rebuilding server.e from the old server.e.a and
                // value.a, or passing value.a() to server.f.a. Only request.e decides whether
                // server.a.c then runs with GATT_SUCCESS.
                if (shouldAppend) {
                    server.e = oM.a_2(C0.o1_2.w(server.e.a, value.a))
                } else {
                    server.f.a(value.a())
                }
                if (request.e) {
                    server.a.c(request.a, request.b, status.value, request.f, value)
                }
                return Unit
            }
        }
    }
}
