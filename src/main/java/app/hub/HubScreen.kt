package app.hub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.LoadingScreen
import app.hub2.HubProgram
import app.navigation18.FragmentNavigationObserver
import app.ui.button.PrimaryButton
import app.ui.feedback.TextField
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import hub.HubViewModel
import kotlinx.coroutines.delay

/**
 * The hub tab: the programs the hub offers, each tapped as the view model decides (an ongoing one
 * continued, another opened or the member's interest registered), the triage card when the hub
 * shows it, and the toast the view model raises. A card's Learn more opens its program's learn more. Navigation goes through the fragment's observer.
 */
@Composable
fun HubScreen(navigator: FragmentNavigationObserver, viewModel: HubViewModel) {
    val uiState = viewModel.state.value
    when {
        uiState.isLoading && uiState.hubProgramList.isEmpty() -> LoadingScreen()
        uiState.hasError -> TextField(
            modifier = Modifier,
            title = stringResource(R.string.something_went_wrong),
            description = stringResource(R.string.something_went_wrong_please_try_again),
            buttonText = stringResource(R.string.retry),
            onButtonClick = viewModel::onRefresh,
        )
        else -> HubPrograms(uiState, viewModel)
    }
}

@Composable
private fun HubPrograms(uiState: HubUiState, viewModel: HubViewModel) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item { Text(text = stringResource(R.string.hub_programs_title)) }
        items(uiState.hubProgramList) { program ->
            HubProgramCard(program, { viewModel.onLearnMoreClick(program) }) {
                if (program.status == "ONGOING") viewModel.onContinueProgramClick(program) else viewModel.onProgramClick(program)
            }
        }
        if (uiState.showTriageHelper) {
            item {
                PrimaryButton(
                    text = stringResource(R.string.hub_triage_button),
                    isLoading = uiState.isTriageHelperLoading,
                    onClick = viewModel::onTriageClick,
                )
            }
        }
        uiState.toastDataConfig?.takeIf { it.isVisible }?.let { toast ->
            item {
                Text(text = toast.messageResId?.let { stringResource(it) } ?: toast.message.orEmpty())
                LaunchedEffect(toast) {
                    delay(toast.visibilityTime)
                    viewModel.onHideToast()
                }
            }
        }
    }
}

@Composable
private fun HubProgramCard(program: HubProgram, onLearnMoreClick: () -> Unit, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp)) {
        Text(text = program.title.orEmpty())
        program.description?.let { Text(text = it) }
        // As ProgramCard's LearnMoreButton: none for the onboarding unit, nor for a program she is in (which ignores it).
        if (program.isOnGoing != true && program.unit != MemberUnitType.DPT_GO.value) {
            TextButton(onClick = onLearnMoreClick) { Text(text = stringResource(R.string.on_call_learn_more)) }
        }
    }
}
