/*
 * Builds composable lambdas for slots in other layouts. Each factory captures its arguments inside
 * the lambda it returns, so the caller creates the slot content once and hands it to the host
 * component. There is a circular floating action button, content that applies scaffold padding and
 * forwards the view model's continue and cancel actions, an error message, and a centred title
 * above a live counter. One more adapter passes only the cause of a coroutine cancellation to a
 * callback.
 */
package chat.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.corner.clipCorners
import app.navigation13.IntroWearableContent
import app.navigation13.IntroWearableViewModel
import app.textfield.ErrorMessage
import app.ui.dimens11.Dimens
import dimensions.LocalDimensions
import kotlin.coroutines.CoroutineContext
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * The AnimatedVisibilityScope receiver fits the content slot of AnimatedVisibility, although the
 * body never uses the scope. Because shadow comes before background, the circular shadow is drawn
 * beneath the accent fill.
 */
fun floatingButtonContent(onClick: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(LocalDimensions.current.buttonSize)
            .shadow(
                elevation = LocalDimensions.current.buttonElevation,
                shape = CircleShape,
                ambientColor = Color.b,
                spotColor = Color.b,
            )
            .background(LocalColors.current.accent, CircleShape)
            .clipCorners(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon and its accessibility description come from numeric resource ids, and the icon
        // has its own size so it sits centred inside the larger button.
        Image(
            painter = painterResource(2131231262),
            contentDescription = stringResource(2131951786),
            modifier = Modifier.size(LocalDimensions.current.iconSize),
        )
    }
}

/**
 * Applying the scaffold's padding keeps the content clear of the scaffold's bars, and the method
 * references are bound to this viewModel when the lambda is created.
 */
fun introWearableScaffoldContent(viewModel: IntroWearableViewModel): @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        IntroWearableContent(
            Modifier.padding(paddingValues),
            viewModel::onContinue,
            viewModel::onCancel,
        )
    }

fun errorMessageContent(message: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    ErrorMessage(message)
}

/**
 * Reading intValue inside the returned lambda ties recomposition to the state, so only this
 * content redraws when the count changes.
 */
fun counterContent(count: IntState): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(2131969651),
                color = LocalColors.current.accent,
                style = LocalTypography.current.title,
            )
            Spacer(Modifier.height(Dimens.spacingSmall))
            Text(
                text = count.intValue.toString(),
                color = LocalColors.current.accent,
                style = LocalSecondaryTypography.current.headline,
            )
        }
    }
}

// Forwards only the cancellation cause; the value and context are ignored.
fun <T> cancellationHandler(onCancellation: (Throwable) -> Unit): (Throwable, T, CoroutineContext) -> Unit =
    { cause, _, _ -> onCancellation(cause) }
