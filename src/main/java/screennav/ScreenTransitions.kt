package screennav

import android.transition.Slide
import android.view.Gravity
import androidx.fragment.app.Fragment

/**
 * The screen slides in from the end, and out to the start when the next one opens.
 */
fun applyScreenTransitions(fragment: Fragment) {
    fragment.enterTransition = Slide(Gravity.END)
    fragment.exitTransition = Slide(Gravity.START)
}
