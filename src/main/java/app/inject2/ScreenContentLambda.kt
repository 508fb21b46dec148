/*
 * Renders one of five screen bodies, chosen by screenIndex, from two constructor values and one
 * call argument whose types depend on that index. Index 0 draws an intro step layout, 1 the demo
 * session screen, 2 a firmware upgrade card and 3 a single action button. Any other index draws
 * the academy topics list. Each branch casts first, second and p1 to the types it expects, so a
 * caller must pass matching values for its index or the cast throws a ClassCastException.
 */
package app.inject2

import academy.topics.AcademyAllTopicsUiState
import academy.topics.AcademyAllTopicsViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.academy.content.AcademyTopicsContent
import app.common.Quintuple
import app.demo.session.DemoSessionScreenKt
import app.marketing.options.MarketingOptionsKt
import app.navigation18.ActivityNavigationObserver
import app.navigation2.ClickActionDispatcher
import app.navigation2.NavigationActionDispatcher
import app.navigation2.TopBarActionDispatcher
import app.pair.ModifierExtKt
import app.product.UnderstandToastKt
import app.topnav.TopNavigationComposables
import app.ui.button.ActionButtonKt
import app.ui.components4.ToastKt2
import app.ui.dimens11.Dimens
import app.ui.slots.IllustrationSlot
import app.ui.strings.LocalAppStrings
import app.wearable.ui.DeviceInfoCardKt
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import dawn.onboarding.ui.OnboardingCallbacks
import dawn.onboarding.ui.OnboardingFunctionAdapter
import dawn.onboarding.ui.OnboardingValueCallback
import firmware.ui.FirmwareUpgradeIllustrations
import firmware.ui.FirmwareUpgradeUiState
import firmware.ui.FirmwareUpgradeViewModel
import ui.topnav.TopNavigationConfigs

/**
 * The index and the two untyped values are fixed when the object is built. Only p1 changes from
 * one call to the next.
 */
