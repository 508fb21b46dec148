package app.effects2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.permissions.rememberAppPermissionState
import app.player.state.rememberVideoPlayerState
import app.player2.VideoPlayer
import app.stories.StoriesScreenState
import story.AsyncVideoPhoenixStoryItem
import story.ButtonGroupStoryItem
import app.stories.model.DividerStoryItem
import app.stories.model.HintStoryItem
import story.ImagePhoenixStoryItem
import app.stories.model.InfoCardStoryItem
import story.ListeningPhoenixStoryItem
import story.LottieAnimationPhoenixStoryItem
import story.OrbPhoenixStoryItem
import story.PhoenixStory
import app.stories.model.ProfileCardStoryItem
import app.stories.model.RemoteImagePhoenixStoryItem
import story.RivePhoenixStoryItem
import story.SparklePhoenixStoryItem
import app.stories.model.StoryItem
import story.StreaksTimerStoryItem
import story.TextPhoenixStoryItem
import app.stories.ui.ProfileCardDimens
import app.stories.ui.StoryDimens
import app.stories.ui.components.ListeningWave
import app.stories.ui.components.Orb
import app.stories.ui.components.OrbState
import app.stories.ui.components.OrbStyle
import app.stories.ui.components.StoryDivider
import app.stories.ui.components.StoryWave
import app.stories.ui.hint.StoryHint
import app.stories.ui.info.InfoBanner
import countdown.CountdownState
import app.streaks.ui.StreakTimerChip
import app.strings.stringResIdOf
import app.theme.AppTheme
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens.Dimens
import app.ui.image.RemoteImage
import app.ui.image.RemoteImageWithPlaceholder
import app.ui.layout.ScreenInsets
import app.ui.layout.screenInsetsPadding
import app.ui.rive.RiveAnimation
import app.ui.rive.RiveAnimationFromUrl
import app.ui.util.dpToPx
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Renders a video story item in a player clipped to the medium corner radius.
 */
@Composable
fun renderVideoItem(
    modifier: Modifier,
    item: AsyncVideoPhoenixStoryItem,
    selected: Boolean,
    alpha: Float,
    onReady: (StoryItem) -> Unit,
    onEnded: (Boolean) -> Unit,
) {
    // Set once playback reaches the end, so a replay after the end never reports the item as ready
    // again.
    val startNow = remember { mutableStateOf(false) }
    val videoPlayerState = rememberVideoPlayerState(
        enableGestureControls = true
    )
    val isPlaying = videoPlayerState.isPlaying

    LaunchedEffect(selected) {
        if (selected) {
            // playWhenReady starts playback once the player has buffered, rather than forcing it
            // immediately.
            videoPlayerState.playWhenReady = true
        } else {
            videoPlayerState.pause()
        }
    }

    // Re-runs on every playback-state change, so reaching the end is detected whatever the
    // previous state was.
    LaunchedEffect(videoPlayerState.playbackState.value) {
        if (videoPlayerState.isAtEnd()) {
            startNow.value = true
            onEnded(false)
        }
    }

    LaunchedEffect(isPlaying) {
        // onReady fires on each transition to playing until the end has been reached once.
        if (isPlaying && !startNow.value) {
            onReady(item)
        }
    }

    var videoModifier = modifier
        .fillMaxWidth()
        .padding(
            top = item.paddingTop,
            bottom = item.paddingBottom,
        )
    // Without alphaAnimationEnabled the video ignores the computed alpha and stays opaque.
    if (item.alphaAnimationEnabled) {
        videoModifier = videoModifier.graphicsLayer {
            this.alpha = alpha
        }
    }
    VideoPlayer(
        modifier = videoModifier.clip(LocalAppShapes.current.radiusM),
        url = item.videoUrl,
        state = videoPlayerState,
        onClick = {},
        playerLayoutRes = 2131558540,
    )
}

/**
 * Renders a complete story page: the segments for each position, the hint banner and the wave.
 */
