package effects

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Holds the screen's activity in landscape while the calling screen shows (a full-screen video), and gives
 * back the orientation it had when the screen leaves.
 */
@Composable
fun LockOrientationEffect(orientation: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
    val activity = LocalContext.current as? Activity ?: return
    DisposableEffect(activity, orientation) {
        val previous = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose { activity.requestedOrientation = previous }
    }
}
