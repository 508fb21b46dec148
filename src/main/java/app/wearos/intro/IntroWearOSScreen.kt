/*
 * Builds the Wear OS intro screen. IntroScreen reads the view model's current state and wires each
 * user action to a function object bound to that view model. It then passes the loading and
 * multi-device flags to IntroContent, which renders a ContinueScreen with a fixed title, two info
 * texts and an optional footnote.
 */
package app.wearos.intro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import app.wearable.ui.ContinueScreen
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearable.ui.WearableTopBar
import com.talratix.guarda.R

@Composable
internal fun IntroContent(
  modifier: Modifier,
  isLoading: Boolean,
  multipleDevicesSupported: Boolean,
  onContinueClicked: () -> Unit,
  onCancelClicked: () -> Unit,
) {
  // Continue is disabled while loading. The footnote id is null unless multiple devices are
  // supported, because takeIf returns null when its condition is false.
  ContinueScreen(
    modifier = modifier,
    continueEnabled = !isLoading,
    title = stringResource(R.string.intro_wearable_title),
    subtitle = null,
    infoTexts =
      persistentListOf(
        R.string.intro_wearable_first_item_description,
        R.string.intro_wearable_second_item_description,
      ),
    footnoteId = R.string.intro_wearable_second_item_hint.takeIf { multipleDevicesSupported },
    buttonTitleId = R.string.mband_intro_cta,
    onContinue = onContinueClicked,
    onCancel = onCancelClicked,
  ) {}
}

@Composable
internal fun IntroScreen(viewModel: IntroWearOSViewModel) {
  val state: IntroWearOSUiState = viewModel.state.value
  // The system back pops the stack, while the top bar's back finishes the whole activity, so the
  // two back paths lead to different places.
  BackHandler(onBack = remember(viewModel) { IntroBackFunction(viewModel) })
  // Each callback is remembered with viewModel as its key. The same function object is kept across
  // recompositions and is recreated only when the view model instance changes.
  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = { WearableTopBar(onBack = remember(viewModel) { IntroFinishFunction(viewModel) }) },
    backgroundColor = LocalAppColors.current.background,
  ) { paddingValues ->
    IntroContent(
      modifier = Modifier.padding(paddingValues),
      isLoading = state.isLoading,
      multipleDevicesSupported = state.multipleDevicesSupported,
      onContinueClicked = remember(viewModel) { IntroContinueFunction(viewModel) },
      onCancelClicked = remember(viewModel) { IntroCancelFunction(viewModel) },
    )
  }
}
