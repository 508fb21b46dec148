/*
 * Lays out a full-height message for an empty episodes list. A header row holds a clickable Back
 * label and the series title, and below it a centred block shows an optional image, the title and
 * the subtitle. The block takes the rest of the height.
 */
package emptyepisodes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talratix.guarda.R

/**
 * The empty episodes list's message: a top bar with Back and the series' title over the image (none for 0), the
 * title and the subtitle. Back goes on with onBack.
 */
@Composable
fun MessageContent(
    modifier: Modifier,
    imageRes: Int,
    seriesTitle: String,
    titleStyle: TextStyle,
    title: String,
    color: Color,
    subtitle: String,
    onBack: () -> Unit,
) {
    // The 16dp padding is added after the caller's modifier, so it sits inside whatever size the
    // caller sets.
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Because clickable comes before padding, the 8dp padding is inside the tap area,
            // which makes Back easier to hit than its text alone.
            Text(text = stringResource(R.string.academy_back), style = titleStyle, color = color, modifier = Modifier.clickable(onClick = onBack).padding(8.dp))
            // No colour is given here, so the series title uses Text's default colour, unlike Back
            // and the title.
            Text(text = seriesTitle, style = titleStyle)
        }
        // weight(1f) gives this block the height left under the header, so its content is centred
        // in that remaining space.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 0 is never a valid resource id, so it serves as the no-image value. Skipping the
            // spacer as well keeps the title from being pushed down.
            if (imageRes != 0) {
                // The image is decorative, so it has no content description.
                Image(painter = painterResource(imageRes), contentDescription = null)
                Spacer(Modifier.height(16.dp))
            }
            Text(text = title, style = titleStyle, color = color, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            // The subtitle has no style or colour and falls back to Text's defaults.
            Text(text = subtitle, textAlign = TextAlign.Center)
        }
    }
}