@Composable
fun renderStoryPage(
    modifier: Modifier = Modifier,
    story: PhoenixStory,
    storiesScreenState: StoriesScreenState,
    visitedState: Boolean,
    isWaveEnabled: Boolean,
    insets: ScreenInsets?,
    onWaveReactiveChanged: (Boolean) -> Unit,
    playAudioInstructionMedia: (StoryItem) -> Unit,
    shouldClose: (StoryItem) -> Unit = {},
) {
    val isHiPhoenix = story.isHiPhoenix
    val isPaused = storiesScreenState.isPausedState.collectAsStateWithLifecycle().value
    val audioPermission = rememberAppPermissionState("android.permission.RECORD_AUDIO")

    // The effect is only present for stories that need the microphone; other stories never prompt.
    if (story.requiresAudioPermission) {
        // Keyed on all three permission fields, so a new request is launched after each change
        // while permission is still not granted.
        LaunchedEffect(
            audioPermission.isGranted,
            audioPermission.shouldShowRationale,
            audioPermission.isPermanentlyDenied,
        ) {
            if (!audioPermission.isGranted) {
                audioPermission.launchRequest()
            }
        }
    }

    Box(contentAlignment = Alignment.BottomCenter) {
        val hasButtonGroup = story.items.any { it is ButtonGroupStoryItem }
        // With buttons on the page the wave is drawn below the content
        if (hasButtonGroup) {
            // Drawn before the column, so the buttons sit above the wave and receive touches.
            StoryWave(
                isPlaying = isWaveEnabled && !isPaused,
                isHighlighted = isHiPhoenix && visitedState,
            )
        }
        // -1 hides the hint. The value is never cleared once a hint reports, so it stays until
        // another hint replaces it.
        val hintResId = remember { mutableIntStateOf(-1) }
        // Insets padding is applied before the caller's modifier.
        val columnModifier = if (insets != null) {
            Modifier.fillMaxSize().screenInsetsPadding(insets)
        } else {
            Modifier.fillMaxSize()
        }
        Column(
            modifier = columnModifier.then(modifier)
        ) {
            for (position in story.positions) {
                renderStorySegment(
                    storiesScreenState = storiesScreenState,
                    story = story,
                    position = position,
                    isPaused = isPaused,
                    isWaveEnabled = isWaveEnabled,
                    onWaveReactiveChanged = onWaveReactiveChanged,
                    playAudioInstructionMedia = playAudioInstructionMedia,
                    shouldClose = shouldClose,
                    totalSegmentDuration = { hintResId.intValue = it },
                )
            }
        }
        // Drawn after the column, so the hint overlays the segment content at the top.
        StoryHint(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            text = hintResId.intValue.takeIf { it > 0 }?.let { stringResource(it) },
        )
        if (!hasButtonGroup) {
            // Without buttons, the wave is drawn last, over the content.
            StoryWave(
                isPlaying = isWaveEnabled && !isPaused,
                isHighlighted = isHiPhoenix && visitedState,
            )
        }
    }
}

/**
 * Renders a single story item with its time-based alpha.
 */
