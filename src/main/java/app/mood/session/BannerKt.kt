/*
 * Builds the mood-session banner screen in Jetpack Compose. BannerScreen gets the view model,
 * starts the navigation and broadcast continuations, and passes the UI state to BannerItem.
 * BannerItem keeps the selected slider point, the selected mood and the track position in
 * remembered state. It lays out a header label, a Lottie animation that crossfades away once a
 * mood is picked, and BannerContent drawn on an animated gradient circle. BannerContent stacks
 * BannerTitle, BannerColumn (the BraroLio slider with BannerDetails labels) and an action button.
 * Slider callbacks flow upward: onChangedIndex drives the animation progress, and wasCoin stores
 * the point and index and forwards the index to the view model.
 */
@file:JvmName("BannerKt")

package app.mood.session

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.mood.dimens.BannerDimens
import app.mood.theme.LocalBannerAnimations
import app.mood.theme.LocalBannerGradients
import app.mood.theme.LocalBannerSpacing
import app.mood.theme.LocalSliderResources
import app.navigation18.ActivityNavigationObserver
import app.ui.button.OutlinedTextButton
import brarolio.BraroLio
import brarolio.BraroLioPoint
import app.ui.dimens11.Dimens
import app.ui.modifier.gradientCircleBackground
import app.pair.screenBackground
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The three weighted spacers share the column's leftover height in the ratio 0.35 : 0.2 : 0.075.
 * Of a 0.625 total, that gives 56%, 32% and 12% of the free space, so the title, slider and button
 * keep their relative positions on any screen height.
 */
@Composable
fun BannerContent(
    modifier: Modifier,
    isActiveView: Boolean,
    title: String,
    description: String?,
    selectedTitle: String?,
    sliderTitle: String?,
    hasMoodPulse: Boolean,
    isLoading: Boolean,
    onActionClick: () -> Unit,
    onChangedIndex: (Float) -> Unit,
    wasCoin: (BraroLioPoint, Int) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(0.35f))

        // isActiveView arrives in BannerTitle as contentIsNeedsToBeVisible, which only matters
        // when description is non-null and then picks the smaller titleSmall style.
        BannerTitle(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            title,
            description,
            isActiveView
        )

        Spacer(Modifier.weight(0.2f))

        BannerColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(BannerDimens.sliderHeight)
                .padding(horizontal = Dimens.contentHorizontalPadding),
            selectedTitle,
            sliderTitle,
            onChangedIndex,
            wasCoin
        )

        Spacer(Modifier.weight(0.075f))

        // The label is fixed, the button is enabled only while hasMoodPulse is true, and clicks go
        // straight to onActionClick.
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.screenPadding,
                    top = Dimens.buttonTopPadding,
                    end = Dimens.screenPadding,
                    bottom = Dimens.screenPadding
                ),
            text = stringResource(R.string.wellness_tools),
            enabled = hasMoodPulse,
            isLoading = isLoading,
            onClick = onActionClick,
        )
    }
}

@Composable
fun BannerLabel(modifier: Modifier, selectedTitle: String) {
    Text(
        text = selectedTitle,
        modifier = modifier,
        color = ThemeLocals.appColors.current.labelText,
        style = ThemeLocals.labelTypography.current.bodyLarge,
    )
}

/**
 * The default viewModel expression also launches the navigation continuation, keyed on the model
 * instance, so it restarts only if a different view model is supplied, not on every recomposition.
 */
@Composable
fun BannerScreen(
    navigationObserver: ActivityNavigationObserver,
    viewModel: MoodSessionViewModel = hiltViewModel<MoodSessionViewModel>().also { model ->
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(model) {
            NavigationObserverContinuation(model, lifecycleOwner, navigationObserver).run()
        }
    },
) {
    val context = LocalContext.current

    val state = viewModel.state.value

    val isLoading = remember { mutableStateOf(false) }

    // Runs on first composition and again each time isToSendBroadcast changes, receiving the state
    // captured by that composition.
    LaunchedEffect(state.isToSendBroadcast) {
        FenriTixCompletedContinuation(state, context, viewModel).run()
    }

    LaunchedEffect(Unit) {
        isLoading.value = true
    }
    SystemBarsEffect()
    // A system back press is routed to onCloseClicked instead of the default back navigation.
    BackHandler {
        viewModel.onCloseClicked()
    }
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        containerColor = ThemeLocals.appColors.current.background,
    ) {
        // With customTitle null, the title comes from data.moodDescriptionRes and BannerContent
        // gets a null description, so BannerTitle uses headlineSmall in primaryText.
        BannerItem(
            data = state,
            customTitle = null,
            onAction = viewModel::updateEnteredMood,
            onGetStartedClick = {
                isLoading.value = true
                viewModel.submitMoodPulse()
            }
        )
    }
}

