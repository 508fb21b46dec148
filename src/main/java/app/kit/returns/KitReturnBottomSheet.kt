package app.kit.returns

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.bottomsheet.DefaultBottomSheet
import app.ui.button.OutlinedTextButton
import com.talratix.guarda.R

/** How to send the kit back: the steps in order and, where the return has one, the link to its instructions. */
data class KitReturnSteps(val steps: List<String>, val url: String?)

/** The kit return's steps, one a line; the link (when there is one) calls [onUrlClick], the button and a dismiss [onButtonClick]. */
@Composable
fun KitReturnBottomSheet(
    isVisible: Boolean,
    steps: List<String>,
    url: String?,
    onButtonClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    DefaultBottomSheet(isVisible = isVisible, onDismiss = onButtonClick) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            steps.forEachIndexed { index, step -> Text("${index + 1}. $step") }
            if (url != null) {
                OutlinedTextButton(modifier = Modifier.fillMaxWidth(), text = url, onClick = { onUrlClick(url) })
            }
            OutlinedTextButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.okay), onClick = onButtonClick)
        }
    }
}
