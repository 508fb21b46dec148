package app.inject2

import androidx.compose.runtime.Composable
import app.product.UnderstandToast
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep

/**
 * The content of the intro's steps (the intro's branch of the R8-merged ScreenContentLambda, which is not
 * built): the product terms, confirmed once the region's links are known. Other steps draw only their
 * gradient here.
 */
@Composable
fun IntroStepContent(uiState: IntroUiState, viewModel: IntroViewModel, step: IntroStep) {
    when (step) {
        IntroStep.PRODUCT_TERMS -> UnderstandToast(
            uiState.isButtonLoading,
            uiState.toastDataConfig,
            { viewModel.ensureSegmentKeyInitialized(onComplete = viewModel::advanceToNextStep) },
            { viewModel.updateState { copy(toastDataConfig = null) } },
        )
        else -> Unit
    }
}
