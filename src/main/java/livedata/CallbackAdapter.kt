package livedata

import C5.a_2
import S0.t0_2
import motion2.c_2
import motion2.h_2
import motion2.l_2
import android.content.Context
import android.net.Uri
import androidx.lifecycle.Observer
import app.database.util.getMimeType
import app.onboarding.ui.isVideoMimeType
import com.talratix.guarda.chat.logic.domain.message.SocketFileType
import kotlin.jvm.internal.Ref

// Shared implementation of several small callbacks; [kind] selects which one runs.
class CallbackAdapter(
    private val kind: Int,
    private val captured1: Any?,
    private val captured2: Any?,
) : (Any?) -> Unit {
    /**
     * Each branch casts its captured values, so a kind paired with other types throws
     * ClassCastException.
     */
    override fun invoke(wtRounded: Any?): Unit {
        when (kind) {
            0 -> {
                val liveData = captured1 as ConsumableLiveData<*>
                val observer = captured2 as Observer<Any?>
                // Clearing the flag atomically means each set or post reaches at most one
                // observer. Later observers and lifecycle re-deliveries of the same value are
                // skipped.
                if (liveData.pending.compareAndSet(true, false)) {
                    observer.onChanged(wtRounded)
                }
                Unit
            }
            1 -> {
                val onFilePicked = captured1 as (SocketFileType, Uri) -> Unit
                val context = captured2 as Context
                val uri = wtRounded as Uri
                val mimeType = context.getMimeType(uri)
                // A null MIME type and any unmatched type both fall back to DOCUMENT.
                val socketFileType = when {
                    mimeType == null -> SocketFileType.DOCUMENT
                    mimeType.startsWith("image/") -> SocketFileType.IMAGE
                    mimeType.isVideoMimeType() -> SocketFileType.VIDEO
                    mimeType.startsWith("application/") -> SocketFileType.DOCUMENT
                    else -> SocketFileType.DOCUMENT
                }
                onFilePicked.invoke(socketFileType, uri)
            }
            2 -> {
                val density = captured1 as c_2
                val state = captured2 as t0_2<l_2?>
                val packed = (wtRounded as h_2).a
                val width = density.s0(h_2.b(packed))
                val height = density.s0(h_2.a(packed))
                // Width goes in the high 32 bits and height in the low 32. The mask stops a
                // negative height from overwriting width bits: width 3, height 5 gives
                // 0x0000000300000005.
                state.value = l_2((width.toLong() shl 32) or (height.toLong() and 0xffff_ffffL))
            }
            3 -> {
                val dao = captured1 as HealthDataDaoImpl
                val entities = captured2 as List<models.entity.WorkoutExerciseEntity>
                val connection = wtRounded as a_2
                dao.workoutExerciseInsertion.C(connection, entities)
            }
            4 -> {
                val dao = captured1 as HeartRateDaoImpl
                val entities = captured2 as List<models.entity.HeartRateRecord>
                val connection = wtRounded as a_2
                dao.insertionAdapter.C(connection, entities)
            }
            else -> {
                val accumulated = captured1 as Ref.FloatRef
                val clampAndReportPtr = captured2 as (Float) -> Unit
                val remaining = wtRounded as Float
                // The running total is reduced before reporting, so the callback gets the
                // accumulated value rather than this step.
                accumulated.element -= remaining
                clampAndReportPtr.invoke(accumulated.element)
            }
        }
    }
}
