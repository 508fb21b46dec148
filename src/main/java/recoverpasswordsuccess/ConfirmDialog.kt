/*
 * Draws the sent-instructions confirmation as a full-size column rather than a dialog window: a
 * title, a description and one full-width button that calls onConfirm. It neither reads nor keeps
 * any state. RecoverPasswordScreen draws it in place of its form and passes its own onBack, so
 * confirming leaves that screen.
 */
package recoverpasswordsuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import spacing.Spacing

/**
 * Tells the member that the instructions to set a new password were sent; onConfirm closes it.
 */
@Composable
fun ConfirmDialog(onConfirm: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.horizontal),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        Text(stringResource(R.string.recover_password_sent_title))
        Text(stringResource(R.string.recover_password_sent_description))
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.recover_password_sent_button))
        }
    }
}
