/*
 * Draws a tappable favorite icon for one workout, backed by a view model keyed by that workout's
 * ID. Nothing is shown unless the view model's state has isFavoriteVisible set. A tap asks the
 * view model to flip the favorite, then reports the expected new value to the caller. Icon and
 * tint follow isFavorite, and color changes are animated.
 */
package app.ui.workout

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.pair.noRippleClickable

/**
 * Composable for workout favorite button.
 * Displays the favorite icon and toggles the favorite state on tap.
 */
@Composable
fun WorkoutFavoriteButton(
    modifier: Modifier = Modifier,
    workoutId: String,
    onFavouriteTapped: (Boolean) -> Unit
) {
    val viewModel = hiltViewModel<WorkoutFavoriteButtonViewModel, WorkoutFavoriteButtonViewModel.Factory>(
        key = workoutId
    ) { factory -> factory.create(workoutId) }
    val state = viewModel.state.value

    if (state.isFavoriteVisible) {
        // State is one of the remember keys, so the lambda is rebuilt on every state change and
        // negates the current isFavorite.
        val onFavouriteTap = remember(viewModel, onFavouriteTapped, state) {
            {
                viewModel.onToggle()

                // The captured state predates onToggle's flip, so negating it gives the value
                // after the toggle.
                onFavouriteTapped(!state.isFavorite)
            }
        }

        ThemeLocals.colors.current.run {
            val (icon, color) = if (state.isFavorite) {
                2131231338 to selectedIconColor
            } else {
                2131231337 to unselectedIconColor
            }

            val animatedColor by animateColorAsState(color)

            Box(
                modifier = modifier
                    .size(Dimens.sizeFortyAlias)
                    .noRippleClickable(onClick = onFavouriteTap),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(Dimens.spacingTinyTwo),
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = animatedColor
                )
            }
        }
    }
}
