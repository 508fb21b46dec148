/*
 * A base view model for the session preview screen: its init loads a WelsaRo through getWelsaRo
 * and stores it in state.welsaRo, so subclasses shape the preview by overriding that one method.
 */
package welsaro

import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.session.logic.GetWelsaRoUseCase
import app.session7.WelsaRo
import app.signup.deletion.SignupDBDeletionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseWelsaRoViewModel(
    private val welsaRoSource: GetWelsaRoUseCase,
    val sessionRequester: SignupDBDeletionUseCase,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<WelsaRoUiState>() {

    // Loads the session preview as soon as the view model is created
    init {
        viewModelScope.launch {
            val welsaRo = getWelsaRo()
            state.value = state.value.copy(
                welsaRo = welsaRo,
            )
        }
    }

    /**
     * The init load calls this through dynamic dispatch, so a subclass override decides what is
     * stored.
     */
    open suspend fun getWelsaRo(): WelsaRo {
        return welsaRoSource()
    }

    override val uiState get() = WelsaRoUiState()
}
