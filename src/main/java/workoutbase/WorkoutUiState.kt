package workoutbase

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * WorkoutActivity's first-frame hook: before the workout's first frame is drawn, the system bars are
 * hidden (they come back only transiently, on a swipe), then the hook removes itself.
 */
class WorkoutUiState(private val activity: Activity, private val contentView: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        WindowInsetsControllerCompat(activity.window, contentView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        contentView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
