/*
 * Draws a star rating whose stars give a short grow-and-settle pulse, with optional chip labels
 * below. StarRating keeps one MutableTransitionState and turns its state into a scale factor. It
 * passes both the scale and the state object through StarRatingBody to StarRatingContent. Setting
 * that state to INITIAL starts one pulse. The labels are drawn only when a list is given, and they
 * fade in only while the rating is not 0.
 */
package app.ui.components4

import com.talratix.guarda.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.chip.ChipLabel
import app.compose.screen.ThemeLocals
import app.ui.animation.AnimatedVisible
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.StarAnimationState

@Composable
fun StarRating(
    modifier: Modifier = Modifier,
    emptyIconRes: Int = R.drawable.ic_star_empty,
    filledIconRes: Int = R.drawable.ic_star_filled,
    starColor: Color = ThemeLocals.colors.current.starColor,
    rating: Int,
    size: Dp = Dimens.sizeSixteen,
    titleList: List<ChipLabel>?,
    enabled: Boolean = true,
    onRatingChanged: (Int) -> Unit,
) {
    // remember keeps one transition state across recompositions. Starting in NORMAL means no pulse
    // plays on first display.
    val animState by remember { mutableStateOf(MutableTransitionState(StarAnimationState.NORMAL)) }

    // Grow once after a new rating, then settle back to normal size.
    when (animState.currentState) {
        // currentState changes only when an animation finishes. So each of these steps runs once
        // each time the state arrives.
        StarAnimationState.INITIAL ->
            animState.targetState = StarAnimationState.INCREASED_SIZE
        // After the grow, aim back at NORMAL, which the else branch leaves alone, ending the
        // cycle.
        StarAnimationState.INCREASED_SIZE ->
            animState.targetState = StarAnimationState.NORMAL
        else -> {}
    }

    // The transition animates toward targetState and updates currentState when it is done, which
    // re-runs the when above.
    val animTransition = updateTransition(transitionState = animState)

    val scale by animTransition.animateFloat(
        transitionSpec = {
            when {
                // The medium-bouncy spring lets the scale briefly overshoot 1.1 before it settles.
                StarAnimationState.INITIAL isTransitioningTo StarAnimationState.INCREASED_SIZE ->
                    spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                    )
                // The shrink takes a fixed 250 ms. Any other pair, such as NORMAL to INITIAL,
                // snaps at once.
                StarAnimationState.INCREASED_SIZE isTransitioningTo StarAnimationState.NORMAL ->
                    tween(durationMillis = 250)
                else -> snap()
            }
        },
    ) { state ->
        when (state) {
            // INITIAL and NORMAL share scale 1, so entering INITIAL shows no jump. At its peak a
            // 20 dp star is drawn at 22 dp.
            StarAnimationState.INITIAL, StarAnimationState.NORMAL -> 1f
            StarAnimationState.INCREASED_SIZE -> 1.1f
        }
    }
    Column {
        // Arguments after modifier are positional, so their order must match StarRatingBody's
        // parameter list.
        StarRatingBody(
            modifier = modifier,
            size,
            rating,
            scale,
            emptyIconRes,
            filledIconRes,
            starColor,
            animState,
            enabled,
            onRatingChanged,
        )
        // A null list leaves out both the spacer and the labels.
        if (titleList != null) {
            Spacer(modifier = Modifier.height(Dimens.sizeEight))
            ItemList(rating, titleList)
        }
    }
}

@Composable
fun ItemList(rating: Int, titleList: List<ChipLabel>) {
    // With rating 0 the chips stay hidden even when the list is non-empty.
    AnimatedVisible(rating != 0) {
        ChipLabelContent(titleList, rating)
    }
}

@Composable
fun StarRatingBody(
    modifier: Modifier = Modifier,
    size: Dp = Dimens.sizeSixteen,
    rating: Int,
    scale: Float,
    emptyIconRes: Int = R.drawable.ic_star_empty,
    filledIconRes: Int = R.drawable.ic_star_filled,
    starColor: Color,
    animState: MutableTransitionState<StarAnimationState>,
    enabled: Boolean = true,
    onRatingChanged: (Int) -> Unit,
) = BoxWithConstraints {
    // Every parameter is passed on unchanged. The modifier goes to the content, not to the
    // enclosing box.
    StarRatingContent(
        modifier = modifier,
        size = size,
        rating = rating,
        scale = scale,
        emptyIconRes = emptyIconRes,
        filledIconRes = filledIconRes,
        starColor = starColor,
        animState = animState,
        enabled = enabled,
        onRatingChanged = onRatingChanged,
    )
}