@Composable
fun BoxScope.renderStoryItem(
    story: PhoenixStory,
    remainingTimeMs: Long,
    shouldAutoPlayAudio: Boolean,
    item: StoryItem,
    position: Int,
    isPaused: Boolean,
    isWaveEnabled: Boolean,
    isPersistent: Boolean,
    onWaveReactiveChanged: (Boolean) -> Unit,
    playAudioInstructionMedia: (StoryItem) -> Unit,
    shouldClose: (StoryItem) -> Unit,
    totalSegmentDuration: (Int) -> Unit,
) {
    // Parsed as (text and wave-reactive) or hint, so every hint item counts as wave-reactive.
    val triggersWave = item is TextPhoenixStoryItem && item.isWaveReactive || item is HintStoryItem

    // show-all is passed as isVisible and isPersistent as the fade flag. A persistent story
    // therefore fades in and out and is hidden outside its window. A non-persistent story shows
    // all items fully opaque when show-all is on, and otherwise keeps them at 1 after the fade-in.
    val itemAlpha = computeItemAlpha(
        item = item,
        remainingTimeMs = remainingTimeMs,
        isVisible = shouldAutoPlayAudio,
        enterTime = item.begin,
        endTime = item.end,
        shouldAutoPlayAudio = isPersistent,
        fadeInEnabled = item.isFadeInEnabled,
        fadeOutEnabled = item.isFadeOutEnabled,
        onAnimationStarted = {
            if (triggersWave) {
                // Wave-reactive items switch the wave on when they first reach full opacity; all
                // other items play their audio instruction instead.
                onWaveReactiveChanged(true)
            } else {
                playAudioInstructionMedia(item)
            }
        },
    )

    when (item) {
        is OrbPhoenixStoryItem -> {
            renderSliderItem(
                modifier = Modifier.padding(horizontal = Dimens.medium),
                item = item,
                itemAlpha = itemAlpha,
                enabled = isPaused,
            )
        }
        is ListeningPhoenixStoryItem -> {
            renderWeightedRow(
                itemAlpha = itemAlpha,
            )
        }
        is TextPhoenixStoryItem -> {
            // Keyed on the story, so the stop happens at most once per story and is rearmed only
            // when the story changes.
            val waveStopped = remember(story) { mutableStateOf(false) }
            if (triggersWave) {
                // These calls run during composition, on every recomposition. Between startTime
                // and waveEndTime the wave is switched back on whenever it is off.
                if (remainingTimeMs >= item.waveEndTime && !waveStopped.value) {
                    waveStopped.value = true
                    onWaveReactiveChanged(false)
                } else if (remainingTimeMs < item.waveEndTime && item.startTime <= remainingTimeMs && !isWaveEnabled) {
                    onWaveReactiveChanged(true)
                }
            }
            if (item.isStepped) {
                renderTimestampLabel(
                    modifier = Modifier.padding(horizontal = item.horizontalPadding),
                    item = item,
                    itemAlpha = itemAlpha,
                    remainingTimeMs = remainingTimeMs,
                )
            } else {
                renderLabelItem(
                    modifier = Modifier.padding(horizontal = item.horizontalPadding),
                    item = item,
                    itemAlpha = itemAlpha,
                )
            }
        }
        is HintStoryItem -> {
            // Hint items draw nothing here; they hand their resource to the page-level StoryHint.
            totalSegmentDuration(item.hintRes)
        }
        is LottieAnimationPhoenixStoryItem -> {
            var lottieModifier: Modifier = Modifier.padding(horizontal = item.horizontalPadding)
            // Position 100 pins the animation to the bottom of its box; every other position
            // centers it.
            if (position == 100) {
                lottieModifier = lottieModifier.align(Alignment.BottomCenter)
            }
            renderLottieItem(
                modifier = if (position != 100) lottieModifier.align(Alignment.Center) else lottieModifier,
                item = item,
                itemAlpha = itemAlpha,
                enabled = isPaused,
            )
        }
        is RivePhoenixStoryItem -> {
            renderCardItem(
                modifier = Modifier.fillMaxHeight().padding(horizontal = item.horizontalPadding),
                item = item,
                alpha = itemAlpha,
                enabled = isPaused,
                animationResId = item.inputs,
                spacingDp = item.textValues,
            )
        }
        is AsyncVideoPhoenixStoryItem -> {
            // Playback reaching the end reports false to onWaveReactiveChanged, and the first
            // start of playback reports the item through shouldClose.
            renderVideoItem(
                modifier = Modifier.padding(horizontal = item.horizontalPadding),
                item = item,
                selected = !isPaused,
                alpha = itemAlpha,
                onReady = shouldClose,
                onEnded = onWaveReactiveChanged,
            )
        }
        is RemoteImagePhoenixStoryItem -> {
            renderAsyncImageItem(
                modifier = Modifier.padding(horizontal = item.horizontalPadding),
                item = item,
                itemAlpha = itemAlpha,
            )
        }
        is DividerStoryItem -> {
            renderDivider(
                modifier = Modifier
                    .graphicsLayer { alpha = itemAlpha }
                    .padding(top = StoryDimens.dividerTopPadding)
                    .align(Alignment.Center)
            )
        }
        is ImagePhoenixStoryItem -> {
            renderImageItem(
                modifier = Modifier.padding(horizontal = Dimens.medium),
                itemAlpha = itemAlpha,
                item = item,
            )
        }
        is SparklePhoenixStoryItem -> {
            renderScaledItem(
                modifier = Modifier.padding(horizontal = Dimens.medium),
                item = item,
                itemAlpha = itemAlpha,
            )
        }
        is ProfileCardStoryItem -> {
            renderProfileCardItem(
                modifier = Modifier.padding(horizontal = Dimens.medium),
                item = item,
                itemAlpha = itemAlpha,
            )
        }
        is ButtonGroupStoryItem -> {
            val buttonsModifier = Modifier.padding(Dimens.medium)
            renderActionButtons(
                modifier = if (position == 100) buttonsModifier.align(Alignment.BottomCenter) else buttonsModifier,
                item = item,
                spacing = itemAlpha,
            )
        }
        is InfoCardStoryItem -> {
            renderInfoCardItem(
                modifier = Modifier.padding(vertical = Dimens.medium),
                item = item,
                itemAlpha = itemAlpha,
            )
        }
        is StreaksTimerStoryItem -> {
            renderChipItem(
                modifier = Modifier.padding(horizontal = Dimens.medium),
                item = item,
                countdownState = CountdownState(),
                alpha = itemAlpha,
            )
        }
    }
}

