/*
 * Bundles six fixed actions and a fallback into one zero-argument callback. Each call casts the
 * captured target to the type its kind expects, so a target of the wrong type throws a
 * ClassCastException only when the callback runs. Kind 0 returns a new DraggableScrollState and
 * kind 1 returns true; the others return Unit, and a null fallback target does nothing.
 */
package app.callbacks2

import androidx.compose.foundation.gestures.Orientation
import desk.DeskViewModel
import editprofile.EditProfileUiState
import editprofile.EditProfileViewModel
import app.runtime.MutableState2
import app.textfield.TextFieldSemanticsCallbacks
import com.talratix.guarda.login.tablet.ui.LoginOnDTActivity

// Zero-argument callback; [kind] selects which captured action runs.
class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            DraggableScrollState(target as Orientation)
        }
        1 -> {
            val callbacks = target as TextFieldSemanticsCallbacks
            val textState = callbacks.state
            val focusRequester = callbacks.focusRequester
            val semanticsState = callbacks.isSelecting
            // An unfocused field only asks for focus. A focused field that is not selecting shows
            // the clipboard manager if it has one. A selecting field does nothing.
            if (!textState.isFocused()) {
                focusRequester.requestFocus()
            } else if (!semanticsState) {
                val clipboardManager = textState.clipboardManager
                clipboardManager?.show()
            }
            true
        }
        2 -> {
            val state = target as MutableState2<Boolean>
            state.value = false
            Unit
        }
        3 -> {
            val source = target as EditProfileViewModel
            // Both casts read the same state. The copy keeps every other field and only clears
            // isDeleteAccountConfirmationShown.
            val mutableState = source.internalUiState as MutableState2<EditProfileUiState>
            val copy = (source.internalUiState as MutableState2<EditProfileUiState>).value.copy(
                isDeleteAccountConfirmationShown = false,
            )
            mutableState.value = copy
            Unit
        }
        4 -> {
            (target as DeskViewModel).onDeskReady()
            Unit
        }
        5 -> {
            (target as LoginOnDTActivity).finish()
            Unit
        }
        else -> {
            (target as Function0<Unit>?)?.invoke()
            Unit
        }
    }
}
