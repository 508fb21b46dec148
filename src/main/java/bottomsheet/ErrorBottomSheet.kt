/*
 * Draws the sheet itself from a Box and a Surface and holds no state, so the caller decides when
 * it shows and must stop composing it to hide it.
 */
package bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talratix.guarda.R

/**
 * An error told as a sheet at the bottom of the screen: the image, the title, the subtitle and one button
 * that dismisses it.
 */
@Composable
fun ErrorBottomSheet(
    @DrawableRes image: Int,
    title: String,
    subtitle: String,
    dismissButtonAction: () -> Unit,
) {
    // The full-size box with bottom alignment pins the surface to the lower edge of whatever space
    // the caller gives.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Only the top corners are rounded, since the bottom sits on the edge.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            tonalElevation = 2.dp,
        ) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // A null content description leaves the image out of screen reader output, and the
                // image is always 64 dp whatever the drawable's own size.
                Image(painterResource(image), contentDescription = null, modifier = Modifier.size(64.dp))
                // The spacers put 16, 8 and 24 dp between the image, title, subtitle and button.
                Spacer(Modifier.height(16.dp))
                Text(title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                Spacer(Modifier.height(24.dp))
                // The button only calls dismissButtonAction, and nothing here hides the sheet.
                Button(onClick = dismissButtonAction, modifier = Modifier.fillMaxWidth()) {
                    // The label comes from a fixed string resource, so every error shows the same
                    // button text.
                    Text(stringResource(R.string.okay))
                }
            }
        }
    }
}