/**
 * Renders the items of one story position that are visible at the current time.
 * Position 100 takes the remaining height with weight 1, position 99 with weight 2.
 */
@Composable
fun ColumnScope.renderStorySegment(
    storiesScreenState: StoriesScreenState,
    story: PhoenixStory,
    position: Int,
    isPaused: Boolean,
    isWaveEnabled: Boolean,
    onWaveReactiveChanged: (Boolean) -> Unit,
    playAudioInstructionMedia: (StoryItem) -> Unit,
    shouldClose: (StoryItem) -> Unit,
    totalSegmentDuration: (Int) -> Unit,
) {
    val remainingTimeMs = storiesScreenState.remainingTimeState.collectAsStateWithLifecycle().value
    val shouldAutoPlayAudio = storiesScreenState.showAllItemsState.collectAsStateWithLifecycle().value
    var modifier: Modifier = Modifier
        .fillMaxWidth()
    // Positions 100 and 99 share the leftover height 1 : 2. Every other position wraps its
    // content.
    if (position == 100) {
        modifier = modifier.weight(1f, fill = true)
    }
    Box(
        modifier = if (position == 99) modifier.weight(2f, fill = true) else modifier
    ) {
        // A position with no items still adds its box, and for 99 or 100 that box still takes its
        // weighted height.
        val items = story.itemsByPosition[position]
        items?.forEach { item ->
            val isInRange = remainingTimeMs <= item.end && item.begin <= remainingTimeMs
            // Show-all draws every item of a non-persistent story regardless of time.
            if (isInRange || (shouldAutoPlayAudio && !story.isPersistent)) {
                renderStoryItem(
                    story = story,
                    remainingTimeMs = remainingTimeMs,
                    shouldAutoPlayAudio = shouldAutoPlayAudio,
                    item = item,
                    position = position,
                    isPaused = isPaused,
                    isWaveEnabled = isWaveEnabled,
                    isPersistent = story.isPersistent,
                    onWaveReactiveChanged = onWaveReactiveChanged,
                    playAudioInstructionMedia = playAudioInstructionMedia,
                    shouldClose = shouldClose,
                    totalSegmentDuration = totalSegmentDuration,
                )
            }
        }
    }
}

/**
 * Renders the primary and text buttons of a button group, each only when it has a click handler.
 *
 * @param modifier The modifier to be applied to the action buttons group
 * @param item The button group item containing click handlers and labels
 * @param spacing The alpha applied to the buttons
 */
@Composable
fun renderActionButtons(
    modifier: Modifier,
    item: ButtonGroupStoryItem,
    spacing: Float,
) {
    Column(
        modifier = modifier
            .graphicsLayer { alpha = spacing }
            .fillMaxWidth()
            .padding(item.padding),
        verticalArrangement = Arrangement.spacedBy(Dimens.medium),
    ) {
        val onPrimaryClick = item.onPrimaryButtonClick
        // Each button appears only when its click handler is set, so a group with neither handler
        // renders an empty padded column.
        if (onPrimaryClick != null) {
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(stringResIdOf(item.primaryButtonText)),
                onClick = onPrimaryClick,
            )
        }

        val onTextClick = item.onTextButtonClick
        if (onTextClick != null) {
            textButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(stringResIdOf(item.textButtonText)),
                onClick = onTextClick,
            )
        }
    }
}

/**
 * Renders a text whose three highlight layers fade in one after another.
 */
