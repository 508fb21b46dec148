/*
 * Draws a round, clickable button whose border and fill colours come from one of three states,
 * with an image over an optional caption. Selection takes precedence over error because both
 * `when` blocks test `selected` first. The caller owns both flags, and the button only reports
 * taps through onClick.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens

/**
 * A round icon button that shows whether it is selected (the rating buttons of a session's
 * feedback): its border tells selected, in error and plain apart, its background selected or not.
 */
@Composable
fun iconTextButton(
    modifier: Modifier,
    iconModifier: Modifier,
    text: String?,
    @DrawableRes icon: Int,
    selected: Boolean,
    hasError: Boolean,
    contentColor: Color,
    backgroundColor: Color,
    selectedContentColor: Color,
    selectedBackgroundColor: Color,
    selectedBorderColor: Color,
    errorBorderColor: Color,
    errorBackgroundColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
) {
    // Because `selected` is tested before `hasError`, selected=true with hasError=true gives
    // selectedBorderColor. Only an unselected button shows the error border.
    val border = when {
        selected -> selectedBorderColor
        hasError -> errorBorderColor
        else -> borderColor
    }
    // This uses the same precedence as the border, so the fill and the border always come from the
    // same state.
    val background = when {
        selected -> selectedBackgroundColor
        hasError -> errorBackgroundColor
        else -> backgroundColor
    }
    // The clip comes before clickable, so the press ripple stays inside the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(background, CircleShape)
            .border(BorderStroke(Dimens.borderWidth, border), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(icon), contentDescription = text, modifier = iconModifier)
            // When text is null, no caption is laid out and the image above has no content
            // description. The caption colour follows only `selected`, never `hasError`.
            text?.let { Text(text = it, color = if (selected) selectedContentColor else contentColor) }
        }
    }
}
