/*
 * Draws two parts of the call screen: a top row with a back button and a title, and a column of up
 * to two full-width buttons driven by a CallState. Neither composable keeps state of its own. Back
 * handling is left to the caller's lambda, and each button's action is read from the CallState
 * when the button is clicked.
 */
package app.call

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import app.ui.dimens.Dimens
import app.ui.theme.AppTheme
import com.talratix.guarda.R

/**
 * The call screen's top bar (as its restart lambda, HeaderComposable, draws it): back and the
 * screen's title, elevated once [scrollState] leaves the top.
 */
@Composable
fun CallToolbar(
    scrollState: ScrollState,
    navigation: ActivityNavigationObserver,
    onBackClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.call_back))
        }
        Text(text = stringResource(2131953492), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
    }
}

/** The call's buttons: the first one (enabled as [callState] says) and, when it has one, the second. */
@Composable
fun CallButtons(callState: CallState) {
    // The buttons stack with itemSpacing between them; when both texts are null, the column is
    // empty but still keeps its padding.
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // A null firstButtonText leaves the primary button out. When the button is shown,
        // isFirstButtonEnabled decides whether it can be clicked, and a null firstButtonLambda
        // makes a click do nothing.
        callState.firstButtonText?.let { text ->
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                enabled = callState.isFirstButtonEnabled,
                onClick = { callState.firstButtonLambda?.invoke() },
            )
        }
        // The secondary button takes no enabled flag, so it is clickable whenever its text is
        // non-null; a null secondButtonLambda turns the click into a no-op.
        callState.secondButtonText?.let { text ->
            SecondaryButton(modifier = Modifier.fillMaxWidth(), text = text, onClick = { callState.secondButtonLambda?.invoke() })
        }
    }
}
