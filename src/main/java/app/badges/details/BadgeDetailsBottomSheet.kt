/*
 * Shows a badge's details in a bottom sheet whose visibility follows the dialog state. The caller
 * passes in the picture and the title, and only the optional description is read from the badge
 * itself.
 */
package app.badges.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badges3.Badge
import app.ui.bottomsheet.DefaultBottomSheet
import app.ui.button.OutlinedTextButton
import com.talratix.guarda.R
import dialog.DialogState

/** A badge's details while [prompt] is visible: its picture, title and description; the button calls [onButtonClick], a dismiss [onCloseClick]. */
@Composable
fun BadgeDetailsBottomSheet(
    prompt: DialogState,
    iconRes: Int,
    title: String,
    badge: Badge?,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Visibility is read from prompt on each recomposition. A swipe or an outside tap only calls
    // onCloseClick, so the sheet closes once the caller hides prompt.
    DefaultBottomSheet(isVisible = prompt.isVisible.value, onDismiss = onCloseClick) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null content description keeps screen readers on the title text below instead of
            // the picture.
            Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(96.dp))
            Text(title)
            // A null badge, or a badge with no description, drops this line and leaves the
            // picture, title and button.
            badge?.description?.let { Text(it) }
            OutlinedTextButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.okay), onClick = onButtonClick)
        }
    }
}
