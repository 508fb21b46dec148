package app.navigation12

import app.chipper2.EventLogger
import app.navigation18.NavDirection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import livedata.ConsumableLiveData
import uistate.UiState

abstract class BaseStateViewModel<T : UiState> : ViewModel() {

    //region Logging

    private val loggerDelegate = lazy { EventLogger(BaseStateViewModel::class.java.simpleName) }

    val logger: EventLogger
        get() = loggerDelegate.value

    //endregion

    //region Content Setup

    val stateHolder = lazy { mutableStateOf(uiState) }

    // Resolved on first access, after the view model is constructed
    val state: MutableState<T>
        get() = stateHolder.value

    /**
     * Read when [state] is first accessed, after construction, so an override may rely on
     * subclass fields.
     */
    abstract val uiState: T

    //endregion

    //region Navigation

    private val mutableDirection = ConsumableLiveData<NavDirection>()

    val direction: ConsumableLiveData<NavDirection> = mutableDirection

    fun navigateTo(direction: NavDirection) {
        logger.debug("navigating to: $direction")
        mutableDirection.setValue(direction)
    }

    //endregion

    //region Tab Navigation

    private val mutableTabId = ConsumableLiveData<String>()

    val tabId: ConsumableLiveData<String> = mutableTabId

    fun navigateToTab(itemId: String) {
        logger.debug("navigating to tab: $itemId")
        mutableTabId.setValue(itemId)
    }

    //endregion

    //region Flag

    private val mutableFlag = ConsumableLiveData<Boolean>()

    val flag: ConsumableLiveData<Boolean> = mutableFlag

    //endregion

    fun updateState(block: T.() -> T) {
        // The block gets the current value and its result replaces it; a result equal to the
        // current value does not trigger recomposition.
        state.value = block(state.value)
    }

}
