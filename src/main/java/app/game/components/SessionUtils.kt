/*
 * Shared helpers for the game screens: Compose drawing and a fade animation, span replacement,
 * suspending on a ListenableFuture, string checks, an appointment story builder, deep-link
 * builders and character scanners for link destinations. The functions are mostly independent of
 * each other. The three scanners share one escaping rule through isEscapable. Both deep-link
 * builders run the caller's block first and only then read its result, so the block must set that
 * value or the build fails.
 */
package app.game.components

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.core.net.toUri
import activation.journey3.StoryLookupRefT
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.t_2
import com.talratix.guarda.R
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import dates.fromIsoUtc
import design.ContentWithBackButton
import i5.A_2
import i5.C_2
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.sqrt
import kotlinx.coroutines.suspendCancellableCoroutine
import app.reason.Reason2
import motivation2.ReasonResponse
import motivation2.ReasonsResponse
import app.ui.dimens11.Dimens
import story.PhoenixStory
import stories.PhoenixStoryItem
import story.ScheduledCallStoryItem
import story.TextPhoenixStoryItem
import t0.y0_2
import app.typography.BaseTextStyles
import app.workout.WorkoutExercise
import app.workout.WorkoutExercisesResponse

@Composable
fun ShowContent(
    modifier: Modifier,
    content: DrawScope.() -> Unit
) {
    // The drawing lambda is attached with drawBehind, so it paints under the back-button content
    // and not over it.
    ContentWithBackButton(modifier.drawBehind(content))
}

