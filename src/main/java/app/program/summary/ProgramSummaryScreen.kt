package app.program.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import com.talratix.guarda.R

/**
 * The program summary's screen (the "program_summary" destination): the summary was asked for and
 * is on its way to the member's e-mail; Close ([onBackAction]) leaves.
 */
@Composable
fun ProgramSummaryScreen(onBackAction: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(R.string.program_summary_title), style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(R.string.program_summary_description), style = MaterialTheme.typography.bodyMedium)
        PrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.program_summary_close), onClick = onBackAction)
    }
}
