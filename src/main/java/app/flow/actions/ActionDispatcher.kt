package app.flow.actions

import android.content.Intent
import androidx.compose.ui.focus.FocusManager
import app.textfield.TextFieldValidationState
import com.talratix.guarda.router.RouterActivity

/** Dispatches one of the app's actions; the kind selects the behaviour. */
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch casts target and arg to the types its kind expects, so a mismatched pair throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as RouterActivity
            activity.startActivity(arg as Intent)
            // Finishing after the start removes the router from the back stack, so Back does not
            // return to it.
            activity.finish()
        }
        1 -> {
            val action = target as () -> Unit
            action.invoke()
            Unit
        }
        6 -> {
            val state = target as TextFieldValidationState
            // Only true clears the error. A false value leaves any existing error in place.
            if (arg as Boolean) state.clearError()
            Unit
        }
        7 -> {
            val state = target as FocusManager
            state.clearFocus(false)
            Unit
        }
        // The kinds 2 to 5 and 8 that R8 merged in stand in ActionDispatcherOtherJobs.
        else -> Unit
    }
}
