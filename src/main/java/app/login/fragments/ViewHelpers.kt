/*
 * Gathers stateless helpers that @JvmStatic exposes as static methods. They cover a themed label,
 * pointer-change predicates and offsets, a provider null check, byte escaping, a hint lookup
 * through the view hierarchy, a continuation resume helper and a Rive text setter. None of them
 * share state, so they can be called in any order. The object also implements Q9.b_2 by printing
 * each message it receives.
 */
package app.login.fragments

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.rive.runtime.kotlin.RiveAnimationView

import com.google.gson.j_2
import com.google.gson.k_2
import com.talratix.guarda.loki.moments.MomentContext

import kotlin.coroutines.Continuation

import calvalix.CalvaLixResponse

import payload.SessionMomentPayload

import t.g0_2

import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

object ViewHelpers : Q9.b_2 {
    @JvmStatic
    @Composable
    fun ShowLabel(
        @StringRes label: Int,
    ) {
        Text(
            text = stringResource(label),
            color = LocalAppColors.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.labelStyle,
        )
    }

    /**
     * The four press predicates compare previousPressed with pressed to spot an edge in this
     * event. The Unconsumed variants also reject changes that are already consumed.
     */
    @JvmStatic
    fun PointerInputChange.isJustPressedUnconsumed(): Boolean = !isConsumed && !previousPressed && pressed

    @JvmStatic
    fun PointerInputChange.isJustPressed(): Boolean = !previousPressed && pressed

    @JvmStatic
    fun PointerInputChange.isJustReleasedUnconsumed(): Boolean = !isConsumed && previousPressed && !pressed

    @JvmStatic
    fun PointerInputChange.isJustReleased(): Boolean = previousPressed && !pressed

    @JvmStatic
    fun checkProvidesNotNull(value: Any?) {
        // Throws at once, so a null from a provider method fails here with this message rather
        // than later at its use.
        if (value == null) {
            throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method",
            )
        }
    }

    @JvmStatic
    fun escapeBytes(input: com.google.crypto.tink.shaded.protobuf.h_2): String {
        // Each byte is escaped on its own. Backslash, quotes and control characters get named
        // escapes, printable ASCII 32 to 126 is kept as is, and anything else becomes a
        // three-digit octal escape. Bytes turn into signed Ints, so high bytes are negative and
        // take the octal path. The masks still give the right digits; for example, byte 0x80 is
        // -128 and yields \200.
        val builder = StringBuilder(input.size())
        for (i in 0 until input.size()) {
            val b = input.d(i).toInt()
            when (b) {
                '\\'.code -> builder.append("\\\\")
                '\''.code -> builder.append("\\\'")
                '\"'.code -> builder.append("\\\"")
                '\b'.code -> builder.append("\\b")
                '\u000C'.code -> builder.append("\\f")
                '\n'.code -> builder.append("\\n")
                '\r'.code -> builder.append("\\r")
                '\t'.code -> builder.append("\\t")
                7 -> builder.append("\\a")
                '\u000B'.code -> builder.append("\\v")
                else ->
                    if (b in 32..126) {
                        builder.append(b.toChar())
                    } else {
                        // Octal escape of the byte
                        builder.append('\\')
                        builder.append((((b ushr 6) and 3) + '0'.code).toChar())
                        builder.append((((b ushr 3) and 7) + '0'.code).toChar())
                        builder.append(((b and 7) + '0'.code).toChar())
                    }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun PointerInputChange.isPositionOutOfBounds(
        size: Long,
        bounds: Long,
    ): Boolean {
        // Extra slop applies only to touch pointers. For any other type the multiplier is zero, so
        // the check uses the plain bounds.
        val consumptionOffset = if (type == PointerType.Touch) 1 else 0
        val x = position.x
        val y = position.y
        // size packs integer width and height into its high and low 32 bits, and bounds packs two
        // float bit patterns the same way. For example, with width 100 and a touch slop width of
        // 8, x = 107 counts as inside and x = 109 as outside.
        val width = Float.fromBits((bounds shr 32).toInt()) * consumptionOffset
        val height = Float.fromBits(bounds.toInt()) * consumptionOffset

        return x > (size shr 32).toInt() + width ||
            x < -width ||
            y < -height ||
            y > size.toInt() + height
    }

    @JvmStatic
    fun applyHintFromParent(
        connection: InputConnection?,
        outAttrs: EditorInfo,
        view: TextView,
    ) {
        // Nothing happens without a connection or when a hint is already set. Otherwise it climbs
        // the parents, takes the hint from the first g0_2 it finds, and stops once a parent is not
        // a View.
        if (connection == null || outAttrs.hintText != null) return
        var parent = view.parent
        while (parent is View) {
            if (parent is g0_2) {
                outAttrs.hintText = parent.a()
                return
            }
            parent = parent.parent
        }
    }

    @JvmStatic
    fun PointerInputChange.getOffsetWithConsumption(ignoreConsumed: Boolean): Offset {
        val originalOffset = position - previousPosition
        // With ignoreConsumed false, a consumed change reports Offset.Zero. In every other case
        // the raw delta from previousPosition is returned.
        return if (!ignoreConsumed && isConsumed) Offset.Zero else originalOffset
    }

    @JvmStatic
    fun rL.j_2.resumeDispatched(
        delegate: Continuation<Any?>,
        undispatched: Boolean,
    ) {
        // The outcome is a failure when e returns a non-null exception for the state read through
        // rL.j_2.x. Otherwise it is a success holding what g returns.
        val coroutineState = rL.j_2.x.get(this)
        val completedException = e(coroutineState)
        val outcome =
            if (completedException != null) {
                Result.failure<Any?>(completedException)
            } else {
                Result.success(g(coroutineState))
            }

        // This path resumes the inner continuation on the current thread after switching the
        // thread context through xL.y_2.c. The previous value is put back in finally unless a
        // completion was found and its F0() returns false.
        if (undispatched) {
            val continuation = delegate as xL.g_2
            val inner = continuation.r
            val countOrElement = continuation.x
            val context = inner.context
            val oldValue = xL.y_2.c(context, countOrElement)
            val undispatchedCompletion =
                if (oldValue !== xL.y_2.a) {
                    rL.y_2.c(inner, context, oldValue)
                } else {
                    null
                }
            try {
                inner.resumeWith(outcome)
            } finally {
                // The thread context stays with an undispatched coroutine that took it over
                if (undispatchedCompletion == null || undispatchedCompletion.F0()) {
                    xL.y_2.a(context, oldValue)
                }
            }
            return
        }
        delegate.resumeWith(outcome)
    }

    @JvmStatic
    fun RiveAnimationView.setRiveTextRun(
        textRunName: String,
        textRunValue: String,
    ) {
        // The value is written only when getTextRunValue returns non-null for that name, so a
        // missing run is skipped rather than set.
        getTextRunValue(textRunName)?.let { setTextRunValue(textRunName, textRunValue) }
    }

    override fun a(message: Q9.a_2) {
        println("[Segment " + message.a + " " + message.b)
    }
}
