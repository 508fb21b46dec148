package app.renravo.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import renravo.ui.RenravoViewModel

/**
 * The renravo's intro (the preview page): the message the view model chose for the form's status (a new
 * one, or one to resume) and the button that starts it, through the member's open personal goals first
 * when she has some (RenravoViewModel.getPriroVel).
 */
@Composable
fun RenravoIntroContent(
    viewModel: RenravoViewModel,
    onBackAction: () -> Unit,
) {
    val state = viewModel.state.value
    BackHandler(onBack = onBackAction)
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(state.messageRes ?: R.string.renravo_new_assessment_available),
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalTypography.current.titleMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.renravo_intro_start),
            onClick = viewModel::getPriroVel,
        )
    }
}

/**
 * The done page (the flow's RenravoIntroRoute, opened when a login redirect is kept): the shared state
 * is set for it (RenravoDoneInitializer), then it shows the submitted renravo's result.
 */
@Composable
fun RenravoIntroComposable(
    viewModel: RenravoViewModel,
    onBackAction: () -> Unit,
    nextRoute: ActivityNavigationObserver,
) {
    androidx.compose.runtime.LaunchedEffect(Unit) {
        RenravoDoneInitializer(viewModel)()
    }
    RenravoComposableHost(viewModel, onBackAction, nextRoute)
}
