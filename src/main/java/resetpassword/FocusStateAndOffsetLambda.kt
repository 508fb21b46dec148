package resetpassword

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.IntOffset

// Either stores the focus of a field or reads the stored offset, chosen by [switchingField].
class FocusStateAndOffsetLambda(
    private val state: MutableState<*>,
    private val switchingField: Int
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Branch 0 needs a MutableState<Boolean> and a FocusState argument. Any other value needs
        // a MutableState<IntOffset> and ignores the argument. A wrong type throws
        // ClassCastException.
        if (switchingField == 0) {
            (state as MutableState<Boolean>).value = (p1 as FocusState).hasFocus
            return Unit
        } else {
            // Returns a new IntOffset with the stored coordinates.
            return run {
                val currentOff = state.value as IntOffset
                IntOffset(x = currentOff.x, y = currentOff.y)
            }
        }
    }

}
