package base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.navigation18.NavDirection
import livedata.ConsumableLiveData

/**
 * Base of the screens' view models: it holds the screen state, which starts from initialState(),
 * and hands each navigation request once to the screen that observes direction.
 */
abstract class BaseViewModel<S> : ViewModel() {

    /**
     * Called while this base class is constructed, before the subclass's own initializers run, so
     * it must not read the subclass's fields.
     */
    abstract fun initialState(): S

    val state: MutableState<S> = mutableStateOf(initialState())

    private val mutableDirection = ConsumableLiveData<NavDirection>()

    val direction: ConsumableLiveData<NavDirection> = mutableDirection

    fun setState(newState: S) {
        state.value = newState
    }

    /**
     * The reducer gets the current state as receiver, as in updateState { copy(isLoading = true) }.
     */
    fun updateState(reducer: S.() -> S) {
        state.value = state.value.reducer()
    }

    fun navigateTo(direction: NavDirection) {
        mutableDirection.setValue(direction)
    }
}
