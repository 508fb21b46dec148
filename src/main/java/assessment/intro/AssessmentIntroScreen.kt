/*
 * Shows the intro screen for an assessment session: the screen obtains its view model, forwards
 * that view model's navigation events to the activity handler, and renders the current session
 * inside a scaffolded lazy list. AssessmentSessionDetails draws a rounded header in which a remote
 * image sits under a gradient strip holding the title and the formatted duration. Below the header
 * come a row of two labels and a centred block of text. A null session still renders the full
 * layout, with an empty title and the duration formatted from null.
 */
package assessment.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.sections.AssessmentSession
import components.VerticalSpacer
import spacing.Spacing
import effects.LifecycleEffect
import images.RemoteImage
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import navigation.ActivityViewModel
import sessionui.alpha60Primary
import sizes.IntroDimens
import systemui.SystemBarsStyle
import theme.AppTheme
import util.formatDuration

@Composable
fun AssessmentSessionDetails(session: AssessmentSession?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box stacks the image and the text overlay in one fixed-height header. BottomStart
        // alignment pins the overlay to the lower edge, and the clip rounds the corners of both
        // layers together.
        Box(
            modifier =
                Modifier
                    .height(IntroDimens.headerHeight)
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.large),
            contentAlignment = Alignment.BottomStart,
        ) {
            // FillWidth scales the image to the header width and keeps its aspect ratio. Any part
            // taller than the header height is cut off by the Box clip.
            RemoteImage(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = session?.imageUrl,
                contentScale = ContentScale.FillWidth,
            )
            // Gradient overlay that keeps the texts readable on top of the image
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                0f to AppTheme.colors.gradientStart,
                                1f to AppTheme.colors.alpha60Primary(),
                            ),
                        )
                        .padding(
                            start = Spacing.medium,
                            top = Spacing.large,
                            end = Spacing.medium,
                            bottom = Spacing.medium,
                        ),
            ) {
                // A missing session yields an empty title rather than omitting the Text, so the
                // overlay keeps the same structure.
                Text(
                    text = session?.title ?: "",
                    color = AppTheme.colors.onImage,
                    style = AppTheme.typography.titleMedium,
                )
                VerticalSpacer(Modifier.height(Spacing.small))
                // The formatted duration is the single format argument of the resource string, and
                // it is passed even when the session or its duration is null.
                Text(
                    text = stringResource(2131966787, formatDuration(session?.duration)),
                    color = AppTheme.colors.onImage,
                    style = AppTheme.bodyTypography.regular,
                )
            }
        }
        VerticalSpacer(Modifier.height(Spacing.large))
        // The two labels sit directly next to each other with no spacer and share one style; only
        // their colours differ.
        Row {
            Text(
                text = stringResource(2131969733),
                color = AppTheme.colors.textPrimary,
                style = LocalAppTypography.current.label,
            )
            Text(
                text = stringResource(2131969734),
                color = AppTheme.colors.textSecondary,
                style = LocalAppTypography.current.label,
            )
        }
        VerticalSpacer(Modifier.height(Spacing.extraLarge))
        // Centre alignment applies to the text lines within the Text's own width.
        Text(
            text = stringResource(2131969746),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.bodyTypography.regular,
        )
    }
}

/**
 * The default view model argument is evaluated inside composition, so it can call composables. The
 * forwarding below is set up only when no view model is passed in.
 */
@Composable
fun AssessmentIntroScreen(
    appHandler: ActivityViewModel,
    viewModel: AssessmentIntroViewModel =
        hiltViewModel<AssessmentIntroViewModel>().also { createdViewModel ->
            // Forwards the view model's navigation events to the handler
            val lifecycleOwner = LocalLifecycleOwner.current
            // The effect is keyed on the view model instance, so the observer is registered once
            // for that instance and not on every recomposition.
            LaunchedEffect(createdViewModel) {
                // appHandler receives the navigation events, scoped to the lifecycle of the
                // current lifecycle owner.
                createdViewModel.navigationFlag.observe(lifecycleOwner, appHandler)
            }
        },
) {
    // The state value is read during composition, so the screen draws whatever the view model
    // holds at that point.
    val uiState = viewModel.state.value
    // The list state is remembered, so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    // Each resume of the lifecycle calls the view model's onResume.
    LifecycleEffect(onResume = viewModel::onResume)
    SystemBarsStyle()
    // The scaffold's padding is applied to the list so that the content does not sit under the
    // scaffold's own areas.
    Scaffold(backgroundColor = LocalAppColors.current.background) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            state = listState,
        ) {
            item {
                AssessmentSessionDetails(session = uiState.assessmentSession)
            }
        }
    }
}
