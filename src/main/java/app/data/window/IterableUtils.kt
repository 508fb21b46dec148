/*
 * Small helpers used across the app. They cover a system-time clock, two composables, RoundRect
 * builders and a translation, splitting numeric lists into Window objects, a fragment
 * NavController lookup, and logging wrappers. The helpers share no state and need no call order.
 * Every logging wrapper checks its own level with isLoggableLevel before writing to
 * android.util.Log. printInfo reports through logVerbose, so its output obeys the same filter.
 */
package app.data.window

import android.util.Log
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.chart.ChartBlock
import app.chart.ChartBlockType
import app.compose.screen.ThemeLocals.LocalAppColors
import app.enrollment6.EnrollmentOptionItem
import app.time.Clock
import app.ui.dialog.AppDialog
import app.ui.dialog.DialogController
import app.ui.dimens11.Dimens

/**
 * Returns epoch milliseconds from System.currentTimeMillis, so values can jump backwards or
 * forwards if the device clock is changed.
 */
class WallClock : Clock {
    override fun now(): Long = System.currentTimeMillis()
}

@Composable
fun MessageDialog(message: String, controller: DialogController) {
    // Read here because a CompositionLocal can only be resolved during composition; the dialog
    // then receives a plain colour value.
    val backgroundColor = LocalAppColors.current.background
    AppDialog(
        controller = controller,
        titleRes = 2131963609,
        maxHeightPercent = 30,
        backgroundColor = backgroundColor,
        content = { Text(text = message) },
    )
}

@Composable
fun ChartBlockGallery() {
    // Draws thirteen blocks in a fixed order; only Alpha, Beta, Zeta and Theta pass an explicit
    // spacing, and the rest take ChartBlock's default.
    ChartBlock(spacing = Dimens.spacingSmall, type = ChartBlockType.Alpha)
    ChartBlock(spacing = Dimens.spacingLarge, type = ChartBlockType.Beta)
    ChartBlock(type = ChartBlockType.Gamma)
    ChartBlock(type = ChartBlockType.Delta)
    ChartBlock(type = ChartBlockType.Epsilon)
    ChartBlock(spacing = Dimens.spacingLarge, type = ChartBlockType.Zeta)
    ChartBlock(type = ChartBlockType.Eta)
    ChartBlock(spacing = Dimens.spacingLarge, type = ChartBlockType.Theta)
    ChartBlock(type = ChartBlockType.Iota)
    ChartBlock(type = ChartBlockType.Kappa)
    ChartBlock(type = ChartBlockType.Lambda)
    ChartBlock(type = ChartBlockType.Mu)
    ChartBlock(type = ChartBlockType.Nu)
}

/**
 * Copies the rect's four edges and gives each corner its own radius; omitted corners default to
 * CornerRadius.Zero, so roundRectOf(rect) yields square corners.
 */
fun roundRectOf(
    rect: Rect,
    topLeft: CornerRadius = CornerRadius.Zero,
    topRight: CornerRadius = CornerRadius.Zero,
    bottomRight: CornerRadius = CornerRadius.Zero,
    bottomLeft: CornerRadius = CornerRadius.Zero,
): RoundRect = RoundRect(
    rect.left,
    rect.top,
    rect.right,
    rect.bottom,
    topLeft,
    topRight,
    bottomRight,
    bottomLeft,
)

fun roundRectOf(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    cornerRadius: CornerRadius,
): RoundRect {
    // Rebuilds the radius from its x and y, then uses that one value for all four corners.
    val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
    return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
}

// True when all four corners share one radius whose x and y are equal.
fun RoundRect.hasSimpleCorners(): Boolean {
    val radius = topLeftCornerRadius
    // Compares raw bits rather than floats with ==, so 0f and -0f count as different while two
    // NaNs with identical bits count as equal.
    return radius.x.toRawBits() == radius.y.toRawBits() &&
        radius == topRightCornerRadius &&
        radius == bottomRightCornerRadius &&
        radius == bottomLeftCornerRadius
}

/**
 * Shifts all four edges by the offset and keeps every corner radius, so size and shape are
 * unchanged; for example, offset (5, -2) moves left 0 to 5 and top 10 to 8.
 */
