package app.ui.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals

/** A message over a form's buttons: the text, scrolling within its height when it is longer. */
@Composable
fun MessageText(modifier: Modifier, contentPadding: PaddingValues, text: String) {
    Text(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(contentPadding),
        text = text,
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalTypography.current.bodyMedium,
    )
}
