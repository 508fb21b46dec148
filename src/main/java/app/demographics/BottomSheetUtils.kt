/*
 * Holds unrelated top-level helpers: a Compose wrapper for conditional content, resource closing
 * that keeps the first failure, a count label chooser, URL encoding, a SQLite row-change counter,
 * a media URI check, a visible-field key filter and two recursive lookups over declaration types.
 * They share no state. The only call between them is getChangesCount using closeResourceQuietly,
 * passing the pending Throwable on failure and null on success.
 */
package app.demographics

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.Composable
import app.booking.slot.DateUtils2
import app.consent.model.toConsentState
import app.consent.ui.toDescriptor
import app.enrollment.answers.defaultAnswerOptions
import app.enrollment.questions.mapConditions
import app.enrollment.questions.toYesNo
import app.enrollment6.EnrollmentConfig
import app.form.FieldState
import app.measure.formatHeight
import app.measure.formatWeight
import app.measure.toHeightParts
import app.measure.toWeightParts
import app.selectorwheel.SelectorWheelBottomSheetState
import app.ui.composables.ConditionalContent
import app.ui.resources.ScreenHelper
import demographics.BottomSheetState
import demographics.DemographicsInfoUi
import enrollment.demographics2.EnrollmentDemographicsInfo
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import wK.b_2
import wK.d_2
import wK.f_2
import wK.u_2
import wK.x_2

const val ZERO_A = 0
const val ZERO_B = 0
const val ZERO_C = 0
const val ZERO_D = 0
const val ZERO_E = 0
const val ZERO_F = 0

/**
 * Passes enabled and content straight through to ConditionalContent, so whether content shows is
 * decided there.
 */
@Composable
fun displayStep(enabled: Boolean, content: @Composable () -> Unit) = ConditionalContent(
    enabled = enabled,
    content = content
)

/**
 * Closes [closeable]; when [e] is set, a failure while closing is added to it as suppressed.
 */
fun closeResourceQuietly(closeable: AutoCloseable?, e: Throwable?) {
    if (closeable != null) {
        // With a pending exception, a close failure is attached to it instead of replacing it, so
        // the caller still sees the original error.
        if (e != null) {
            try {
                closeable.close()
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
        } else {
            // Without a pending exception, any exception from close() propagates to the caller.
            if (closeable is AutoCloseable) {
                closeable.close()
            } else {
                if (closeable is ExecutorService) {
                    if (closeable !== ForkJoinPool.commonPool()) {
                        var terminated = closeable.isTerminated
                        if (!terminated) {
                            closeable.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = closeable.awaitTermination(1, TimeUnit.DAYS)
                                } catch (e2: InterruptedException) {
                                    if (!interrupted) {
                                        closeable.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else {
                    if (closeable is TypedArray) {
                        closeable.recycle()
                    } else {
                        if (closeable is MediaMetadataRetriever) {
                            closeable.release()
                        } else {
                            if (closeable is MediaDrm) {
                                closeable.release()
                            } else {
                                throw IllegalArgumentException()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Picks between two string resources: the count itself when the converted minutes value is zero,
 * otherwise the minutes value.
 */
@Composable
fun formatCountLabel(count: Int): String {
    val minutes = DateUtils2.secondsToMinutes(count)

    return if (minutes == 0) {
        return ScreenHelper.formatString(
            id = 2131960378,
            count.toString()
        )
    } else {
        ScreenHelper.formatString(
            id = 2131964097,
            minutes.toString()
        )
    }
}

/**
 * URLEncoder produces form encoding, so spaces become '+' and !'()~ are escaped; the replacements
 * turn spaces into %20 and restore those five characters. Example: "a b!" encodes to "a+b%21",
 * then becomes "a%20b!". A literal '+' in the input is already %2B, so only spaces are affected.
 */
fun urlEncode(str: String): String = try {
    URLEncoder.encode(str, "UTF-8")
        .replace("+", "%20")
        .replace("%21", "!")
        .replace("%27", "'")
        .replace("%28", "(")
        .replace("%29", ")")
        .replace("%7E", "~")
} catch (e: UnsupportedEncodingException) {
    // UTF-8 is always supported on the Java platform, so this branch is not reached in practice.
    throw RuntimeException(e)
}

/**
 * Returns null when d_6() yields nothing or the receiver is an x_2. Otherwise it climbs through
 * d_6() results until one whose own d_6() is an x_2, then returns that one if it is a d_2.
 */
fun f_2.findEnclosingDeclaration(): d_2? {
    val containingDeclaration = d_6() ?: return null

    if (this is x_2) return null
    if (containingDeclaration.d_6() !is x_2) {
        return containingDeclaration.findEnclosingDeclaration()
    }
    return containingDeclaration as? d_2
}

/**
 * Returns the number of rows changed by the most recent INSERT, UPDATE or DELETE on this
 * connection, as reported by SQLite's changes().
 */
fun getChangesCount(connection: C5.a_2): Int {
    val statement: C5.c_2 = connection.Y1("SELECT changes()")
    val changes = try {
        statement.U1()
        statement.getLong(0)
    } catch (th: Throwable) {
        // On failure, the statement is closed with the error attached as suppressed, then the
        // error is rethrown.
        try {
            throw th
        } finally {
            closeResourceQuietly(statement, th)
        }
    }
    // Closes only on the success path, so a close failure here is thrown rather than suppressed.
    closeResourceQuietly(statement, null)
    // The Long count is narrowed to Int.
    return changes.toInt()
}

fun isMediaStoreUri(uri: Uri?): Boolean {
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

/**
 * Keeps keys whose field is neither hidden nor locked and which pass keyFilter, in the map's
 * iteration order. A null value makes the !! throw NullPointerException.
 */
fun Map<String, FieldState?>.filterVisibleKeys(
    keyFilter: (String) -> Boolean,
): ArrayList<String> {
    val visibleFields: MutableMap<String, FieldState> =
        LinkedHashMap()
    for ((key, value) in this) {
        if (!value?.isHidden!! && !value.isLocked) {
            visibleFields.put(
                key,
                value,
            )
        }
    }
    val result = ArrayList<String>()
    for (key in visibleFields.keys) {
        if (keyFilter(key)) {
            result.add(key)
        }
    }
    return result
}

/**
 * Resolves fqName recursively through its parent, fqName.b(): first through the scope from
 * j0(parent).m(), then through T() of the b_2 found for the parent.
 */
fun u_2.findClassDescriptor(
    fqName: kotlin.reflect.jvm.internal.impl.name.c_2,
    lookupLocation: EK.b_2,
): b_2? {
    val shortName = fqName.a

    // When shortName.c() is true, no lookup is tried and the result is null.
    if (!shortName.c()) {
        val scope = j0(fqName.b()).m()
        val classifier =
            (scope as XK.a_2).g(
                shortName.f(),
                lookupLocation,
            ) as? b_2
        // The parent-based path runs only when the direct scope lookup gives no b_2.
        return classifier ?: findClassDescriptor(
            fqName.b(),
            lookupLocation,
        )?.T()?.g(shortName.f(), lookupLocation) as? b_2
    }
    return null
}