class ScreenContentLambda(
    private val screenIndex: Int,
    private val first: Any?,
    private val second: Any?,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (screenIndex) {
            0 -> {
                val uiState = first as IntroUiState
                val viewModel = second as IntroViewModel
                val step = p1 as IntroStep
                // Only IntroStep ordinals 2 and 4 draw anything here. Every other step leaves this
                // slot empty.
                when (step.ordinal) {
                    2 -> {
                        // Keying remember on the view model keeps the same callback objects across
                        // recompositions. New ones are created only when a different view model
                        // instance arrives.
                        val onOptionOne = remember(viewModel) { OnboardingCallbacks(viewModel, 4) }
                        val onOptionTwo = remember(viewModel) { OnboardingFunctionAdapter(viewModel, 2) }
                        UnderstandToastKt.UnderstandToast(uiState.isLoading, uiState.toastState, onOptionOne, onOptionTwo)
                    }
                    4 -> {
                        val onOptionOne = remember(viewModel) { OnboardingValueCallback(viewModel, 2) }
                        val onOptionTwo = remember(viewModel) { IntroOptionCallback(viewModel, 0) }
                        val onOptionThree = remember(viewModel) { IntroInputCallback(viewModel, 0) }
                        val onContinue = remember(viewModel) { NavigationActionDispatcher(viewModel, 3) }
                        val onSkip = remember(viewModel) { ClickActionDispatcher(viewModel, 3) }
                        MarketingOptionsKt.MarketingOptionsScreen(uiState.isLoading, uiState.toastState, uiState.isFirstOptionChecked, uiState.isSecondOptionChecked, uiState.inputText, onOptionOne, onOptionTwo, onOptionThree, onContinue, onSkip)
                    }
                    else -> Unit
                }
            }
            1 -> {
                val activityNavigationObserver = first as ActivityNavigationObserver
                val onBack = second as () -> Unit
                val paddingValues = p1 as PaddingValues
                // Fills the screen, insets it by the incoming padding and then applies the shared
                // screen defaults on top.
                DemoSessionScreenKt.DemoSessionScreen(ModifierExtKt.applyScreenDefaults(Modifier.fillMaxSize().padding(paddingValues)), activityNavigationObserver, onBack, null)
            }
            2 -> {
                val firmwareUiState = first as FirmwareUpgradeUiState
                val firmwareViewModel = second as FirmwareUpgradeViewModel
                val paddingValues = p1 as PaddingValues
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenHorizontalPadding).padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val device = firmwareUiState.device
                    // With no device in the state the column stays empty, so only the padded
                    // container is drawn.
                    if (device != null) {
                        // Completion is checked before progress, so a state flagged both completed
                        // and in progress shows the completed texts. For example, isCompleted
                        // false with isInProgress true gives the in-progress title, description
                        // and one action label, with no secondary label.
                        val (title, description, primaryText, secondaryText, illustration) = if (firmwareUiState.isCompleted) {
                            // The completed state carries no button labels, so both action texts
                            // are null.
                            Quintuple(
                                stringResource(LocalAppStrings.current.firmwareCompletedTitle),
                                stringResource(LocalAppStrings.current.firmwareCompletedDescription),
                                null,
                                null,
                                FirmwareUpgradeIllustrations.completed,
                            )
                        } else if (firmwareUiState.isInProgress) {
                            Quintuple(
                                stringResource(LocalAppStrings.current.firmwareInProgressTitle),
                                stringResource(LocalAppStrings.current.firmwareInProgressDescription),
                                stringResource(LocalAppStrings.current.firmwareInProgressAction),
                                null,
                                FirmwareUpgradeIllustrations.inProgress,
                            )
                        } else {
                            Quintuple(
                                stringResource(LocalAppStrings.current.firmwareAvailableTitle),
                                stringResource(LocalAppStrings.current.firmwareAvailableDescription),
                                stringResource(LocalAppStrings.current.firmwareAvailablePrimaryAction),
                                stringResource(LocalAppStrings.current.firmwareAvailableSecondaryAction),
                                FirmwareUpgradeIllustrations.available,
                            )
                        }
                        val progress = firmwareUiState.progress
                        // The bound method references are remembered per view model, so the card
                        // receives the same function instances when it recomposes.
                        val onConfirm = remember(firmwareViewModel) { firmwareViewModel::onConfirm }
                        val onHelp = remember(firmwareViewModel) { firmwareViewModel::onHelpClick }
                        DeviceInfoCardKt.DeviceInfoCard(device, title, description, primaryText, IllustrationSlot(illustration, 2), secondaryText, onConfirm, onHelp, progress)
                    }
                }
            }
            // Here first is the button label and second is the click handler. p1 is not read.
            3 -> {
                val text = first as String
                val onClick = second as () -> Unit
                ActionButtonKt.ActionButton(text = text, onClick = onClick)
            }
            else -> {
                val uiState = first as AcademyAllTopicsUiState
                val viewModel = second as AcademyAllTopicsViewModel
                val paddingValues = p1 as PaddingValues
                val listState = v0.J_2.a()
                // The dialog visibility flag lives only in this composition and starts hidden. It
                // is passed on to AcademyTopicsContent.
                val isDialogVisible = remember { mutableStateOf(false) }
                val modifier = t0.m0_2.f(Modifier).padding(paddingValues)
                val text = uiState.title
                // The top bar padding is computed from the list state and goes into the top bar
                // config as its progress value.
                val progress = TopNavigationComposables.measureTopBarPadding(listState, 0.0f)
                val onNavigationClick = remember(viewModel) { TopBarActionDispatcher(viewModel, 7) }
                // The state's title fills the top bar config. The topics content receives the view
                // model, the dialog flag and the state.
                TopNavigationComposables.TopNavigationContent(modifier, TopNavigationConfigs.Factory.createDefault(false, 0L, null, progress, text, false, 0L, onNavigationClick), null, null, null, null, AcademyTopicsContent(viewModel, isDialogVisible, uiState, 2))
                ToastKt2.ShowToast(t0.m0_2.f(Modifier), null, 0L, 0L)
            }
        }
    }
}
