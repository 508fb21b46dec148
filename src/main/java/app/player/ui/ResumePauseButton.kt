/*
 * Draws a round play/pause toggle whose icon and click action are both chosen from isPlaying.
 * Tapping while playing calls onPauseClick, and tapping while paused calls onResumeClick.
 */
package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.player.dimens.PlayerDimens

@androidx.compose.runtime.Composable
fun ResumePauseButton(modifier: androidx.compose.ui.Modifier, isPlaying: Boolean, onResumeClick: () -> Unit, onPauseClick: () -> Unit) {
    val icon = if (isPlaying) {
        app.R.drawable.pause_client_icon
    } else {
        app.R.drawable.play_client_icon
    }

    val action = if (isPlaying) onPauseClick else onResumeClick

    val circleColor = app.ui.resources.PaletteRef.paletteLocal.current.contentPrimary

    // The background is painted before clip, and clip comes before clickable, so the touch ripple
    // stays inside the circle.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .size(PlayerDimens.playButtonSize)
            .background(circleColor, CircleShape)
            .clip(CircleShape)
            .clickable(onClick = action),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // The icon uses the background colour as its tint so it contrasts with the
        // content-coloured circle.
        androidx.compose.material3.Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.size(PlayerDimens.playIconSize),
            tint = app.ui.resources.PaletteRef.paletteLocal.current.backgroundPrimary
        )
    }
}