@Composable
fun BannerItem(
    data: MoodSessionUiState,
    customTitle: String?,
    onAction: (Int) -> Unit,
    onGetStartedClick: () -> Unit,
) {
    // Last point reported by the slider through wasCoin; it stays null until the first selection,
    // and while it is null the default gradient is used.
    val braroLioPoint = remember { mutableStateOf<BraroLioPoint?>(null) }

    // Null until the first wasCoin call; while it is null the Crossfade below shows the Lottie
    // animation.
    val selectedMood = remember { mutableStateOf<Int?>(null) }

    // Written by onChangedIndex and read only inside the LottieAnimation progress lambda, so the
    // animation's frame follows the slider position.
    val animatedTrackPosition = remember { mutableFloatStateOf(0f) }

    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(LocalBannerAnimations.current.introAnimation)
    )

    // A non-null customTitle takes precedence over the string resource from the state.
    val title = customTitle ?: stringResource(data.moodDescriptionRes)

    val point = braroLioPoint.value

    val configuration = LocalConfiguration.current

    val screenWidth = configuration.screenWidthDp.dp

    val screenHeight = configuration.screenHeightDp.dp

    // Becomes BannerContent's isActiveView, selecting the smaller title style on short screens.
    val isSmallScreen = screenHeight <= Dimens.smallScreenHeight

    // The slider artwork is designed at 375 x 678 and scaled to the screen width.
    val sliderImageHeight = remember(screenWidth) {
        (screenWidth.value / 375f * 678f).dp
    }

    // Offset of the gradient circle. For a 375dp-wide screen the image height is 678dp, so the
    // offset is 678 - 187.5 = 490.5dp.
    val imageTopOffset = remember(sliderImageHeight, screenWidth) {
        sliderImageHeight - screenWidth / 2
    }

    // Cap on the inner column's height. An 800dp-tall screen gives 576dp, and the coerceAtLeast
    // below keeps this max from dropping under minAnimationHeight, so heightIn never gets max <
    // min.
    val bottomContentHeight = remember(screenHeight) {
        screenHeight * 0.72f
    }

    val sectionSpacing = LocalBannerSpacing.current.sectionSpacing

    Column(
        modifier = Modifier.systemBarsPadding().screenBackground(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight of 1f makes the label take whatever height remains after the unweighted inner
        // column is measured within its heightIn bounds. Its text is data.header when set,
        // otherwise headerStringRes formatted with userFirstName.
        BannerLabel(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = Dimens.screenPadding,
                    top = Dimens.screenPadding,
                    end = Dimens.screenPadding,
                    bottom = Dimens.headerBottomPadding
                ),
            selectedTitle = data.header ?: stringResource(data.headerStringRes, data.userFirstName),
        )

        Column(
            modifier = Modifier.heightIn(
                min = BannerDimens.minAnimationHeight,
                max = bottomContentHeight.coerceAtLeast(BannerDimens.minAnimationHeight)
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // targetState is true until a mood is selected. After that the content fades over
            // 500ms to the false branch, which draws nothing. The 0.36 weight pairs with
            // BannerContent's 0.64, splitting the inner column's remaining height, and aspectRatio
            // keeps the area square.
            Crossfade(
                targetState = selectedMood.value == null,
                modifier = Modifier
                    .weight(0.36f)
                    .aspectRatio(1f),
                animationSpec = tween(500),
            ) { showAnimation ->
                if (showAnimation) {
                    LottieAnimation(
                        composition = composition.value,
                        progress = { animatedTrackPosition.floatValue }
                    )
                }
            }

            Spacer(Modifier.height(sectionSpacing))

            // Without a selected point the default gradient is shown.
            val gradientColors = if (point != null) {
                // byMood must hold an entry for every index the slider can report; a missing key
                // makes !! throw a NullPointerException. The pair's first and second are the
                // gradient's start and end colors.
                LocalBannerGradients.current.moodGradients.byMood[point.index]!!
            } else {
                LocalBannerGradients.current.defaultGradient
            }

            // Both gradient ends animate over 500ms, the same duration as the Crossfade, so colour
            // and animation changes run together.
            val startColorAnimated by animateColorAsState(
                targetValue = gradientColors.first,
                animationSpec = tween(500)
            )

            val endColorAnimated by animateColorAsState(
                targetValue = gradientColors.second,
                animationSpec = tween(500)
            )

            // customTitle is passed as description, so BannerTitle's style and color depend on
            // whether a custom title was given. selectedMoodDescription and maximumLabel end up as
            // the left and right labels in BannerDetails. isLoading comes from the state, and
            // wasCoin stores the point and index before forwarding the index to onAction.
            BannerContent(
                modifier = Modifier
                    .weight(0.64f)
                    .gradientCircleBackground(
                        startColorAnimated,
                        endColorAnimated,
                        imageTopOffset,
                        sliderImageHeight
                    ),
                isActiveView = isSmallScreen,
                title = title,
                description = customTitle,
                selectedTitle = data.selectedMoodDescription,
                sliderTitle = data.maximumLabel,
                hasMoodPulse = data.hasMoodPulse,
                isLoading = data.isLoading,
                onActionClick = onGetStartedClick,
                onChangedIndex = { animatedTrackPosition.floatValue = it },
                wasCoin = { sliderPoint, index ->
                    braroLioPoint.value = sliderPoint
                    selectedMood.value = index
                    onAction(index)
                },
            )
        }
    }
}