fun SpannableStringBuilder.replaceSpan(builderSpan: Any, start: Int, end: Int) {
    // getSpans returns every span of the same class that overlaps the range. The filter keeps only
    // exact matches at start and end with exclusive flags, so repeated calls replace the span and
    // don't stack copies. Other overlapping spans are left in place.
    getSpans(start, end, builderSpan.javaClass)
        .filter { span -> getSpanStart(span) == start && getSpanEnd(span) == end && getSpanFlags(span) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE }
        .forEach(this::removeSpan)
    setSpan(builderSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Lets a coroutine wait on a Guava future without blocking a thread.
 */
suspend fun <T> ListenableFuture<T>.awaitFuture(): T {
    try {
        // Fast path for a future that is already complete: the value comes back without
        // suspending. An ExecutionException is unwrapped, so the caller sees the original cause.
        if (isDone) return t_2.a(this)
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
    return suspendCancellableCoroutine { c ->
        addListener(
            {
                try {
                    c.resume(t_2.a(this))
                } catch (e: ExecutionException) {
                    c.resumeWithException(e.cause!!)
                } catch (e: java.util.concurrent.CancellationException) {
                    c.cancel(e)
                }
            },
            MoreExecutors.directExecutor()
        )
        // Cancellation goes the other way too: if the waiting coroutine is cancelled, the future
        // is cancelled with interruption allowed.
        c.invokeOnCancellation { this.cancel(true) }
    }
}

/**
 * The message is formatted only on failure. For example, requireState(n > 0, "n=%d", n) with n = 0
 * throws "n=0".
 */
fun requireState(condition: Boolean, messageFormat: String, vararg messageArgs: Any?) {
    if (!condition) {
        throw IllegalStateException(messageFormat.format(*messageArgs))
    }
}

/**
 * Capitalizes the first character of the string if it is an ASCII lower-case letter.
 */
fun String.capitalize(): String {
    if (isEmpty()) {
        return this
    }
    val firstChar = this[0]
    // Only ASCII a–z is changed. "hello" becomes "Hello", while "éclair" and "Hello" come back as
    // the same instance.
    if (firstChar in 'a'..'z') {
        return buildString(length) {
            append(firstChar.toUpperCase())
            append(this@capitalize, 1, this@capitalize.length)
        }
    }
    return this
}

@Composable
fun rememberFadeAnimation(): State<Float> {
    // The flag starts false, so the first composition targets alpha 1 and starts there without
    // animating.
    var isFirstComposition by remember { mutableStateOf(false) }

    val targetAlpha = if (isFirstComposition) 0f else 1f
    val animationSpec = tween<Float>(
        durationMillis = 250,
        easing = LinearEasing
    )

    // Traced: the launched effect sets the flag to true, and alpha animates from 1 to 0 over 250
    // ms. The finished listener then resets the flag, and alpha animates back to 1. The result is
    // one linear dip of about 500 ms.
    val alpha = animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = animationSpec,
        finishedListener = { isFirstComposition = false }
    )

    // Initialize after first frame
    LaunchedEffect(Unit) {
        isFirstComposition = true
    }

    return alpha
}

/**
 * Returns null when parentData is missing or not a y0_2.
 */
fun IntrinsicMeasurable.getParentData() = parentData as? y0_2

/**
 * Gives 0f when either the receiver or its field a is null.
 */
fun y0_2?.getWeightOrZero() = this?.a ?: 0f

suspend fun buildAppointmentItems(
    intakeName: String?,
    intakeDisplayName: String,
    name: String,
    displayName: String,
    scheduledAt: String,
    audioDuration: StoryLookupRefT,
): PhoenixStory {
    // Without an intake name, the treatment intro audio is chosen; otherwise the intake one is.
    // The first element is the audio key and the second is the file name passed to audioDuration.
    val audio = if (intakeName == null) {
        "callIntroTreatment" to "thrive-call-intro-treatment.mp3"
    } else {
        "callIntroIntake" to "thrive-call-intro-intake.mp3"
    }
    val baseTime = audioDuration(audio.second)
    val baseMillis = baseTime.toLong()
    // Every item starts one second after the intro audio's length, so a 4200 ms clip gives a
    // startMillis of 5200.
    val startMillis = baseMillis + 1000L

    // The coach shown on the scheduled-call item is the intake display name when intakeName is
    // present, and displayName otherwise.
    val coachName = if (intakeName == null) displayName else intakeDisplayName
    // Both text items and the call item share startMillis. Only the first carries the audio key
    // and baseMillis, and only the second carries the base text styles.
    val items = listOf<PhoenixStoryItem>(
        TextPhoenixStoryItem(
            0,
            0L,
            startMillis,
            baseMillis,
            if (intakeName != null) R.string.comeos_callintro_1_text else R.string.comeos_callintro_1_neutral_text,
            if (intakeName != null) listOf(intakeName) else listOf(name),
            null,
            audio.first,
            Dimens.l,
            null,
            null,
            null
        ),
        TextPhoenixStoryItem(
            1,
            0L,
            startMillis,
            0L,
            if (intakeName != null) R.string.comeos_callintro_2_text else R.string.comeos_callintro_2_neutral_text,
            if (intakeName != null) listOf(intakeName, name) else listOf(name),
            BaseTextStyles.baseStyles,
            null,
            Dimens.l,
            null,
            null,
            null
        ),

        ScheduledCallStoryItem(
            name = coachName,
            role = if (intakeName != null) R.string.comeos_coach_role else R.string.phoenix_coach_role,
            scheduledTime = scheduledAt.fromIsoUtc("yyyy-MM-dd'T'HH:mm:ss", "EEEE, MMMM d\nh:mma"),
            startTimeMillis = startMillis,
            params = if (intakeName != null) listOf(intakeName) else listOf(name),
        )

    )

    return PhoenixStory(
        name = "appointment",
        titleId = R.string.comeos_callintro_title,
        items = items
    )
}

/**
 * The index must lie within s, or indexing throws. Only ASCII A–Z counts, so an accented capital
 * gives false.
 */
fun isUpperCaseAt(index: Int, s: String): Boolean {
    return s[index] in 'A'..'Z'
}

fun buildDeepLink(
    block: C_2.() -> Unit
): A_2 {
    val deepLinkBuilder = C_2()
    // Run the builder block.
    deepLinkBuilder.block()

    // The block must leave d non-null; otherwise building fails with IllegalStateException before
    // anything is written.
    val uriPattern = deepLinkBuilder.d
        ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")

    val builder = deepLinkBuilder.a
    builder.a = uriPattern
    return A_2(builder.a, null, null)
}

/** Builds a deep link for a route. */
fun buildRouteDeepLink(
    route: pK.d_2<*>,
    basePath: String?,
    typeMap: Map<*, *>,
    deepLinkBuilder: C_2.() -> Unit
): A_2 {
    // Unlike buildDeepLink, the builder is built from the route, the base path and the type map
    // before the block runs.
    val deepLinkDsl = C_2(basePath, route, typeMap)
    // Run the builder block.
    deepLinkDsl.deepLinkBuilder()

    val uriPattern = deepLinkDsl.d
        ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")

    val builder = deepLinkDsl.a
    builder.a = uriPattern
    return A_2(builder.a, null, null)
}

/**
 * Scans a link destination: either text enclosed in angle brackets, or a run of characters
 * with balanced parentheses nested at most 32 deep.
 */
fun isValidUriTemplate(scanner: cN.j_2): Boolean {
    if (!scanner.d()) return false

    // Bracket form: a newline or a second '<' fails, a '>' is consumed and succeeds, and running
    // out of characters before '>' fails.
    if (scanner.h('<')) {
        while (scanner.d()) {
            when (scanner.j()) {
                '\n', '<' -> return false
                '>' -> {
                    scanner.g()
                    return true
                }
                '\\' -> {
                    scanner.g()
                    // A backslash consumes the next character only when that character is ASCII
                    // punctuation. In "\a", the a is then read as an ordinary character.
                    if (scanner.j().isEscapable()) {
                        scanner.g()
                    }
                }
                else -> scanner.g()
            }
        }
        return false
    }

    // Bare form. For example, "a(b)c d" raises the depth to 1, drops it back to 0 and stops at the
    // space with isEmpty false, so it returns true.
    var parenCount = 0
    var isEmpty = true
    while (scanner.d()) {
        when (val nextChar = scanner.j()) {
            ' ' -> return !isEmpty // stop at the space
            '\\' -> {
                scanner.g()
                if (scanner.j().isEscapable()) {
                    scanner.g()
                }
            }
            '(' -> {
                // The count is raised before the check, so the 33rd nested '(' fails.
                if (++parenCount > 32) {
                    return false
                }
                scanner.g()
            }
            ')' -> {
                // An unmatched ')' ends the scan with success even if nothing came before it.
                if (parenCount == 0) return true // unmatched ) - stop here
                parenCount--
                scanner.g()
            }
            else -> {
                // A control character ends the destination like a space does, failing only if
                // nothing was scanned yet.
                if (nextChar.isISOControl()) {
                    return !isEmpty
                }
                scanner.g()
            }
        }
        isEmpty = false
    }
    return true
}

/**
 * Scans up to the closing ']', handling escaping.
 *
 * @return false if an unescaped '[' is found first.
 */
fun isValidPathPattern(scanner: cN.j_2): Boolean {
    // An escaped bracket such as "\[" is skipped, so only an unescaped '[' fails. Running out of
    // characters without ']' still returns true.
    while (scanner.d()) {
        when (scanner.j()) {
            '[' -> return false
            ']' -> return true
            '\\' -> {
                scanner.g()
                if (scanner.j().isEscapable()) {
                    scanner.g()
                }
            }
            else -> scanner.g()
        }
    }
    return true
}

/**
 * Consume and skip chars up to given character while handling escaping.
 *
 * @param scanner Chars iterator.
 * @param endMark Char to look for.
 * @return false if an unescaped '(' is found while looking for ')'.
 */
fun skipUntilChar(
    scanner: cN.j_2,
    endMark: Char,
): Boolean {
    while (scanner.d()) {
        when (val ch = scanner.j()) {
            '\\' -> {
                scanner.g()
                if (scanner.j().isEscapable()) {
                    scanner.g()
                }
            }
            // The loop stops at endMark without calling g() on it, unlike ordinary characters.
            endMark -> break
            else -> {
                // A nested '(' is rejected only while looking for ')'. For any other endMark, '('
                // is skipped like any other character.
                if (endMark == ')' && ch == '(') {
                    return false
                }
                scanner.g()
            }
        }
    }
    return true
}

// ASCII punctuation, which may be escaped with a backslash
private fun Char.isEscapable() =
    this in '!'..'/' || this in ':'..'@' || this in '['..'`' || this in '{'..'~'

fun ReasonsResponse.toPairList(): ReasonResponse {
    // A null reasons list gives a ReasonResponse holding null. Each entry uses copyKey as the
    // value, and a missing key becomes an empty string.
    return ReasonResponse(reasons?.map {
            Reason2(
                value = it.copyKey,
                key = it.key ?: "",
            )
        })
}

fun String.toLowerAscii(): String {
    val upperCaseStr = this
    // Only A–Z is lowered, so "ÄBC" becomes "Äbc". The builder is sized up front because the
    // length never changes.
    return buildString(upperCaseStr.length) {
        upperCaseStr.forEach { ch ->
            append(if (ch in 'A'..'Z') ch.lowercaseChar() else ch)
        }
    }
}

fun v0.w_2.averageItemSize(): Int {
    val items = this.i()
    // The list is empty-checked first, so there is no division by zero. The division is integer:
    // sizes 3 and 4 give 7 / 2 = 3, and then g() is added. An empty list gives 0 without adding
    // g().
    return if (items.isEmpty()) 0
    else items.map { it.getSize() }.sum().div(items.size) + this.g()
}

fun handleName(name: kotlin.reflect.jvm.internal.impl.name.b_2) {
}
