/*
 * Gathers unrelated helpers: an immediately-starting Lifecycle, a host for the session navigation
 * graph, callback disabling, text direction lookup, coroutine exception reporting, ArraySet key
 * lookup and progress semantics. The file-level suppression lets the code reach internal members
 * such as ArraySet's backing arrays and the platform exception handlers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.helpers

import android.text.InputType
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.navigation.NavHostController
import app.navigation.SessionNavGraph
import app.navigation18.ActivityNavigationObserver
import app.navhost.AppNavHost
import app.navtransitions.NavTransitions
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import androidx.collection.ArraySet
import androidx.collection.internal.binarySearch
import java.util.ConcurrentModificationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.platformExceptionHandlers

/**
 * No listener is kept, so this class never sends onStop or onDestroy to any of them.
 */
class ScreenHelpers : Lifecycle {
    // Listeners are started as soon as they are added; removing one does nothing.
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {}
}

@Composable
fun BackButtonScreen(
    navController: NavHostController,
    screen: ActivityNavigationObserver,
    onBackButtonClick: () -> Unit,
) {
    val context = LocalContext.current
    val transitions = NavTransitions()
    // Keyed on all three inputs. A new SessionNavGraph is built only when the context, screen or
    // back callback changes.
    val builder = remember(context, screen, onBackButtonClick) {
        SessionNavGraph(context, screen, onBackButtonClick)
    }
    AppNavHost(
        navController = navController,
        transitions = transitions,
        builder = builder,
    )
}

/**
 * Returns an empty lambda when condition is true, and otherwise returns the receiver unchanged.
 */
fun (() -> Unit).noOpIf(condition: Boolean): () -> Unit = if (condition) {
    {}
} else this

fun TextLayoutResult.getTextDirectionAt(index: Int): ResolvedTextDirection {
    val text = layoutInput.text.text
    val metadata = multiParagraph
    // Empty text skips the line checks and uses the paragraph direction. For "abc" on one line,
    // index 1 shares its line with index 0, so the bidi run direction is used. An offset with no
    // neighbour on its line gets the paragraph direction.
    if (text.length != 0) {
        val line = metadata.getLineForOffset(index)
        // An offset that shares its line with a neighbouring character uses the bidi run direction
        if (index != 0 && line == metadata.getLineForOffset(index - 1) ||
            index != text.length && line == metadata.getLineForOffset(index + 1)
        ) {
            return getBidiRunDirection(index)
        }
    }
    return getParagraphDirection(index)
}

fun hasInputType(editText: EditText): Boolean = editText.inputType != InputType.TYPE_NULL

fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
    // Each platform handler is tried in turn. If one throws, the failure goes to the thread's
    // uncaught handler and the loop moves on to the next handler.
    for (handler in platformExceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val reported: Throwable
            // A handler that rethrows the same exception has it reported as is. Any other failure
            // is wrapped, with the original added as suppressed.
            if (exception === t) {
                reported = exception
            } else {
                reported = RuntimeException("Exception while trying to handle coroutine exception", t)
                reported.addSuppressed(exception)
            }
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, reported)
        }
    }
    try {
        // Attaches the coroutine context as a suppressed diagnostic before the final delivery to
        // the current thread's uncaught exception handler.
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
        // The diagnostic is optional; failing to attach it is ignored
    }
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}

// Binary search by hash, then a linear scan in both directions over entries sharing that hash
fun ArraySet<*>.indexOfEntry(key: Any?, hash: Int): Int {
    val size = _size
    if (size == 0) {
        return -1
    }
    var index = try {
        binarySearch(hashes, size, hash)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    // A negative result from binarySearch means no entry has this hash, and the value is already
    // the inverted insertion point.
    if (index < 0 || key == array[index]) {
        return index
    }
    var nextIndex = index + 1
    while (nextIndex < size && hashes[nextIndex] == hash) {
        if (key == array[nextIndex]) {
            return nextIndex
        }
        nextIndex++
    }
    index--
    while (index >= 0 && hashes[index] == hash) {
        if (key == array[index]) {
            return index
        }
        index--
    }
    // When no equal key is found among the same-hash entries, returns the inverted index just past
    // the last of them. For hashes [3, 5, 5, 5, 9] with a hit at 2, the upward scan stops at 4, so
    // the result is -5.
    return nextIndex.inv()
}

fun Modifier.applyFloatModifier(value: Float): Modifier {
    // Sets progress semantics over the fixed range 0 to 1 with 0 steps, and merges descendants
    // into one semantics node.
    val valueRange = 0.0f..1.0f
    return semantics(mergeDescendants = true) {
        progressBarRangeInfo = ProgressBarRangeInfo(value, valueRange, 0)
    }
}
