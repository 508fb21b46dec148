package pinscreen

import androidx.compose.runtime.Composable
import loading.FullScreenLoading
import pincode.viewmodel.PinCodeViewModel

/**
 * The full-screen spinner while the new PIN is checked and saved.
 */
@Composable
internal fun LoadingState(viewModel: PinCodeViewModel) {
    if (viewModel.state.value.isLoading) {
        FullScreenLoading()
    }
}
