package app.engagement3

import androidx.compose.runtime.MutableState
import com.talratix.guarda.domain.streaks.BackgroundType
import androidx.compose.ui.focus.FocusState

// kind 0 stores a background type, kind 1 the focus flag, any other kind whether the value is zero.
internal class EngagementStateSetter(
    private val state: MutableState<*>,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The star-projected state is cast to MutableState<Any?> so it can be written, which is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // A value of the wrong type for the kind, or null, throws here.
            0 -> (state as MutableState<Any?>).value = value as BackgroundType
            1 -> (state as MutableState<Any?>).value = (value as FocusState).hasFocus
            else -> (state as MutableState<Any?>).value = (value as Int) == 0
        }
    }
}
