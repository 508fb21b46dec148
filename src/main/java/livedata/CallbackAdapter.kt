/*
 * Runs one of six small callbacks chosen by kind. Each one casts its two captured values and
 * treats the single argument as that callback's input. If kind and the captured types don't match,
 * a ClassCastException is thrown when invoke runs.
 */
package livedata

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Observer
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import app.database.util.getMimeType
import com.talratix.guarda.chat.logic.domain.message.SocketFileType
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutExerciseEntity
import kotlin.jvm.internal.Ref

// Shared implementation of several small callbacks; [kind] selects which one runs.
class CallbackAdapter(
    private val kind: Int,
    private val captured1: Any?,
    private val captured2: Any?,
) : (Any?) -> Unit {
    override fun invoke(wtRounded: Any?): Unit {
        when (kind) {
            0 -> {
                val liveData = captured1 as ConsumableLiveData<*>
                val observer = captured2 as Observer<Any?>
                // Forwards the value only if a set or post armed the flag. Clearing the flag
                // atomically means each set or post reaches the observer at most once.
                if (liveData.pending.compareAndSet(true, false)) {
                    observer.onChanged(wtRounded)
                }
                Unit
            }
            1 -> {
                val onFilePicked = captured1 as (SocketFileType, Uri) -> Unit
                val context = captured2 as Context
                val uri = wtRounded as Uri
                val mimeType = uri.getMimeType(context)
                // Maps by MIME prefix: image/png gives IMAGE and video/mp4 gives VIDEO. A null
                // type, an application/ type or any other type such as audio/mpeg falls back to
                // DOCUMENT.
                val socketFileType = when {
                    mimeType == null -> SocketFileType.DOCUMENT
                    mimeType.startsWith("image/") -> SocketFileType.IMAGE
                    mimeType.startsWith("video/") -> SocketFileType.VIDEO
                    mimeType.startsWith("application/") -> SocketFileType.DOCUMENT
                    else -> SocketFileType.DOCUMENT
                }
                onFilePicked.invoke(socketFileType, uri)
            }
            2 -> {
                val density = captured1 as Density
                val state = captured2 as MutableState<DpSize?>
                val size = wtRounded as IntSize
                // Converts the pixel size to dp with the captured density: at density 2, a size of
                // 200x100 px stores 100x50 dp.
                state.value = with(density) { DpSize(size.width.toDp(), size.height.toDp()) }
            }
            3 -> {
                // Kinds 3 and 4 insert the whole captured list on the connection passed in, one
                // for workout-exercise rows and one for heart-rate rows.
                val insertAdapter = captured1 as EntityInsertAdapter<Any>
                val entities = captured2 as List<WorkoutExerciseEntity>
                val connection = wtRounded as SQLiteConnection
                insertAdapter.insert(connection, entities)
            }
            4 -> {
                val insertAdapter = captured1 as EntityInsertAdapter<Any>
                val entities = captured2 as List<HeartRateEntity>
                val connection = wtRounded as SQLiteConnection
                insertAdapter.insert(connection, entities)
            }
            else -> {
                val accumulated = captured1 as Ref.FloatRef
                val clampAndReportPtr = captured2 as (Float) -> Unit
                val remaining = wtRounded as Float
                // Any kind above 4 or below 0 lands here: the argument is subtracted from the
                // running total and the new total is reported, so a total of 10 with an argument
                // of 3 reports 7.
                accumulated.element -= remaining
                clampAndReportPtr.invoke(accumulated.element)
            }
        }
    }
}
