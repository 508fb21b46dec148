package app.inject2

import androidx.compose.runtime.Composable
import app.marketing.options.MarketingOptionsScreen
import app.product.UnderstandToast
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep

/**
 * The content of the intro's steps (the intro's branch of the R8-merged ScreenContentLambda, which is not
 * built): the product terms, confirmed once the region's links are known, and the marketing question, whose
 * option (or other source, typed) is reported once the links are known and moves the intro on. Other steps
 * draw only their gradient here.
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
        IntroStep.MARKETING_VALIDATION -> MarketingOptionsScreen(
            uiState.isButtonLoading,
            uiState.toastDataConfig,
            uiState.isOtherOptionSelected,
            uiState.isContinueEnabled,
            uiState.optionText,
            { key -> viewModel.ensureSegmentKeyInitialized(onComplete = { submitMarketingSource(viewModel, key) }) },
            // Continue is enabled only while the typed source is not empty.
            { text -> viewModel.updateState { copy(optionText = text, isContinueEnabled = text.isNotEmpty()) } },
            // The other option stays selected while its text is not empty, even when the field loses focus.
            { isSelected -> viewModel.updateState { copy(isOtherOptionSelected = isSelected || optionText.isNotEmpty()) } },
            {
                viewModel.ensureSegmentKeyInitialized(onComplete = {
                    submitMarketingSource(viewModel, "other", viewModel.state.value.optionText)
                })
            },
            { viewModel.updateState { copy(toastDataConfig = toastDataConfig?.copy(isVisible = false)) } },
        )
        else -> Unit
    }
}

/** Reports the marketing source the member gave (the merged lambdas' step submission) and moves the intro on. */
private fun submitMarketingSource(viewModel: IntroViewModel, key: String, otherSourceInfo: String? = null) {
    viewModel.onboardingEvents.trackStepSubmitted(
        flowName = "pre_signup",
        stepId = "marketing_source",
        stepName = "Marketing Source",
        stepNumber = 2,
        isOptional = false,
        entitlementState = "anonymous",
        stepResponse = key,
        otherSourceInfo = otherSourceInfo,
    )
    viewModel.advanceToNextStep()
}
