package app.ui.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens

/**
 * A page that could not be shown: its [title], the [message] below it and one button
 * ([buttonText]) that calls [onClick].
 */
@Composable
fun MessagePane(title: String, message: String, buttonText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.sizeSixteen),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        Text(text = message, color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        OutlinedTextButton(text = buttonText, onClick = onClick)
    }
}
