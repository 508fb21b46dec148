package app.screens4

import com.talratix.guarda.R
import android.content.Context
import app.navigation18.NavDirection
import kotlinx.coroutines.CoroutineScope
import toast.showToast

/** Shows an error toast and closes the screen when the state reports an error. */
class ShowToastEffect(
    private val state: DraraRoUiState,
    private val context: Context,
    private val viewModel: DraraRoViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless state.isError is set. When it is, the toast is shown before the
        // view model is asked to finish the activity.
        if (state.isError) {
            showToast(context, R.string.something_went_wrong_try_again, true, 4)
            viewModel.onEvent(NavDirection.FinishActivity)
        }
    }
}
