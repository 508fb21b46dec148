package app.ui.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/** A primary action with a secondary action below it, both over the full width. */
@Composable
fun ActionButton(
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PrimaryButton(modifier = Modifier.fillMaxWidth(), text = primaryText, onClick = onPrimaryClick)
        Spacer(Modifier.height(Dimens.sizeTwelve))
        SecondaryButton(modifier = Modifier.fillMaxWidth(), text = secondaryText, onClick = onSecondaryClick)
    }
}
