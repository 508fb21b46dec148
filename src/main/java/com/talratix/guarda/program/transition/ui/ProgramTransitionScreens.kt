/*
 * Shows the program-transition story in Compose, driven by a view model's UI state and progress.
 * The entry screen shows a loading screen, the story, or an error scaffold, depending on that
 * state. The story first measures the screen with an invisible full-size spacer. It then draws
 * gradient circles behind its content, animating each new target particle list from the last
 * settled one. The size and particle state holders are handed to the content, and navigation
 * observation starts once for each view model instance.
 */
package com.talratix.guarda.program.transition.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import dimens.dpToPx
import app.content.LoadingScreen
import navigation.Navigator
import particles.Particle
import sizes.UnmeasuredDp
import app.ui.components4.StoryPlayerActions
import app.compose.screen.ThemeLocals.LocalAppColors
import topnav.TopNavigationScreen
import ui.topnav.TopNavigationConfigs
import program.transition.ProgramTransitionUiState

@Composable
fun ProgramTransitionTopBar(
    textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The resource is resolved here because the top-bar config takes the title as text, not as a
    // resource id.
    val text = stringResource(textRes)
    TopNavigationScreen(
        configs = TopNavigationConfigs.Factory.createWithActions(
            backgroundColor = LocalAppColors.current.surface,
            expandedTitle = text,
            onActionClick = onClick,
        ),
        modifier = modifier,
    )
}

@Composable
fun ProgramTransitionScreen(
    navigator: Navigator,
    viewModel: ProgramTransitionViewModel = hiltViewModel<ProgramTransitionViewModel>().also { vm ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on vm, so observation starts once for this view model and restarts only if a
        // different instance is supplied.
        LaunchedEffect(vm) {
            vm.observeNavigation(lifecycleOwner, navigator)
        }
    },
) {
    val state = viewModel.uiState.value

    // Handle system back gesture
    BackHandler(onBack = viewModel::onClose)

    // Loading takes priority, so the error scaffold appears only when loading has finished and
    // hasError is set.
    if (state.isLoading) {
        LoadingScreen(backgroundColor = LocalAppColors.current.background)
    } else if (!state.hasError) {
        // Progress is collected only in this branch, and wrapping the read in progressProvider
        // defers it to whoever calls the lambda.
        val progress = viewModel.progress.collectAsState()
        ProgramTransitionStory(
            navigator = navigator,
            state = viewModel.uiState.value,
            progressProvider = { progress.value },
            actions = StoryPlayerActions(
                viewModel::onTap,
                viewModel::onTapBack,
                viewModel::onHold,
                viewModel::onRelease,
            ),
            onClose = viewModel::onClose,
        )
    } else {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = LocalAppColors.current.background,
        ) { paddingValues ->
            ProgramTransitionError(state = state, viewModel = viewModel, paddingValues = paddingValues)
        }
    }
}

