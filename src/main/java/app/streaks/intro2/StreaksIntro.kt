/*
 * Draws the streaks intro screen. StreaksIntroScreen takes its state and navigation from
 * StreaksIntroViewModel and, once an activation is present, gives a sticky-footer column the card
 * built by stickyFooterContent. StreaksIntroCard lays out, top to bottom, the unit image, a
 * two-part heading, the subtitle, the countdown entry and the action text. A footer click asks the
 * view model for the dashboard, and its navigation events reach navigationObserver.
 */
package app.streaks.intro2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.streaks.widgets.FormEntry
import app.ui.components.ColumnWithAnimatedStickyFooter
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import countdown.CountdownState

@Composable
fun StreaksIntroScreen(
    navigationObserver: ActivityNavigationObserver,
    viewModel: StreaksIntroViewModel = hiltViewModel<StreaksIntroViewModel>().also { model ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Only the default view model wires up navigation: keyed on the model, the effect
        // registers navigationObserver once per model instance, so a view model passed in by the
        // caller gets no observer here.
        LaunchedEffect(model) {
            model.direction.observe(lifecycleOwner, navigationObserver)
        }
    }
) {

    // The state value is read once per composition, and the card reflects it as of that pass.
    val state = viewModel.state.value
    val activity = LocalContext.current
    // Footer clicks go to the dashboard through goToHome.
    val goToHub = {
        viewModel.goToHome(activity, IntroNavConfig(hasPremiumGroups = true), false)
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        backgroundColor = ThemeLocals.LocalColors.current.onGradient
    ) { _ ->
        val streaksActivation = state.streaksActivation
        // The activation is only set from the route in the view model's init, so a route without
        // one leaves just the coloured background.
        if (streaksActivation != null) {
            ColumnWithAnimatedStickyFooter(
                navigationObserver = navigationObserver,
                onFooterClick = goToHub,
                content = stickyFooterContent(streaksActivation, state)
            )
        }
    }
}


@Composable
fun StreaksIntroCard(
    modifier: Modifier = Modifier,
    isBloom: Boolean,
    title: String,
    body: String,
    subtitle: String,
    actionText: String,
    countdownState: CountdownState,
    type: StreaksActivationType,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.spacingTop))

        // Only a BLOOM unit gets the bloom image; DPT, DPT_GO and an unknown unit all fall through
        // to the dpt image.
        Image(
            painter = if (isBloom) {
                painterResource(id = R.drawable.bloom_streaks)
            } else {
                painterResource(id = R.drawable.dpt_streaks)
            },
            contentDescription = "",
        )

        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))

        // Title and body, which is the activation's title suffix, sit on one line in the same
        // style and differ only in colour.
        Row {
            Text(
                title,
                color = ThemeLocals.LocalColors.current.textHeading,
                style = ThemeLocals.LocalHeadingTypography.current.titleSmall,
            )

            Text(
                body,
                color = ThemeLocals.LocalColors.current.text,
                style = ThemeLocals.LocalHeadingTypography.current.titleSmall
            )
        }

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        Text(
            subtitle,
            color = ThemeLocals.LocalColors.current.textHeading,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTypography.current.bodyMedium,
        )

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        // Once the countdown finishes, the view model marks this state disabled through isEnabled.
        FormEntry(
            hours = countdownState.formatHours(),
            minutes = countdownState.formatMinutes(),
            seconds = countdownState.formatSeconds(),
            enabled = countdownState.isEnabled,
            backgroundIconRes = when (type) {
                // The when covers both activation types with no else, so a new type needs an icon
                // here before the code compiles.
                StreaksActivationType.BADGE -> R.drawable.green_plant_leaves
                StreaksActivationType.PHYSICAL -> R.drawable.energy_pink_icon
            },
        )

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        // The action text is the activation's description, start-aligned in the secondary colour,
        // unlike the centred subtitle.
        Text(
            actionText,
            color = ThemeLocals.LocalColors.current.textSecondary,
            textAlign = TextAlign.Start,
            style = ThemeLocals.LocalTypography.current.bodyMedium
        )
    }
}
