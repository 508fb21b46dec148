/*
 * Renders an audio chat session screen and wires it to its view model. AudioChatRoute gets the
 * view model from Hilt, binds navigation once, forwards resume and pause to it, and passes its
 * state fields into AudioChatContent. AudioChatContent draws an orb, optional speech text and a
 * wave, all driven by the orb speech state. While paused it adds a dimmer, and it places ActionBar
 * and TitleLabel in the bottom corners.
 */
package app.mind.session2

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.loki.LokiOrb
import app.loki.LokiOrbState
import app.loki.LokiWave
import app.compose.LokiOverlayUiState
import app.compose.screen.ThemeLocals.LocalFenriTixBorderShapes
import app.memberui.LocalFenriTixColors
import app.navigation18.ActivityNavigationObserver
import app.lifecycle.LifecycleCallbacksEffect
import app.ui.dimens11.Dimens
import app.ui.modifier.screenInsetsPadding
import app.ui.text.SpeechText
import app.compose.screen.ThemeLocals
import app.ui.sizes2.SizeValues as Sizes

@Composable
fun AudioChatContent(modifier: Modifier, lokiOverlayUiState: LokiOverlayUiState, isMindfulnessSecondPhase: Boolean, isSessionPaused: Boolean, isToShowPause: Boolean, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // Remembered across recompositions; only updateSpinnerVisibility writes it, from the effect
    // below.
    val showSpinnerState = remember { mutableStateOf(value = false) }
    val sphereState = lokiOverlayUiState.orbSpeechState
    // Keyed on the speech state, so each change cancels any running update and starts a new one.
    LaunchedEffect(key1 = sphereState) { updateSpinnerVisibility(lokiOverlayUiState = lokiOverlayUiState, showSpinnerState = showSpinnerState) }
    // Pausing freezes only the orb; the text and wave below still read the live sphereState.
    val orbState = if (isSessionPaused) LokiOrbState.Static else sphereState
    val drawables = LocalFenriTixBorderShapes.current
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = modifier.fillMaxSize().screenInsetsPadding()) {
            Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
            LokiOrb(modifier = Modifier.align(Alignment.CenterHorizontally), state = orbState, showSpinner = showSpinnerState.value, size = Sizes.orbSize, enterTransition = fadeIn() + slideInVertically(), exitTransition = fadeOut() + slideOutVertically(), eyeImage = drawables.phoenixSpeechAnimation)
            Spacer(modifier = Modifier.height(Dimens.orbTextSpacing))
            // Text shows only while Talking outside the second phase; a null message renders as
            // empty text.
            if (!isMindfulnessSecondPhase && sphereState is LokiOrbState.Talking) SpeechText(text = lokiOverlayUiState.textMessage ?: "")
            // The weighted spacer takes the leftover height, pushing the wave to the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))
            // The wave animates flat in every state except Loading, e.g. Talking gives isTalking
            // true and shouldAnimateFlat true.
            LokiWave(isTalking = sphereState is LokiOrbState.Talking, isPaused = isSessionPaused, shouldAnimateFlat = sphereState !is LokiOrbState.Loading, waveDrawable = drawables.memberTalkingWaves)
        }
        if (isToShowPause) {
            // Dims the screen while the session is paused
            if (isSessionPaused) Box(modifier = Modifier.fillMaxSize().background(color = ThemeLocals.colors.current.overlayColor.copy(alpha = 0.4f)))
            // onPrimaryClick arrives as onClick and onSecondaryClick as onDismiss, so ActionBar
            // decides which one a tap triggers.
            ActionBar(modifier = Modifier.align(Alignment.BottomStart).navigationBarsPadding().padding(start = Dimens.horizontalPadding, bottom = Dimens.verticalSpacing), isSessionPaused = isSessionPaused, onClick = onPrimaryClick, onDismiss = onSecondaryClick)
        }
        // Declared last in the Box, so it draws above the dimmer and ActionBar.
        if (isMindfulnessSecondPhase) TitleLabel(modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = Sizes.titleBottomPadding))
    }
}

/**
 * The default argument creates the Hilt view model and launches bindNavigation keyed on that
 * model, so binding reruns only when the model instance changes.
 */
@Composable
fun AudioChatRoute(navigator: ActivityNavigationObserver, viewModel: PhoenixAudioChatViewModel = hiltViewModel<PhoenixAudioChatViewModel>().also { model ->
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(key1 = model) { model.bindNavigation(lifecycleOwner = lifecycleOwner, navigator = navigator) }
}) {
    val state = viewModel.state.value
    // Lifecycle resume and pause are forwarded to the view model's own handlers.
    LifecycleCallbacksEffect(onResume = viewModel::onResume, onPause = viewModel::onPause)
    // stopSession becomes the primary click and stopAudioPlayback the secondary, so a paused tap
    // stops the session and an unpaused tap stops playback.
    Scaffold(modifier = Modifier.fillMaxSize().background(brush = Brush.linearGradient(colors = LocalFenriTixColors.current.backgroundGradient)), containerColor = ThemeLocals.colors.current.backgroundColor) { AudioChatContent(modifier = Modifier, lokiOverlayUiState = state.lokiOverlayUiState, isMindfulnessSecondPhase = state.isMindfulnessSecondPhase, isSessionPaused = state.isSessionPaused, isToShowPause = state.isToShowPause, onPrimaryClick = viewModel::stopSession, onSecondaryClick = viewModel::stopAudioPlayback) }
}

/**
 * Both the icon and the handler depend on the paused flag: paused picks 2131231470 with onClick,
 * otherwise 2131231454 with onDismiss.
 */
@Composable
fun ActionBar(modifier: Modifier, isSessionPaused: Boolean, onClick: () -> Unit, onDismiss: () -> Unit) {
    // Drawable resource ids
    val icon = if (isSessionPaused) 2131231470 else 2131231454 ; val primary = if (isSessionPaused) onClick else onDismiss
    // The background is drawn with the circle shape before the clip, and the clip comes before
    // clickable, so the click ripple stays inside the circle.
    Box(modifier = modifier.size(Sizes.actionButtonSize).background(color = ThemeLocals.colors.current.buttonBackgroundColor, shape = CircleShape).clip(shape = CircleShape).clickable(onClick = primary), contentAlignment = Alignment.Center) { Image(painter = painterResource(id = icon), contentDescription = null) }
}

@Composable
fun TitleLabel(modifier: Modifier) {
    Box(modifier = modifier) {
        val text = stringResource(id = 2131967874) ; val textStyle = ThemeLocals.typography.current
        Text(text = text, color = SessionUtils.alpha40Primary(colorScheme = ThemeLocals.colors.current), style = textStyle.titleMedium)
    }
}
