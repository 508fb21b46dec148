/*
 * Shows a first-prescription intro screen whose content animates in shortly after it first
 * appears. FirstPrescriptionIntroScreen owns a local visibility flag, sets it after a short delay,
 * and passes it with the user name from the view model's state to FirstPrescriptionContent, which
 * runs two staggered enter animations. Both the system back gesture and the top-bar arrow call
 * viewModel.onBack.
 */
package move.prescription.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
internal fun FirstPrescriptionIntroScreen(
    viewModel: FirstPrescriptionIntroViewModel,
) {
    // Starts false so AnimatedVisibility has a hidden-to-visible change to animate; remember keeps
    // the value across recompositions.
    var showContent by remember { mutableStateOf(false) }

    BackHandler(onBack = viewModel::onBack)

    // Keyed on Unit, so it runs once each time the screen enters composition: it waits 200 ms,
    // then sets the flag, which starts both enter animations.
    LaunchedEffect(Unit) {
        delay(200)
        showContent = true
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IconButton(onClick = viewModel::onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = ThemeLocals.current.backgroundSecondary,
    ) {
        // A null userName becomes an empty string, so the Text still composes but shows nothing.
        FirstPrescriptionContent(
            modifier = Modifier,
            userName = viewModel.state.value.userName.orEmpty(),
            visible = showContent,
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun FirstPrescriptionContent(
    modifier: Modifier,
    userName: String,
    visible: Boolean,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
        ) {
            Row {
                AnimatedVisibility(
                    visible = visible,
                    modifier = Modifier.weight(0.8f, true),
                    enter = fadeIn() + scaleIn(animationSpec = tween(durationMillis = 500, easing = LinearEasing)),
                ) {
                    Box(modifier = Modifier.fillMaxWidth())
                }
            }

            Spacer(modifier = Modifier.height(Dimens.contentSpacing))

            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(animationSpec = tween(durationMillis = 500, delayMillis = 500, easing = LinearEasing)),
            ) {
                Text(text = userName)
            }
        }
    }
}
