/*
 * Two composables each host an AnimatedNavHost on the given J_2 controller, read the current
 * Context and pass it into the graph builder. MainScreen starts at NotificationsRoute and adds
 * guardianScreen, while MiriTecScreen starts at a route template with a miriTecId argument and
 * adds sharedMiriTec. Helpers for substring search, paint alpha and trace sections follow.
 */
package app.belrevel

import android.os.Trace
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import i5.J_2
import navhost.AnimatedNavHost
import app.navigation18.ActivityNavigationObserver
import notifications5.NotificationsViewModel
import app.navigation.routes4.NotificationsRoute
import java.util.Locale
import java.util.regex.Pattern

@Composable
fun MainScreen(
  navController: J_2,
  viewModel: NotificationsViewModel,
  onBackButtonClick: () -> Unit,
) {
  val context = LocalContext.current
  AnimatedNavHost(
    navController = navController,
    startDestination = NotificationsRoute(),
  ) {
    guardianScreen(context, viewModel, onBackButtonClick)
  }
}

@Composable
fun MiriTecScreen(
  navController: J_2,
  navigationObserver: ActivityNavigationObserver?,
) {
  val context = LocalContext.current
  AnimatedNavHost(
    navController = navController,
    startRoute = "miriTecScreen/{miriTecId}",
  ) {
    sharedMiriTec(context, navigationObserver)
  }
}

/**
 * Returns the index ranges of every non-overlapping occurrence of [substring] in this string.
 * An empty [substring] yields an empty list.
 */
fun String.findAllOccurrences(substring: String): ArrayList<IntRange> {
  val list = ArrayList<IntRange>()
  if (substring.length != 0) {
    var start = 0
    while (true) {
      val index = indexOf(substring, start, false)
      if (index == -1) {
        return list
      }
      val end = substring.length - 1 + index
      list.add(IntRange(index, end))
      // Resuming just past each match keeps the results non-overlapping: searching "aaaa" for "aa"
      // gives 0..1 and 2..3, never 1..2.
      start = end + 1
    }
  }
  return list
}

/** Sets the paint alpha from a fraction clamped to [0, 1]; NaN leaves the paint unchanged. */
fun setAlphaFraction(paint: TextPaint, alpha: Float) {
  if (!alpha.isNaN()) {
    // A fraction of 0.5 becomes round(127.5) = 128, and 1.7 is clamped to 1, which gives 255.
    paint.alpha = Math.round(alpha.coerceIn(0.0f, 1.0f) * 255)
  }
}

fun endTraceSection() {
  // Closes the most recent Trace.beginSection opened on the calling thread.
  Trace.endSection()
}
