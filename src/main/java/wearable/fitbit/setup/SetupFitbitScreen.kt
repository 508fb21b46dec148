package wearable.fitbit.setup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import bottomsheet.MessageBottomSheet
import app.bottomsheet.TitledBottomSheet
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearable.ui.ContinueScreen

@Composable
fun showContinueDialog(
    modifier: Modifier,
    showDialog: Boolean,
    canContinue: Boolean,
    onContinue: () -> Unit,
    onCancel: () -> Unit,
) {
  ContinueScreen(
    modifier = modifier,
    showDialog = showDialog,
    title = stringResource(2131964733),
    subtitle = null,
    info = 2131964732,
    continueButtonText = 2131964727,
    continueEnabled = canContinue,
    onContinue = onContinue,
    onCancel = onCancel,
    image = { FitbitContinueImage() },
  )
}

@Composable
fun showContent(viewModel: SetupFitbitViewModel) {
  val state = viewModel.state.value

  BackHandler(onBack = viewModel::onBack)

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = { SetupFitbitTopBar(viewModel = viewModel) },
    backgroundColor = LocalAppColors.current.g0,
  ) { paddingValues ->
    SetupFitbitPairScreen(
      state = state,
      viewModel = viewModel,
      contentPadding = paddingValues,
    )
  }

  TitledBottomSheet(
    showDialog = state.isConnected,
    titleText = stringResource(2131964731),
    info = AnnotatedString(stringResource(2131964730)),
    animation = 2131231739,
    onConfirmButtonClicked = viewModel::onAllSet,
  )

  MessageBottomSheet(
    showDialog = state.error,
    titleText = stringResource(2131964729),
    info = stringResource(2131964728),
    icon = 2131231736,
    additionalActions = emptyList(),
    onDismissRequest = viewModel::onDismissError,
  )
}