@Composable
fun ProgramTransitionStory(
    navigator: Navigator,
    state: ProgramTransitionUiState,
    progressProvider: () -> Float,
    actions: StoryPlayerActions,
    onClose: () -> Unit,
) {
    // Both sizes start as UnmeasuredDp, and ScreenSizeObserver replaces screenSize after the first
    // draw, which causes a recomposition.
    val screenSize = remember { mutableStateOf(DpSize(UnmeasuredDp, UnmeasuredDp)) }
    val contentSize = remember { mutableStateOf(DpSize(UnmeasuredDp, UnmeasuredDp)) }
    // This is the vertical room the content leaves unused; for example, an 800dp screen with 600dp
    // of content gives 200dp.
    val heightOffset = screenSize.value.height - contentSize.value.height

    // The observer is placed before the early return, so measurement still happens on the first,
    // unmeasured pass.
    ScreenSizeObserver(screenSize.value) { screenSize.value = it }

    // Nothing to lay out until the screen has been measured
    if (screenSize.value.width == UnmeasuredDp) return

    // Particles start at the bottom centre of the screen
    val originX = dpToPx(screenSize.value.width / 2)
    // On a 360x800dp screen the origin is (180dp, 800dp), converted to pixels.
    val originY = dpToPx(screenSize.value.height)
    // remember has no keys, so the origin only seeds the first list, and a later size change does
    // not move it.
    val targetParticles = remember { mutableStateOf(listOf(Particle(offset = Offset(originX, originY)))) }
    val gradientColors = LocalAppColors.current.gradientStart to LocalAppColors.current.gradientEnd
    val currentParticles = remember { mutableStateOf(listOf(Particle(offset = Offset(originX, originY)))) }
    val isAnimating = remember { mutableStateOf(false) }
    val animationProgress = remember { Animatable(0f) }

    // Each new target list restarts this effect: progress snaps to 0, animates to 1, and then the
    // target becomes current. If the target changes mid-animation, the effect restarts while
    // currentParticles still holds the last settled list, so the particles jump back to that list
    // and move from there.
    LaunchedEffect(targetParticles.value) {
        isAnimating.value = true
        animationProgress.snapTo(0f)
        animationProgress.animateTo(1f)
        currentParticles.value = targetParticles.value
        isAnimating.value = false
    }

    // While animating, interpolate every target particle from its previous state
    val particles = remember(animationProgress.value) {
        if (!isAnimating.value) {
            currentParticles.value
        } else {
            val previous = currentParticles.value
            val fraction = animationProgress.value
            val result = ArrayList<Particle>()
            // Each field is linear between the old and new value: an x going from 100 to 300 at
            // fraction 0.25 gives 150. A target with no particle at its index appears at full
            // target values, and previous particles beyond the target's length are dropped.
            targetParticles.value.forEachIndexed { index, particle ->
                if (previous.size > index) {
                    val from = previous[index]
                    result.add(
                        particle.copy(
                            offset = Offset(
                                (particle.offset.x - from.offset.x) * fraction + from.offset.x,
                                (particle.offset.y - from.offset.y) * fraction + from.offset.y
                            ),
                            radius = (particle.radius - from.radius) * fraction + from.radius,
                            alpha = (particle.alpha - from.alpha) * fraction + from.alpha,
                            rotation = (particle.rotation - from.rotation) * fraction + from.rotation,
                        )
                    )
                } else {
                    result.add(particle.copy())
                }
            }
            result
        }
    }

    Scaffold(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .drawBehind {
                // Brush.linearGradient without start or end offsets spans the whole drawing area,
                // so each circle shows the part of the gradient under its position.
                particles.forEach { particle ->
                    drawCircle(
                        brush = Brush.linearGradient(listOf(gradientColors.first, gradientColors.second)),
                        radius = particle.radius,
                        center = particle.offset,
                        alpha = particle.alpha,
                    )
                }
            }
            .fillMaxSize(),
        containerColor = LocalAppColors.current.surface,
    ) {
        // The state holders themselves are passed, not their values, so the content can change the
        // sizes or the particle lists held here.
        ProgramTransitionContent(
            actions = actions,
            state = state,
            onClose = onClose,
            progressProvider = progressProvider,
            contentSize = contentSize,
            screenSize = screenSize,
            heightOffset = heightOffset,
            particles = particles,
            isAnimating = isAnimating,
            currentParticles = currentParticles,
            targetParticles = targetParticles,
        )
    }
}

@Composable
fun ScreenSizeObserver(
    currentSize: DpSize,
    onSizeChanged: (DpSize) -> Unit,
) {
    // The size is read in the draw phase and reported only when it differs. Once the caller has
    // stored it, the next draw matches and stops writing.
    Spacer(
        Modifier
            .fillMaxSize()
            .drawBehind {
                // The conversion uses the density of the draw scope.
                val measuredSize = size.toDpSize()
                if (measuredSize != currentSize) {
                    onSizeChanged(measuredSize)
                }
            }
    )
}
