/*
 * Groups helpers in one object: a thrower of formatted SQLExceptions, an Activity lookup through
 * context wrappers, composables that remember a lifecycle observer for permission state and attach
 * it through DisposableEffect, float packing into a Long, drawing the paragraphs of a
 * MultiParagraph stacked vertically, one-step SQL execution, a scale modifier and a transform of
 * 3-bit flag groups. Only the composables need composition; the rest are plain functions with no
 * shared state.
 */
package ui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.database.SQLException
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection

object PermissionEffects {
    /**
     * With code 5 and message "busy" the text is "Error code: 5, message: busy"; a null message
     * leaves only the code.
     */
    fun throwSqlException(errorCode: Int, message: String?): Nothing {
        val formattedMessage = buildString {
            append("Error code: $errorCode")
            message?.let {
                append(", message: $it")
            }
        }
        throw SQLException(formattedMessage)
    }

    fun Context.findActivity(): Activity {
        var context = this
        // Unwraps baseContext until an Activity appears; reaching a context that is not a
        // ContextWrapper ends the walk, and error then throws IllegalStateException.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        error("Permissions should be called in the context of an Activity")
    }

    @Composable
    fun ConsentScaffold(
        visible: Boolean = true,
    ) {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
        }
    }

    @Composable
    fun PermissionsLifecycleEffect(
        permissionStates: List<Any>,
    ) {
        val event = Lifecycle.Event.ON_RESUME
        // The observer is rebuilt only when the permissionStates list changes, and it is always
        // built for ON_RESUME.
        val permissionsLifecycleObserver = remember(permissionStates) {
            H7.o(event, permissionStates)
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on both the lifecycle and the observer, so a new owner or observer disposes the
        // previous effect and runs H7.t_2 again.
        DisposableEffect(lifecycle, permissionsLifecycleObserver, H7.t_2(lifecycle, permissionsLifecycleObserver))
    }

    @Composable
    fun PermissionLifecycleEffect(
        permissionState: H7.i_2,
        event: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
    ) {
        // Keyed only on permissionState, so a changed event alone keeps the observer built with
        // the earlier event.
        val permissionLifecycleObserver = remember(permissionState) {
            H7.n_2(event, permissionState)
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle, permissionLifecycleObserver, H7.q_2(lifecycle, permissionLifecycleObserver))
    }

    // Packs the raw bits of x into the high 32 bits and those of y into the low 32 bits.
    fun packFloats(x: Float, y: Float): Long {
        val high = x.toRawBits().toLong()
        // The mask stops a negative y bit pattern from sign-extending into the x half: the raw
        // bits of -1f, 0xBF800000, stay in the low 32 bits.
        return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    fun drawMultiParagraph(
        multiParagraph: MultiParagraph,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        decoration: TextDecoration?,
        drawStyle: DrawStyle?,
    ) {
        val paragraphInfos = multiParagraph.paragraphInfoList
        // save and restore keep the per-paragraph translations from leaking into the caller's
        // canvas.
        canvas.save()
        for (index in 0 until paragraphInfos.size) {
            val paragraphInfo = paragraphInfos[index]
            paragraphInfo.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
            // Each paragraph is drawn below the previous one; the restore after the loop
            // removes the summed offset.
            canvas.translate(0f, paragraphInfo.paragraph.height)
        }
        canvas.restore()
    }

    fun SQLiteConnection.execSQL(sql: String) {
        // Steps the prepared statement once; use closes it even when step throws.
        prepare(sql).use { it.step() }
    }

    fun withScale(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier {
        // A scale of (1, 1) returns the modifier unchanged.
        if (scaleX == 1f && scaleY == 1f) return modifier
        return modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
    }

    // Works on 3-bit groups: keeps the masked bits, merges the high and low flag bits into the low bit
    // and sets the middle bit where both were set.
    fun updateChangedFlags(flags: Int): Int {
        // In each group bit 0 is kept, bit 1 becomes bit1 or bit2, and bit 2 becomes bit1 and
        // bit2; bit 31 also survives the mask, and flags 4 gives 2.
        val lowBits = 0x12492492 and flags
        val highBits = 0x24924924 and flags
        return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
    }
}