fun RoundRect.translated(offset: Offset): RoundRect = RoundRect(
    left + offset.x,
    top + offset.y,
    right + offset.x,
    bottom + offset.y,
    topLeftCornerRadius,
    topRightCornerRadius,
    bottomRightCornerRadius,
    bottomLeftCornerRadius,
)

fun <T : Number> windowed(
    size: Int,
    step: Int,
    data: List<T>,
): List<Window<T>> {
    // size and step must be positive, or the stdlib windowed call below throws
    // IllegalArgumentException when this early return does not fire first.
    if (data.size < size) return emptyList()
    // Partial windows are dropped, so each window holds exactly size items, and endIndex is
    // exclusive; for seven values with size 3 and step 2, the windows cover 0 until 3, 2 until 5
    // and 4 until 7.
    return data.windowed(size, step, false).mapIndexed<List<T>, Window<T>> { index, list ->
        Window(
            startIndex = index * step,
            endIndex = index * step + size,
            windowData = list,
        )
    }
}

fun yesNoAnswers(): List<EnrollmentOptionItem> = listOf(
    EnrollmentOptionItem("yes", "answer_yes", null, null),
    EnrollmentOptionItem("no", "answer_no", null, null),
)

fun Fragment.findNavController(): NavController {
    // Walks up the parent chain; at each level it accepts the fragment itself if it is a
    // NavHostFragment, else the primary navigation fragment of the manager holding it.
    var current: Fragment? = this
    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }
        // parentFragmentManager throws IllegalStateException when a fragment is not associated
        // with a FragmentManager.
        val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment.navController
        }
        current = current.parentFragment
    }
    // With no host up the chain, it falls back to the NavController set on the fragment's view,
    // then on a DialogFragment's window decor view; with neither available, an
    // IllegalStateException ends the search.
    val view = view
    if (view != null) {
        return Navigation.findNavController(view)
    }
    val dialogDecorView = (this as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
    return Navigation.findNavController(dialogDecorView)
}

// Only error-level messages are logged.
fun isLoggableLevel(level: Int): Boolean = level >= Log.ERROR

fun logDebug(tag: String?, message: String?) {
    // Log.DEBUG is below Log.ERROR, so isLoggableLevel returns false here and nothing is written.
    if (isLoggableLevel(Log.DEBUG)) {
        // Each level prefixes its own marker after a leading space; a null message prints as the
        // text null through the string template.
        Log.d(tag, " \uD83D\uDC9A $message")
    }
}

fun logError(tag: String?, message: String?) {
    // Log.ERROR passes the filter, so both logError overloads always write.
    if (isLoggableLevel(Log.ERROR)) {
        Log.e(tag, " \u2764\uFE0F $message")
    }
}

fun logError(tag: String?, message: String?, e: Exception?) {
    if (isLoggableLevel(Log.ERROR)) {
        Log.e(tag, " \u2764\uFE0F $message", e)
    }
}

fun logVerbose(tag: String?, message: String?) {
    // Log.VERBOSE is below Log.ERROR, so this writes nothing, and printInfo's output is filtered
    // out with it.
    if (isLoggableLevel(Log.VERBOSE)) {
        Log.v(tag, " \uD83D\uDC9B $message")
    }
}

fun logWarning(tag: String?, message: String?) {
    // Log.WARN is below Log.ERROR, so both logWarning overloads write nothing under the current
    // filter.
    if (isLoggableLevel(Log.WARN)) {
        Log.w(tag, " \uD83E\uDDE1\uFE0F $message")
    }
}

fun logWarning(tag: String?, message: String, e: Throwable?) {
    if (isLoggableLevel(Log.WARN)) {
        // message is non-null in this overload, unlike the other wrappers, and is joined by
        // concatenation rather than a template.
        Log.w(tag, " \uD83E\uDDE1 " + message, e)
    }
}

// Logs the file, class, method and line of the caller's caller.
fun printInfo() {
    // Each stackTrace read builds a fresh array; a stack shorter than four frames raises an index
    // exception, which the catch turns into an error log.
    try {
        logVerbose(
            "Iterable Call",
            Thread.currentThread().stackTrace[3].fileName + " => " +
                Thread.currentThread().stackTrace[3].className + " => " +
                Thread.currentThread().stackTrace[3].methodName + " => Line #" +
                Thread.currentThread().stackTrace[3].lineNumber,
        )
    } catch (e: Exception) {
        logError("Iterable Call", "Couldn't print info")
    }
}
