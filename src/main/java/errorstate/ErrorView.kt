/*
 * Lays out a full-screen error as one centred column: an image, a title and a description in the
 * theme's primary text colour, then a filled button and a text button. Both buttons only forward
 * their clicks to the lambdas passed in, and the view keeps no state of its own. Colours and text
 * styles are read at composition from the LocalAppColors and LocalTypography composition locals.
 */
package errorstate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * A full-screen error: its illustration, title and description, the button that tries again
 * ([ctaAction]) and the text button of the way around it ([ctaAssistiveAction]).
 */
@Composable
fun ErrorView(
    title: String,
    description: String,
    buttonText: String,
    @DrawableRes imageRes: Int,
    ctaAction: () -> Unit,
    assistiveText: String,
    ctaAssistiveAction: () -> Unit,
) {
    // The 24 dp padding applies inside the full size, and spacedBy with CenterVertically puts 16
    // dp between the children and centres the whole group vertically when it is shorter than the
    // screen.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null contentDescription, accessibility services skip the image as decorative, so
        // the title and description carry the meaning.
        Image(painterResource(imageRes), contentDescription = null)
        Text(title, color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleLarge)
        Text(description, color = LocalAppColors.current.textPrimary, style = LocalTypography.current.bodyMedium)
        // The filled button is the main action; the text button below it is the lighter, secondary
        // one.
        Button(onClick = ctaAction) { Text(buttonText) }
        TextButton(onClick = ctaAssistiveAction) { Text(assistiveText) }
    }
}
