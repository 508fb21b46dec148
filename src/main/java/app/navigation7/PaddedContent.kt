/*
 * Builds the body placed inside a Scaffold for the language picker (kind 0) or the settings screen
 * (any other kind). Each branch first works out whether the padding argument changed and skips to
 * the group end when nothing needs recomposing. Otherwise it lays out a screen whose top bar
 * elevation follows the shared list state, with list content for the view model. The picker branch
 * also shows a toast whose visibility comes from the picker state.
 */
package app.navigation7

import app.language.picker.LanguagePickerUiState
import app.language.picker.LanguagePickerViewModel
import app.navigation12.BaseStateViewModel
import app.question.ui.ViewModelComposeLambda
import app.settings.SettingsViewModel
import app.settings.ui.SettingsListContent
import app.ui.layout.ContentPadding
import app.ui.layout.Paddings
import app.ui.layout.Sizes
import app.ui.lazy.ListState
import app.ui.modifier.UiModifier
import app.ui.resources.Strings
import app.ui.runtime.ComposableLambdas
import app.ui.runtime.UiComposer
import app.ui.screen.ScreenLayouts
import app.ui.components4.ToastDataConfig
import app.ui.toast.Toasts
import app.ui.topbar.TopBar

/** Scaffold body of a screen, laid out inside the given padding values. */
class PaddedContent(
    val listState: ListState,
    val onBack: Function0<*>,
    val viewModel: BaseStateViewModel<*>,
    val kind: Int
) : (ContentPadding, UiComposer, Int) -> Unit {

    override fun invoke(paddingValues: ContentPadding, composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                val viewModel = this.viewModel as LanguagePickerViewModel
                var flags = changed
                // When both bits of mask 6 are clear, the padding's status is computed here: 4 if
                // changedInstance reports a different instance, 2 otherwise.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(paddingValues)) 4 else 2
                }
                // For example flags 2 gives flags and 0x13 equal to 2, not 18, so true is passed
                // and the body runs; only 18 passes false, letting shouldExecute skip.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifierCompanion = UiModifier.Companion
                    val paddedModifier = Paddings.padding(modifierCompanion, paddingValues)
                    val title = Strings.stringResource(composer, 2131967116)
                    val listState = this.listState
                    // The title bar gets the back callback and an elevation derived from the list
                    // state; the screen body is a LanguageListContent sharing that same list
                    // state.
                    ScreenLayouts.screen(paddedModifier, TopBar.titleBar(false, 0L, null, ScreenLayouts.scrollElevation(listState, 0.0f, composer, 0, 3), title, false, 0L, onBack, composer, 1855),
                        null, null, null, null, ComposableLambdas.remember(452766108, LanguageListContent(viewModel, listState), composer), composer, 1572864, 60)
                    val toastModifier = Sizes.fillMaxWidth(modifierCompanion, 1.0f)
                    // Toast visibility is read from the picker's current state on each execution
                    // of this body.
                    val toast = ToastDataConfig(2131958848, null, null, (viewModel.uiState.value as LanguagePickerUiState).toastVisible, true,
                        38)
                    val hideChanged = composer.changed(viewModel)
                    var onHideToast = composer.rememberedValue()
                    // The hide callback is remembered per view model, so the toast keeps one
                    // ActionReference of kind 0 until the view model changes.
                    if (hideChanged || onHideToast === UiComposer.Empty) {
                        onHideToast = ActionReference(viewModel, 0)
                        composer.updateRememberedValue(onHideToast)
                    }
                    Toasts.toast(toastModifier, toast, 0L, 0L, null, null, onHideToast as Function0<*>, composer, 70, 60)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val viewModel = this.viewModel as SettingsViewModel
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changedInstance(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val paddedModifier = Paddings.padding(UiModifier.Companion, paddingValues)
                    val title = Strings.stringResource(composer, 2131960059)
                    val listState = this.listState
                    val elevation = ScreenLayouts.scrollElevation(listState, 0.0f, composer, 0, 3)
                    // The top bar's action slot is a remembered ViewModelComposeLambda of kind 5
                    // bound to the settings view model.
                    val action = ComposableLambdas.remember(-562617158, ViewModelComposeLambda(viewModel, 5), composer)
                    ScreenLayouts.screen(paddedModifier, TopBar.actionTitleBar(false, 0L, null, true, elevation, title, onBack, action, composer, 4991), null, null, null, null,
                        ComposableLambdas.remember(-271473754, SettingsListContent(listState, viewModel), composer), composer, 1572864, 60)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