/**
 * In the bottom-aligned Box the slider fills the whole area, and BannerDetails, drawn after it,
 * sits over its bottom edge. The track and thumb images come from LocalSliderResources, and both
 * callbacks are passed through unchanged.
 */
@Composable
fun BannerColumn(
    modifier: Modifier,
    title: String?,
    description: String?,
    onChangedIndex: (Float) -> Unit,
    wasCoin: (BraroLioPoint, Int) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        val sliderResources = LocalSliderResources.current
        BraroLio(
            Modifier.fillMaxSize(),
            null,
            false,
            0,
            sliderResources.trackImage,
            sliderResources.thumbImage,
            onChangedIndex,
            wasCoin
        )

        BannerDetails(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentHorizontalPadding),
            title = title,
            description = description,
        )
    }
}

/**
 * Style: a null description gives headlineSmall; otherwise titleSmall when
 * contentIsNeedsToBeVisible is true, else titleMedium. Color is primaryText only when description
 * is null. The fixed-height Box keeps the layout stable while the text is centered.
 */
@Composable
fun BannerTitle(modifier: Modifier, title: String, description: String?, contentIsNeedsToBeVisible: Boolean) {
    val style = when {
        description == null -> ThemeLocals.typography.current.headlineSmall
        contentIsNeedsToBeVisible -> ThemeLocals.typography.current.titleSmall
        else -> ThemeLocals.typography.current.titleMedium
    }

    val color = when {
        description == null -> ThemeLocals.appColors.current.primaryText
        else -> ThemeLocals.appColors.current.secondaryText
    }

    Box(
        modifier = modifier.height(BannerDimens.titleHeight),
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            style = style,
        )
    }
}

/**
 * SpaceBetween pushes the two labels to opposite edges of the row, and each falls back to its own
 * string resource when its value is null.
 */
@Composable
fun BannerDetails(
    modifier: Modifier,
    title: String?,
    description: String?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title ?: stringResource(R.string.wellness_tools_in_app_item),
            color = ThemeLocals.appColors.current.primaryText,
            style = ThemeLocals.typography.current.labelSmall,
        )
        Text(
            text = description ?: stringResource(R.string.mind_session),
            color = ThemeLocals.appColors.current.primaryText,
            style = ThemeLocals.typography.current.labelSmall,
        )
    }
}