@Composable
fun renderTimestampLabel(
    modifier: Modifier,
    item: TextPhoenixStoryItem,
    itemAlpha: Float,
    remainingTimeMs: Long,
) {
    val firstShift = StoryDimens.firstStepShift.dpToPx()
    val secondShift = StoryDimens.secondStepShift.dpToPx()
    val thirdShift = StoryDimens.thirdStepShift.dpToPx()

    // Each step lasts two thirds of the item; the steps start evenly spread over the rest
    val start = item.startTime
    val duration = item.endTime - start
    // For example, startTime 0 and endTime 3000 give step 2000 and stepGap 500, so the layers span
    // 0–2000, 500–2500 and 1000–3000. Every layer ends exactly at endTime.
    val step = (duration * 0.6666667f).toLong()
    val stepGap = (duration - step) / 2

    val secondStepStart = start + stepGap
    val thirdStepStart = secondStepStart + stepGap

    // No item is passed, so the fade flag keeps its default: each layer is 0 outside its span and
    // fades 500ms in and 500ms out. With step under 1000 the two fades overlap, and the fade-in
    // wins.
    val alpha1 = computeItemAlpha(
        remainingTimeMs = remainingTimeMs,
        enterTime = start,
        endTime = start + step,
    )
    val alpha2 = computeItemAlpha(
        remainingTimeMs = remainingTimeMs,
        enterTime = secondStepStart,
        endTime = secondStepStart + step,
    )
    val alpha3 = computeItemAlpha(
        remainingTimeMs = remainingTimeMs,
        enterTime = thirdStepStart,
        endTime = thirdStepStart + step,
    )

    // The layers nest in chain order. Each glow, and the text itself, is shifted by the sum of the
    // translations before it. itemAlpha sits innermost, so it fades the text but not the glows.
    val textModifier = modifier
        .padding(top = item.paddingTop)
        .stepGlow(alpha1, StoryDimens.firstStepColor.resolve()) { translationX = firstShift }
        .stepGlow(alpha2, StoryDimens.secondStepColor.resolve()) { translationX = secondShift }
        .stepGlow(alpha3, StoryDimens.thirdStepColor.resolve()) { translationX = thirdShift }
        .graphicsLayer { alpha = itemAlpha }

    val text = buildAnnotatedString {
        append(stringResource(item.firstLabelRes ?: 2131952405))
        append(" ")
        append(stringResource(item.secondLabelRes ?: 2131952421))
        // Single-line items keep the highlight on the same line, separated by a space.
        append(if (!item.isSingleLine) "\n" else " ")
        val colors = LocalAppColors.current
        val gradient = Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd))
        withStyle(style = SpanStyle(brush = gradient, fontWeight = FontWeight.Bold)) {
            append(stringResource(item.highlightRes ?: 2131952815))
        }
    }

    Text(
        text = text,
        modifier = textModifier,
        style = item.style,
    )
}

/**
 * Renders an image resource centered in the item, clipped when the item has a shape.
 *
 * @param modifier The modifier to be applied to the image
 * @param itemAlpha The alpha value for fade animations
 * @param item The image item containing the resource, top padding and shape
 */
@Composable
fun renderImageItem(
    modifier: Modifier,
    itemAlpha: Float,
    item: ImagePhoenixStoryItem,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = itemAlpha }
            .padding(top = item.paddingTop)
    ) {
        // The caller's modifier reaches only the image; the container always fills the available
        // size.
        var imageModifier = modifier.align(Alignment.Center)
        val shape = item.shape
        if (shape != null) {
            imageModifier = imageModifier.clip(shape)
        }
        Image(
            painter = painterResource(item.imageRes),
            contentDescription = "",
            modifier = imageModifier,
        )
    }
}

/**
 * Renders the listening wave between two spacers weighted 2 : 1.
 *
 * @param itemAlpha The alpha value for fade animations
 */
@Composable
fun renderWeightedRow(
    itemAlpha: Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = itemAlpha }
            .height(StoryDimens.listeningHeight)
    ) {
        // The leftover height is split 2 : 1 around the wave, which places the wave two thirds of
        // the way down.
        Spacer(modifier = Modifier.weight(2f, fill = true))
        // Snap transitions leave all fading to itemAlpha.
        ListeningWave(
            modifier = Modifier.padding(start = Dimens.medium),
            enter = fadeIn(animationSpec = snap()),
            exit = fadeOut(animationSpec = snap()),
        )
        Spacer(modifier = Modifier.weight(1f, fill = true))
    }
}

/**
 * Renders a Lottie animation loaded from a raw resource.
 *
 * @param modifier The modifier to be applied to the Lottie animation
 * @param item The Lottie animation story item
 * @param itemAlpha The alpha value for fade animations
 * @param enabled Restarts the animation when it changes
 */
