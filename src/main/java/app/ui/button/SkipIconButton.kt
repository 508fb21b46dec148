package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R

/**
 * The round skip control over a video: a solid circle of [size] with the word "Skip" at most [iconSize] wide; a tap calls
 * [onClick].
 */
@Composable
fun SkipIconButton(modifier: Modifier = Modifier, size: Dp, iconSize: Dp, onClick: () -> Unit) {
    Box(
        modifier = modifier.size(size).clip(CircleShape).background(ThemeLocals.colors.current.primary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            stringResource(R.string.general_skip_button),
            modifier = Modifier.widthIn(max = iconSize),
            color = ThemeLocals.colors.current.onPrimary,
        )
    }
}
