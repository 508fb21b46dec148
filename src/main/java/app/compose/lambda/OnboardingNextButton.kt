/*
 * Draws a full-width outlined button, labeled from a string resource id and tagged for tests, that
 * calls onButtonClick when pressed. It starts disabled unless enabled is passed, and the title and
 * tag default to the onboarding next entries.
 */
package app.compose.lambda

import com.talratix.guarda.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pair.testTagged
import app.ui.button.OutlinedTextButton

@Composable
fun drawNextButton(
    modifier: Modifier = Modifier,
    title: Int = R.string.onboarding_next,
    testTagsResId: String = "onboarding_next_button",
    enabled: Boolean = false,
    onButtonClick: () -> Unit
) {
    OutlinedTextButton(
        modifier = modifier
            .testTagged(testTagsResId)
            .fillMaxWidth(),
        text = stringResource(title),
        enabled = enabled,
        onClick = onButtonClick
    )
}