@Composable
fun renderLottieItem(
    modifier: Modifier,
    item: LottieAnimationPhoenixStoryItem,
    itemAlpha: Float,
    enabled: Boolean
) {
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(item.animationRes))
    val animatable = rememberLottieAnimatable()

    // A new composition restarts the animation from the beginning.
    LaunchedEffect(compositionResult.value) {
        animatable.snapTo(progress = 0f)
    }

    // Restarts whenever enabled changes. While enabled it loops forever; otherwise it runs
    // item.iterations times.
    LaunchedEffect(compositionResult.value, enabled) {
        animatable.animate(
            composition = compositionResult.value,
            iterations = if (enabled) LottieConstants.IterateForever else item.iterations,
        )
    }

    var containerModifier: Modifier = Modifier.fillMaxSize()
    if (item.alphaAnimationEnabled) {
        containerModifier = containerModifier.graphicsLayer { alpha = itemAlpha }
    }
    Box(
        modifier = containerModifier.padding(top = item.paddingTop)
    ) {
        LottieAnimation(
            composition = animatable.composition,
            progress = { animatable.progress },
            modifier = modifier.fillMaxWidth(),
            alignment = item.alignment,
        )
    }
}

/**
 * Renders the orb, sliding up from the window's height when first shown.
 *
 * @param modifier The modifier to be applied to the orb
 * @param item The orb item containing height and top padding
 * @param itemAlpha The alpha value for fade animations
 * @param enabled Selects the orb's state
 */
@Composable
fun renderSliderItem(modifier: Modifier, item: OrbPhoenixStoryItem, itemAlpha: Float, enabled: Boolean) {
    val windowHeight = LocalWindowInfo.current.containerSize.height.toFloat()
    // The starting offset is read only on first composition; later window size changes do not
    // affect it.
    val offset = remember { Animatable(windowHeight) }

    // Runs once per entry into composition, sliding the orb up from windowHeight to its place.
    LaunchedEffect(Unit) {
        offset.animateTo(0f)
    }

    Orb(
        modifier = modifier
            .padding(top = item.paddingTop)
            .height(item.height)
            .graphicsLayer {
                alpha = itemAlpha
                translationY = offset.value
            },
        state = if (enabled) OrbState.Idle else OrbState.Listening,
        style = OrbStyle.Regular,
        enter = fadeIn(animationSpec = snap()),
        exit = fadeOut(animationSpec = snap()),
    )
}

/**
 * Renders a Rive animation, from its URL when the item has one, else from its resource.
 *
 * @param modifier The modifier to be applied to the animation
 * @param item The Rive Phoenix story item containing animation data and styling
 * @param alpha The alpha transparency level (0f to 1f)
 * @param enabled Whether the animation plays automatically
 * @param animationResId Input values of the animation
 * @param spacingDp Text values of the animation
 */
@Composable
fun renderCardItem(
    modifier: Modifier,
    item: RivePhoenixStoryItem,
    alpha: Float,
    enabled: Boolean,
    animationResId: Map<String, Any?>,
    spacingDp: Map<String, Any?>
) {
    var riveModifier = modifier
        .fillMaxWidth()
        .padding(
            top = item.paddingTop,
            bottom = item.paddingBottom,
        )
    val animationRes = item.animationRes
    if (item.alphaAnimationEnabled) {
        riveModifier = riveModifier.graphicsLayer { this.alpha = alpha }
    }
    val animationUrl = item.animationUrl
    // A URL takes precedence over the resource. With neither set, nothing is drawn.
    if (animationUrl != null) {
        RiveAnimationFromUrl(
            modifier = riveModifier,
            loadingContent = {},
            url = animationUrl,
            alignment = item.alignment,
            textValues = spacingDp,
            inputValue = { inputName -> animationResId[inputName] },
        )
    } else if (animationRes != null) {
        RiveAnimation(
            modifier = riveModifier,
            resId = animationRes,
            alignment = item.alignment,
            onViewReady = { view -> view.autoplay = enabled },
            inputValue = { inputName -> animationResId[inputName] ?: item.textValues[inputName] },
        )
    }
}

/**
 * Renders an image loaded from the item's URL at full width.
 */
