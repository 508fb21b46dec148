/*
 * Supplies screen content for several hosts, choosing the composable and the cast of the captured
 * object by kind. Kinds 0, 3 and 4 delegate straight to a screen or Content function, passing
 * flags from ScreenHelper.spreadBits(1). Kind 1 builds the dashboard overlays: loading screen,
 * toast and language sheet. Kind 2 picks between US and general About content. Any other kind runs
 * a captured ComposableContent. Kinds 1, 2 and the fallback check the change bits first and skip
 * to the group end when shouldExecute returns false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.member.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.about.AboutContent
import app.about.AboutViewModel
import app.about.UsAboutContent
import app.content.LoadingScreen
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.ui.components.ShowToast
import app.ui.confirm.LanguageSheet
import app.ui.layout.WindowInsetModifiers
import app.ui.lifecycle.FlowStateObserver
import app.ui.resources.ScreenHelper
import app.ui.state.ComposableContent
import com.talratix.guarda.call.ui.CallActivity
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.domain.member.EnvironmentType
import com.talratix.guarda.locale.AppLocale
import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeFragment

class ScreenContentLambda(
    val captured: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Drops its first argument and reorders the other two, so (x, k, c) builds the same lambda as
     * the primary constructor with (c, k).
     */
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val modifier = captured as Modifier
                DisclaimerScreen(modifier, composer, ScreenHelper.spreadBits(1))
            }
            1 -> {
                val activity = captured as DashboardActivity
                // (changed and 3) != 2 is false only for a masked value of 2. For example, changed
                // = 2 may skip, while 0 or 3 recomposes.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val toastVisible = FlowStateObserver.observe(activity.viewModel.toastVisible, composer).value
                    // Both branches open a replace group with distinct keys and share the
                    // endReplaceGroup below, so the group stays balanced whether or not the
                    // loading screen shows.
                    if (toastVisible) {
                        composer.startReplaceGroup(-1977844983)
                        LoadingScreen(null, null, null, null, null, composer, 0, 31)
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    composer.endReplaceGroup()
                    ShowToast(WindowInsetModifiers.applyInsets(Modifier), "toastIntentActionNoBrowser", 0L, 0L, composer, 48, 12)
                    val languageChanged = FlowStateObserver.observe(activity.viewModel.languageChanged, composer).value
                    // currentLanguage comes from the stored preference code mapped through
                    // AppLocale. newLanguage comes from the locale manager's resolved locale. The
                    // language sheet receives both.
                    val currentLanguage = AppLocale.fromCode(
                        activity.appSharedPreferences.getCurrentAppLanguage.get(AppSharedPreferences.propertyDelegates[9]),
                    ).displayLanguage
                    val appLocale = activity.localeManager.resolveAppLocale()
                    val newLanguage = appLocale.displayLanguageWithCountry

                    // The three handlers below follow one pattern: each is replaced with a fresh
                    // method reference only when the view model instance changes or nothing is
                    // remembered yet. Each rememberedValue call reads the next slot, so the order
                    // of the three blocks must stay fixed.
                    val goSettingsViewModel = activity.viewModel
                    val goSettingsChanged = composer.changedInstance(goSettingsViewModel)
                    var onGoSettings: Any? = composer.rememberedValue()
                    if (goSettingsChanged || onGoSettings === Composer.Empty) {
                        onGoSettings = goSettingsViewModel::onGoToSettingsLanguageBottomSheetButtonClick
                        composer.updateRememberedValue(onGoSettings)
                    }

                    val setLanguageViewModel = activity.viewModel
                    val setLanguageChanged = composer.changedInstance(setLanguageViewModel)
                    var onSetLanguageButton: Any? = composer.rememberedValue()
                    if (setLanguageChanged || onSetLanguageButton === Composer.Empty) {
                        onSetLanguageButton = setLanguageViewModel::onSetLanguageBottomSheetButtonClick
                        composer.updateRememberedValue(onSetLanguageButton)
                    }

                    val dismissViewModel = activity.viewModel
                    val dismissChanged = composer.changedInstance(dismissViewModel)
                    var onDismiss: Any? = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = dismissViewModel::onDismissSwitchLanguageBottomSheetButtonClick
                        composer.updateRememberedValue(onDismiss)
                    }

                    LanguageSheet.showLanguageSheet(
                        languageChanged,
                        currentLanguage,
                        newLanguage,
                        onGoSettings as () -> Unit,
                        onSetLanguageButton as () -> Unit,
                        onDismiss as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val viewModel = captured as AboutViewModel
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val state = viewModel.state.value
                    // US content is shown only when the environment is US and showUsContent is
                    // also set. Every other combination falls back to AboutContent.
                    if (state.environmentType == EnvironmentType.US && state.showUsContent) {
                        composer.startReplaceGroup(-108798325)
                        // Each branch re-reads the state and remembers its own instructions
                        // handler inside its own replace group, so the remembered slot belongs to
                        // whichever branch is active.
                        val aboutContentState = viewModel.state.value
                        val instructionsChanged = composer.changedInstance(viewModel)
                        var onInstructionsClick: Any? = composer.rememberedValue()
                        if (instructionsChanged || onInstructionsClick === Composer.Empty) {
                            onInstructionsClick = viewModel::onInstructionsClick
                            composer.updateRememberedValue(onInstructionsClick)
                        }
                        UsAboutContent(aboutContentState, onInstructionsClick as (String) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-108589199)
                        val aboutState = viewModel.state.value
                        val instructionsChanged = composer.changedInstance(viewModel)
                        var onInstructionsClick: Any? = composer.rememberedValue()
                        if (instructionsChanged || onInstructionsClick === Composer.Empty) {
                            onInstructionsClick = viewModel::onInstructionsClick
                            composer.updateRememberedValue(onInstructionsClick)
                        }
                        AboutContent(aboutState, onInstructionsClick as (String) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val activity = captured as CallActivity
                // Kinds 3 and 4 ignore the incoming changed bits and hand rendering to the host's
                // own Content function.
                activity.Content(composer, ScreenHelper.spreadBits(1))
            }
            4 -> {
                val fragment = captured as TortaToCodeFragment
                fragment.Content(composer, ScreenHelper.spreadBits(1))
            }
            else -> {
                val content = captured as ComposableContent
                // The fallback passes 0 as the changed flags to the captured content once this
                // lambda decides to run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
