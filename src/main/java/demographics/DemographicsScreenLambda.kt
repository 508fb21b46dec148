package demographics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import enrollment.content.StepContent

internal fun demographicsScreenLambda(
    isReadOnly: Boolean,
    isEnabled: Boolean,
    uiState: StepContent,
    onAction: (index: Int, key: String) -> Unit
): @Composable (StepContent) -> Unit = {
    AnimatedVisibility(visible = !isReadOnly && isEnabled) {
        DemographicsQuestions.GetStarted(
            isFormInEditMode = isEnabled,
            uiState,
            onAction
        )
    }
}