@Composable
fun renderAsyncImageItem(
    modifier: Modifier,
    item: RemoteImagePhoenixStoryItem,
    itemAlpha: Float
) {
    Column(
        modifier = modifier
            .graphicsLayer { alpha = itemAlpha }
            .then(Modifier.fillMaxSize())
            .padding(top = item.paddingTop, bottom = item.paddingBottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            modifier = Modifier
                .fillMaxWidth(),
            url = item.imageUrl,
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Renders a text from a string resource, with a gradient brush when the item asks for one.
 *
 * @param modifier The modifier to be applied to the text
 * @param item The text item containing resource, arguments, style and top padding
 * @param itemAlpha The alpha value for fade animations
 */
@Composable
fun renderLabelItem(
    modifier: Modifier,
    item: TextPhoenixStoryItem,
    itemAlpha: Float
) {
    val textArgs = item.textArgs
    val textModifier = modifier
        .padding(top = item.paddingTop)
        .graphicsLayer { alpha = itemAlpha }
    // Format arguments are spread into the resource string. Without them, the plain string is
    // used.
    val localizedText = if (textArgs != null) {
        stringResource(item.textRes, *textArgs.toTypedArray())
    } else {
        stringResource(item.textRes)
    }
    // The gradient brush replaces the style's color, and the text is forced bold.
    val style = if (item.isGradient) {
        val colors = LocalAppColors.current
        item.style.copy(
            brush = Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd)),
            fontWeight = FontWeight.Bold,
        )
    } else {
        item.style
    }
    Text(
        text = localizedText,
        modifier = textModifier,
        style = style,
    )
}

/**
 * Renders a card with a round picture, a title, a subtitle, an icon and a caption.
 */
@Composable
fun renderProfileCardItem(
    modifier: Modifier,
    item: ProfileCardStoryItem,
    itemAlpha: Float
) {
    // The first two paddings fall outside the card background. Only the extraSmall bottom padding
    // lies inside it.
    val cardModifier = modifier
        .graphicsLayer { alpha = itemAlpha }
        .fillMaxWidth()
        .padding(top = Dimens.large + Dimens.medium)
        .padding(bottom = Dimens.small)
        .background(AppTheme.colors.cardBackground, AppTheme.shapes.radiusM)
        .padding(bottom = Dimens.extraSmall)
    Column(
        modifier = cardModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImageWithPlaceholder(
            modifier = Modifier
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .size(ProfileCardDimens.avatarSize)
                .border(ProfileCardDimens.avatarBorderWidth, AppTheme.colors.cardBackground, AppTheme.shapes.radiusFull)
                .clip(AppTheme.shapes.radiusFull),
            url = item.imageUrl,
            contentScale = ContentScale.Crop,
            placeholder = {},
        )
        Column(
            modifier = Modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null argument list formats the title with no arguments.
            val titleArgs = (item.titleArgs ?: emptyList<String>()).toTypedArray()
            Text(
                text = stringResource(item.titleRes, *titleArgs),
                modifier = Modifier.padding(horizontal = Dimens.medium),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.emphasizedTypography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(Dimens.extraSmall))
            Text(
                text = stringResource(item.subtitleRes),
                modifier = Modifier.padding(horizontal = Dimens.medium),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(Dimens.medium))
            Icon(
                painter = painterResource(2131231236),
                contentDescription = null,
                modifier = Modifier.size(ProfileCardDimens.iconSize),
                tint = AppTheme.colors.iconTint,
            )
            Spacer(modifier = Modifier.height(Dimens.extraSmall))
            Text(
                text = item.caption,
                modifier = Modifier.padding(horizontal = Dimens.medium),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Renders an info banner built from the item's text resource.
 */
@Composable
fun renderInfoCardItem(
    modifier: Modifier,
    item: InfoCardStoryItem,
    itemAlpha: Float
) {
    Column(
        modifier = modifier
            .graphicsLayer { alpha = itemAlpha }
            .fillMaxWidth()
            .padding(top = item.paddingTop),
        verticalArrangement = Arrangement.spacedBy(Dimens.medium),
    ) {
        val text = stringResource(item.textRes)
        InfoBanner(
            icon = item.icon,
            text = text,
            caption = item.caption,
        )
    }
}

/**
 * Renders the story divider.
 *
 * @param modifier The modifier to be applied to the divider
 */
@Composable
fun renderDivider(
    modifier: Modifier
) {
    StoryDivider(modifier = modifier)
}

/**
 * Renders a sparkle shifted horizontally by a fraction of the screen width.
 *
 * @param modifier The modifier to be applied to the sparkle container
 * @param item The sparkle item containing color, top padding and offset ratio
 * @param itemAlpha The alpha value for fade animations
 */
@Composable
fun renderScaledItem(
    modifier: Modifier,
    item: SparklePhoenixStoryItem,
    itemAlpha: Float
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dpToPx()
    val mediumSpacing = Dimens.medium.dpToPx()

    // Calculate sparkle offset based on ratio
    val sparkleOffsetX = screenWidth * item.offsetXRatio + mediumSpacing

    Box(
        modifier = modifier
            .padding(top = item.paddingTop)
            .stepGlow(itemAlpha, item.color.resolve()) { translationX = sparkleOffsetX }
    )
}

/**
 * Renders the streak timer chip below its icon.
 *
 * @param modifier The modifier to be applied to the chip
 * @param item The streaks timer item
 * @param countdownState The countdown state with hours, minutes, and seconds
 * @param alpha The alpha transparency value
 */
@Composable
fun renderChipItem(
    modifier: Modifier,
    item: StreaksTimerStoryItem,
    countdownState: CountdownState,
    alpha: Float
) {
    Column(
        modifier = modifier
            .graphicsLayer { this.alpha = alpha }
            .fillMaxWidth()
            .padding(top = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            modifier = Modifier
                .size(StoryDimens.timerIconSize)
                .offset(y = StoryDimens.timerIconOffset),
            url = null,
        )
        StreakTimerChip(
            hours = countdownState.hours,
            minutes = countdownState.minutes,
            seconds = countdownState.seconds,
            isActive = countdownState.isRunning,
        )
    }
}

/**
 * Computes the alpha value for a story item based on timing and visibility.
 *
 * Fades in during the first 500ms after [enterTime]; when [shouldAutoPlayAudio] is set it also fades
 * out during the last 500ms before [endTime] and is hidden outside the item's window.
 * Otherwise the item is fully visible and [onAnimationStarted] runs once per item.
 *
 * @return Alpha value in range [0f, 1f]
 */
@Composable
fun computeItemAlpha(
    item: StoryItem? = null,
    remainingTimeMs: Long,
    isVisible: Boolean = false,
    enterTime: Long,
    endTime: Long,
    shouldAutoPlayAudio: Boolean = true,
    fadeInEnabled: Boolean = true,
    fadeOutEnabled: Boolean = true,
    onAnimationStarted: () -> Unit = {},
): Float {
    // Tracks whether onAnimationStarted already ran for this item
    val hasPlayedAudio = remember(item) { mutableStateOf(false) }

    if (item != null) {
        if (hasPlayedAudio.value) {
            // The effect only exists while the flag is set, so the reset check runs only after the
            // callback has fired.
            LaunchedEffect(remainingTimeMs) {
                // Going back before the item's start lets it trigger again
                if (remainingTimeMs < enterTime) {
                    hasPlayedAudio.value = false
                }
            }
        }
    }

    // With the call from renderStoryItem, this is the show-all case for a story that is not
    // persistent: the item is fully opaque regardless of time, and onAnimationStarted does not
    // fire here.
    if (isVisible && !shouldAutoPlayAudio) {
        return 1f
    }

    val elapsed: Long
    // The fade-in window wins over everything else, including when it overlaps the fade-out window
    // (a window shorter than 1000ms). For example, enterTime 1000 and remainingTimeMs 1250 give
    // elapsed 250 and alpha 0.5.
    if (remainingTimeMs >= enterTime && remainingTimeMs <= enterTime + 500) {
        if (!fadeInEnabled) {
            return 1f
        }
        elapsed = remainingTimeMs - enterTime
    } else {
        // This branch covers every time outside the fade-out window [endTime - 500, endTime]. With
        // the flag off, it also covers the fade-out window, so such items never fade out.
        if (!shouldAutoPlayAudio || remainingTimeMs < endTime - 500 || remainingTimeMs > endTime) {
            // Reaching here, remainingTimeMs <= enterTime + 500 can only mean it is before
            // enterTime, and >= endTime - 500 can only mean it is after endTime. So with the flag
            // set, the item is hidden before its start and after its end.
            if (shouldAutoPlayAudio && (remainingTimeMs <= enterTime + 500 || remainingTimeMs >= endTime - 500)) {
                return 0f // Outside visibility window
            }
            // The callback fires only at full opacity, never inside a fade window. With the flag
            // off, this includes times before enterTime.
            if (!hasPlayedAudio.value) {
                hasPlayedAudio.value = true
                onAnimationStarted()
            }
            return 1f
        }
        if (!fadeOutEnabled) {
            return 1f
        }
        // Counts down toward endTime. For example, endTime 5000 and remainingTimeMs 4800 give
        // elapsed 200 and alpha 0.4.
        elapsed = endTime - remainingTimeMs
    }
    // elapsed stays within 0..500 in both windows, so the result stays within 0..1.
    return elapsed.toFloat() / 500 * 1f
}

/** Draws [color] with [alpha] behind the content, in a layer transformed by [transform]. */
private fun Modifier.stepGlow(alpha: Float, color: Color, transform: GraphicsLayerScope.() -> Unit): Modifier =
    composed {
        graphicsLayer(transform).drawBehind { drawRect(color = color, alpha = alpha) }
    }
