package app.ui.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.OutlinedTextButton
import com.talratix.guarda.R

/** The onboarding call's sheet content: when the call is, one part a line, and a button that closes the sheet. */
@Composable
fun ChatComposables(call: String, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(call)
        OutlinedTextButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.okay), onClick = onDismiss)
    }
}
