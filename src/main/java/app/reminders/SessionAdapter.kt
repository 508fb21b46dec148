/*
 * Wraps one untyped state object that each method casts to the role it needs. The roles are a
 * Compose DrawContext for clips and transforms, a MutableStateFlow of DeviceUpdateState for update
 * progress, a remote data source for network calls, or an Int holding the expected length of a
 * response being assembled. The constructor used decides the role, and a method called on an
 * instance of another role fails at its cast. isResponseComplete is the only method that
 * overwrites state.
 */
package app.reminders

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import app.reminders.model.ReminderRequest
import app.reminders.remote.RemindersRemoteDataSource
import app.results.Outcome
import app.results.toOutcome
import app.sessions.SessionRemoteDataSource
import app.transport.ResponseBuffer
import app.update.Completed
import app.update.DeviceUpdateState
import app.update.Idle
import app.update.InProgress
import app.update.Stopped
import io.runtime.velmerix.VelmeRixScheme
import io.runtime.velmerix.response.VelmeRixResponse
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SessionAdapter {

    var state: Any? = null

    constructor(state: Any?) {
        this.state = state
    }

    fun clipPath(path: Path, clipOp: ClipOp) {
        (state as DrawContext).canvas.clipPath(path, clipOp)
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        (state as DrawContext).canvas.clipRect(left, top, right, bottom, clipOp)
    }

    fun currentState(): DeviceUpdateState {
        return (state as MutableStateFlow<*>).value as DeviceUpdateState
    }

    /**
     * Shrinks the drawing size by the insets and moves the origin to (left, top). For example, a
     * 100x50 area with left 10, right 10, top 5 and bottom 5 becomes 80x40 drawn from (10, 5). A
     * negative width or height throws before the size or canvas changes.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = state as DrawContext
        val canvas = drawContext.canvas
        val width = drawContext.size.width - (right + left)
        val height = drawContext.size.height - (bottom + top)
        val newSize = Size(width, height)
        if (!(newSize.width >= 0.0f) || !(newSize.height >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.size = newSize
        canvas.translate(left, top)
    }

    suspend fun fetchSessions(programId: Int, sessionId: Int): Outcome<*> {
        val source = state as SessionRemoteDataSource
        return source.apiCall { source.getSessions(programId, sessionId) }.toOutcome()
    }

    suspend fun createReminder(
        title: String,
        description: String,
        time: String,
        enabled: Boolean,
        timeZone: String
    ): Outcome<*> {
        val source = state as RemindersRemoteDataSource
        // ReminderRequest takes the time zone before the enabled flag, the reverse of this
        // method's parameter order.
        val request = ReminderRequest(title, description, time, timeZone, enabled)
        return source.apiCall { source.createReminder(request) }.toOutcome()
    }

    /**
     * Appends each chunk to the buffer's stream and reports completion once the stream's total
     * size equals the expected length read from the chunk at offset 0. With an expected 20 and
     * chunks of 12 and 8 bytes, it returns false, then true. A null first chunk or an unreadable
     * length ends the response at once.
     */
    fun isResponseComplete(buffer: ResponseBuffer, bytes: ByteArray?, offset: Int): Boolean {
        val output = buffer.stream as ByteArrayOutputStream
        if (bytes != null) {
            val length = bytes.size
            if (bytes.size >= 0) {
                output.write(bytes, 0, min(bytes.size, length))
            }
        }
        if (offset == 0) {
            if (bytes == null) {
                return true
            }
            try {
                // The first chunk carries the expected length of the whole response
                state = VelmeRixResponse.getExpectedLength(VelmeRixScheme.BLE, bytes)
            } catch (e: IOException) {
                return true
            }
        }
        return output.size() == state as Int
    }

    fun rotate(degrees: Float, pivot: Offset) {
        val canvas = (state as DrawContext).canvas
        // Moving to the pivot, transforming and moving back makes the rotation, like the scale
        // below, act around the pivot rather than the origin.
        canvas.translate(pivot.x, pivot.y)
        canvas.rotate(degrees)
        canvas.translate(-pivot.x, -pivot.y)
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
        val canvas = (state as DrawContext).canvas
        canvas.translate(pivot.x, pivot.y)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-pivot.x, -pivot.y)
    }

    fun translate(left: Float, top: Float) {
        (state as DrawContext).canvas.translate(left, top)
    }

    fun updateState(newState: DeviceUpdateState) {
        @Suppress("UNCHECKED_CAST")
        val flow = state as MutableStateFlow<DeviceUpdateState>
        // Stopped or Idle accept any new state. InProgress is replaced only by a state with a
        // higher step, so step 2 ignores another step 2 but takes step 3. Completed never changes.
        flow.update { current ->
            when {
                current is Stopped || current == Idle -> newState
                // An update in progress only moves forward
                current is InProgress -> if (newState.step <= current.step) current else newState
                current is Completed -> current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    constructor(kind: Int) {
        // Kind 3 starts an update flow at Idle; any other kind stores the looked-up
        // SmallDisplaySizeQuirk instead.
        state = when (kind) {
            3 -> MutableStateFlow<DeviceUpdateState>(Idle)
            else -> DeviceQuirks.get(SmallDisplaySizeQuirk::class.java)
        }
    }

    constructor()
}
