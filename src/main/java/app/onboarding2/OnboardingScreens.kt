/*
 * Builds the onboarding setup screen in Compose: a centered title and text header, a tinted info
 * card from TextBlock, two showSetUpContent slots and a full-width button that calls the view
 * model's onSetUpClick. SetUpScreen gets its view model from Hilt by default, and only in that
 * case starts forwarding the view model's navigation directions to the given observer from a
 * LaunchedEffect. Colors, shapes and typography come from ThemeLocals, and sizes come from Dimens.
 */
package app.onboarding2

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.onboarding.ui.LoadingIndicator
import app.ui.dimens11.Dimens
import app.ui.button.OutlinedTextButton
import app.ui.state2.ErrorBanner
import app.compose.screen.ThemeLocals
import app.pair.screenBackground
import app.onboarding.ui.ComposableComponents

object OnboardingScreens {
    @Composable
    fun TextBlock(modifier: Modifier) {
        // The caller's modifier comes first, so its padding and scroll wrap the whole card. The
        // background is set before the padding, so the tint and rounded shape also cover the
        // sixteen-unit inner padding.
        val fullWidth = modifier.fillMaxWidth()
        val containerModifier = fullWidth.background(
            color = ThemeLocals.colors.current.alpha6Primary,
            shape = ThemeLocals.shapes.current.radiusL
        ).padding(Dimens.sizeSixteen)

        Column(
            modifier = containerModifier,
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingTinyAlias),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_alarm_blue_bg),
                contentDescription = null,
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.onboarding_setup_time_title),
                color = ThemeLocals.colors.current.contentPrimary,
                style = ThemeLocals.typography.current.body,
                textAlign = TextAlign.Center,
            )

            // Unlike the title, this text sets no textAlign, so the helper message uses the
            // default start alignment.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.onboarding_setup_time_helper_message),
                color = ThemeLocals.colors.current.contentPrimary,
                style = ThemeLocals.typographyRegular.current.body,
            )
        }
    }

    @Composable
    fun SetUpScreen(
        observer: ActivityNavigationObserver,
        // The default view model also forwards its navigation directions to the observer.
        viewModel: DawnOnboardingViewModel = hiltViewModel<DawnOnboardingViewModel>().also { navigationViewModel ->
            val lifecycleOwner = LocalLifecycleOwner.current
            // The effect is keyed on the view model, so the observation starts once per instance
            // and is not restarted on recomposition. A view model passed in by the caller skips
            // this block entirely.
            LaunchedEffect(navigationViewModel) {
                NavigationObserveCoroutine(navigationViewModel, lifecycleOwner, observer).invoke()
            }
        },
    ) {
        // The banner's action is an empty lambda, so tapping it does nothing on this screen.
        ErrorBanner(onAction = {})
        LoadingIndicator.showLoading()

        // screenBackground is applied before systemBarsPadding, so it spans the full size while
        // the children are inset from the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .screenBackground()
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.spacingTinyAlias),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingTinyAlias),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.onboarding_setup_screen_title),
                    color = ThemeLocals.colors.current.contentPrimary,
                    style = ThemeLocals.typographyBold.current.heading,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.onboarding_setup_screen_text),
                    color = ThemeLocals.colors.current.contentPrimary,
                    style = ThemeLocals.typographyRegular.current.body,
                    textAlign = TextAlign.Center
                )
            }

            // This slot gets a fixed spacingTiny height, unlike the weighted slot further down.
            ComposableComponents.showSetUpContent(
                modifier = Modifier.height(Dimens.spacingTiny)
            )

            // verticalScroll is placed before the card's own background and padding, so those
            // scroll together with the card's content.
            TextBlock(
                Modifier
                    .padding(horizontal = Dimens.spacingTinyAlias)
                    .verticalScroll(rememberScrollState())
            )
            // weight(1f) gives this slot all the height left after the other children are
            // measured, which pushes the button to the bottom of the column.
            ComposableComponents.showSetUpContent(
                modifier = Modifier.weight(1f)
            )
            // onClick is bound to whichever view model the screen received, whether the Hilt
            // default or one passed in.
            OutlinedTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.spacingTinyAlias),
                text = stringResource(R.string.onboarding_setup_cta_text),
                onClick = viewModel::onSetUpClick
            )
        }
    }
}
