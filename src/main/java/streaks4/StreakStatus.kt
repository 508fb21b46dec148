/*
 * Shows the streak badge. StreakStatus reads the view model's current state, passes each new
 * streak state to onStatusChange, and draws it with StreakCountBadge. StreakCountBadge maps the
 * state to a count and colors and draws nothing for Locked. When no view model is passed, the
 * default one also has its direction events forwarded to navigationObserver for the caller's
 * lifecycle.
 */
package streaks4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import app.streaks.StreakState
import app.ui.dimens11.Dimens
import app.ui.modifier.clickableArea
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R

@Composable
fun StreakStatus(
    modifier: Modifier,
    navigationObserver: Observer<Any?>,
    // The default view model forwards its navigation events to the given observer
    viewModel: StreakStatusViewModel = hiltViewModel<StreakStatusViewModel>().also { streakViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the observer is attached when the effect first runs and
        // again only if a different view model instance arrives, not on every recomposition.
        LaunchedEffect(streakViewModel) {
            streakViewModel.direction.observe(lifecycleOwner, navigationObserver)
        }
    },
    onStatusChange: (StreakState) -> Unit = {},
    onClick: (() -> Unit)? = null
) {
    val uiState = viewModel.state.value

    // Keyed on currentState, so the callback fires on first composition and then only when the
    // state changes to an unequal value.
    LaunchedEffect(uiState.currentState) {
        onStatusChange(uiState.currentState)
    }

    StreakCountBadge(
        modifier = modifier,
        state = uiState.currentState,
        onClick = onClick
    )
}

/**
 * Plain floats here, turned into dp at the point of use.
 */
private const val CONTENT_PADDING = 1f
private const val BORDER_WIDTH = 3f
/**
 * An Int argument to RoundedCornerShape is a percentage, so each corner is 38 percent of the
 * shorter side.
 */
private val borderShape = RoundedCornerShape(38)

@Composable
internal fun StreakCountBadge(
    modifier: Modifier,
    state: StreakState,
    onClick: (() -> Unit)? = null
) {
    // Active pairs the streak with the active tint and background, Pending keeps its streak count
    // but uses neutral colors, Lost shows 0 with neutral colors, and Locked gives null.
    val content: Triple<Int, Color, Color>? = when (state) {
        is StreakState.Active -> {
            val colors = ThemeLocals.localColors.current
            Triple(state.streak, colors.iconActive, colors.backgroundActive)
        }
        is StreakState.Pending -> {
            val colors = ThemeLocals.localColors.current
            Triple(state.streak, colors.textPrimary, colors.backgroundNeutral)
        }
        is StreakState.Lost -> {
            val colors = ThemeLocals.localColors.current
            Triple(0, colors.textPrimary, colors.backgroundNeutral)
        }
        is StreakState.Locked -> null
    }

    // A null content (Locked) skips the Row entirely, so the badge takes no space.
    if (content != null) {
        val (count, iconTint, backgroundColor) = content

        // The order matters: shadow and background follow the rounded shape, clip comes before the
        // optional click so the click is bounded by that shape, and padding comes last so it sits
        // inside the clickable area.
        Row(
            modifier = modifier
                .shadow(elevation = BORDER_WIDTH.dp, shape = borderShape)
                .background(color = backgroundColor, shape = borderShape)
                .clip(borderShape)
                .let { if (onClick != null) it.clickableArea(onClick = onClick) else it }
                .padding(horizontal = Dimens.badgePaddingHorizontal, vertical = Dimens.badgePaddingVertical),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_streak),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = iconTint
            )
            // A sizeless Spacer with 1dp padding on each side leaves a 2dp gap between the icon
            // and the count.
            Spacer(modifier = Modifier.padding(CONTENT_PADDING.dp))
            // The count's color stays textPrimary in every state; only the icon's tint changes.
            Text(
                text = count.toString(),
                color = ThemeLocals.localColors.current.textPrimary,
                style = ThemeLocals.localTypography.current.bodySmall
            )
        }
    }
}
