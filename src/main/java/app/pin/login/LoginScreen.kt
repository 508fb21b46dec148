@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pin.login

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.ui.node.g_2
import app.analytics.logEvent
import app.compose.outlines.ComposerImplOutlines
import app.coroutines.navigateToAction
import app.login.fragments.ScreenActionReference
import app.login.fragments.StartTortaToCodeViewModel
import app.login.ui.StartTortaToCodeConfig
import app.restart.RestartLambda
import app.topnav.TopNavigationComposables
import h1.j_2
import t0.i_2
import ui.topnav.TopNavigationConfigs

fun LoginScreen(viewModel: StartTortaToCodeViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(1450402839)
    val dirty = (if (composerImpl.changed(viewModel)) 4 else 2) or changed
    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val config: StartTortaToCodeConfig
        // Only the authentication flow gets a tertiary skip button. The other flow has neither the
        // button nor a handler.
        if (viewModel.state.value.pinCodeCameFromAction.isAuthenticationStartTortaToCode()) {
            composerImpl.startReplaceGroup(-2027231784)
            val buttonTertiary: Int? = 2131958815
            val invalid = composerImpl.changed(viewModel)
            var onSkipClick = composerImpl.rememberedValue()
            // The skip handler is rebuilt and stored with s() when C(viewModel) reports a change
            // or when z() returns Composer.Empty. Otherwise the stored handler is reused.
            if (invalid || onSkipClick == Composer.Empty) {
                // Skipping turns off the skip-pin preference, logs the skip event, then navigates.
                // This order is kept, so the preference is written before navigation starts.
                val onLabelButtonClick: () -> Unit = {
                    viewModel.biometricPreferences.setShouldSkipPin(false)
                    viewModel.analytics.client.logEvent("MA_login_biometrics_skips_pin_creation", "Login with PIN & Biometrics")
                    viewModel.dispatcher.navigateToAction(block = ScreenActionReference(viewModel, 0))
                }
                composerImpl.updateRememberedValue(onLabelButtonClick)
                onSkipClick = onLabelButtonClick
            }
            config = StartTortaToCodeConfig(
                topbarTitle = 2131969613,
                headline = 2131969282,
                buttonPrimary = 2131960058,
                buttonTertiary = buttonTertiary,
                onTertiaryButtonClick = onSkipClick as () -> Unit,
            )
            composerImpl.X(false)
        } else {
            // The key passed to P differs from the authentication branch, and it is paired with
            // X(false) right away.
            composerImpl.startReplaceGroup(-2027218353)
            composerImpl.X(false)
            config = StartTortaToCodeConfig(
                topbarTitle = 2131958711,
                headline = 2131958702,
                buttonPrimary = 2131958259,
                buttonTertiary = null,
                onTertiaryButtonClick = null,
            )
        }

        val modifier = Modifier.fillMaxSize()
        val measurePolicy = i_2.d(Alignment.TopStart, false)
        val hashCode = composerImpl.T.hashCode()
        val localMap = composerImpl.S()
        val materializedModifier = j_2.c(composerImpl, modifier)
        val constructor = g_2.a_2.b_6
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        F1_2.c(composerImpl, g_2.a_2.f_4, measurePolicy)
        F1_2.c(composerImpl, g_2.a_2.e_4, localMap)
        val setCompositeKeyHash = g_2.a_2.g
        if (composerImpl.S || composerImpl.rememberedValue() != hashCode) {
            ComposerImplOutlines.updateCompositeKeyHash(hashCode, composerImpl, hashCode, setCompositeKeyHash)
        }
        F1_2.c(composerImpl, g_2.a_2.d_5, materializedModifier)
        TopNavigationComposables.TopNavigationScreen(
            viewModel = null,
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                false,
                0L,
                null,
                0.0f,
                J1.g_2.g(composerImpl, config.topbarTitle),
                false,
                0L,
                null,
                composerImpl,
                3966,
            ),
            showNavigationModal = null,
            dismissNavigationModal = null,
            animationContent = null,
            animationState = null,
            content = a1.j_2.c(-1015472454, ComposeBlock(0, config, viewModel), composerImpl),
            composer = composerImpl,
            changed = 0x180000,
            changed1 = 0x3d,
        )
        composerImpl.X(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.Z()
    if (scope != null) {
        // The stored lambda receives the original changed value and the same view model.
        scope.d = RestartLambda(changed, 1, viewModel)
    }
}
