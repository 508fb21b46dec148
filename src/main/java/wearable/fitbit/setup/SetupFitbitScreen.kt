/*
 * Draws the Fitbit pairing step: a scaffold with a top bar and the Continue screen, plus a success
 * sheet and an error sheet, all read from one SetupFitbitUiState snapshot. Continue, back and the
 * sheets' dismissals call straight into SetupFitbitViewModel, whose state changes then decide
 * which sheet the next composition shows.
 */
package wearable.fitbit.setup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.bottomsheet.StatusBottomSheet
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearable.ui.ContinueScreen
import app.wearable.ui.WearableTopBar
import com.talratix.guarda.R

/**
 * Fills ContinueScreen with this step's fixed title, info text, button text and Fitbit image;
 * showDialog only sets whether the secondary button is shown, and canContinue sets whether
 * Continue is enabled.
 */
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
    showSecondaryButton = showDialog,
    title = stringResource(2131964733),
    subtitle = null,
    infoTexts = listOf(2131964732),
    buttonTitleId = 2131964727,
    continueEnabled = canContinue,
    onContinue = onContinue,
    onCancel = onCancel,
    content = { FitbitContinueImage() },
  )
}

/** The Fitbit's picture above the step's text. */
@Composable
fun FitbitContinueImage() {
  Image(
    painter = painterResource(R.drawable.ic_fitbit_device),
    contentDescription = null,
    modifier = Modifier.fillMaxWidth().height(160.dp).padding(vertical = 16.dp),
  )
}

/**
 * Its back action is the same onBack that BackHandler uses, so both ways out pop the same
 * direction.
 */
@Composable
fun SetupFitbitTopBar(viewModel: SetupFitbitViewModel) {
  WearableTopBar(onBack = viewModel::onBack)
}

/**
 * The step's Continue signs in to Fitbit while no sign-in is under way. Its pair-a-different-device action
 * (onPairDifferentDevice) has no button: its destination, PermissionRoute's, stands nowhere.
 */
@Composable
fun SetupFitbitPairScreen(
  state: SetupFitbitUiState,
  viewModel: SetupFitbitViewModel,
  contentPadding: PaddingValues,
) {
  // Continue is passed as disabled while isLoading is true, so it turns back on once a non-loading
  // result arrives.
  showContinueDialog(
    modifier = Modifier.padding(contentPadding),
    showDialog = false,
    canContinue = !state.isLoading,
    onContinue = viewModel::onContinue,
    onCancel = viewModel::onPairDifferentDevice,
  )
}

@Composable
fun showContent(viewModel: SetupFitbitViewModel) {
  // Read once here; the pair screen and both sheets use this same snapshot.
  val state = viewModel.state.value

  BackHandler(onBack = viewModel::onBack)

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = { SetupFitbitTopBar(viewModel = viewModel) },
    backgroundColor = LocalAppColors.current.background,
  ) { paddingValues ->
    SetupFitbitPairScreen(
      state = state,
      viewModel = viewModel,
      contentPadding = paddingValues,
    )
  }

  // The success sheet is driven by isConnected; dismissing it calls onAllSet, which finishes the
  // activity.
  StatusBottomSheet(
    dismissible = state.isConnected,
    text = stringResource(2131964731),
    description = AnnotatedString(stringResource(2131964730)),
    iconRes = 2131231739,
    onDismissRequest = viewModel::onAllSet,
  )

  // The error sheet is driven by error; dismissing it calls onDismissError, which sets error back
  // to false.
  StatusBottomSheet(
    dismissible = state.error,
    text = stringResource(2131964729),
    description = AnnotatedString(stringResource(2131964728)),
    iconRes = 2131231736,
    primaryCtaText = R.string.close,
    onDismissRequest = viewModel::onDismissError,
  )
}
