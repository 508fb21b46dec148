/*
 * Lays out an information screen's icon and title in one column that fills the screen, centred
 * both ways.
 */
package helpinfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred icon above a title, as an information screen shows them. */
@Composable
fun HelpInfoTitleText(@DrawableRes icon: Int, title: String) {
    // spacedBy with CenterVertically puts 16dp between the items and centres the pair vertically
    // inside the 24dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription leaves the icon out of accessibility, so only the title is
        // announced.
        Image(painter = painterResource(icon), contentDescription = null)
        Text(text = title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
    }
}
