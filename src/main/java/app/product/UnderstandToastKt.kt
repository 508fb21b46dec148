/*
 * Builds two Compose pieces: a scaffold that puts a toast message above an understand-button
 * bottom bar, and a centred one-line title followed by the terms item list. UnderstandToast passes
 * its visibility and click callback to UnderstandButton. It passes its message and hide callback
 * to ToastMessage, together with the scaffold's inner padding so that content can keep clear of
 * the bottom bar. ProductTermTitle takes its colours and typography from the current theme
 * composition locals.
 */
package app.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.terms.TermsDimens
import app.terms.list.ItemList
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypographyVariant
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens as ScreenDimens

@Composable
fun UnderstandToast(
    visible: Boolean,
    message: ToastDataConfig?,
    onUnderstandClick: () -> Unit,
    onHideToast: () -> Unit,
) {
    // navigationBarsPadding lifts the whole scaffold, bottom bar included, above the system
    // navigation bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        bottomBar = {
            UnderstandButton(visible = visible, onUnderstandClick = onUnderstandClick)
        },
        containerColor = LocalColors.current.screenBackground,
    ) { paddingValues ->
        ToastMessage(message = message, onHideToast = onHideToast, paddingValues = paddingValues)
    }
}

/**
 * Callers that pass no text get the default resource string instead.
 */
@Composable
fun ProductTermTitle(
    modifier: Modifier,
    // Default title string resource id
    text: String = stringResource(id = 2131961683)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text fills the width so that TextAlign.Center centres it, and a long title is cut to
        // one line with an ellipsis rather than wrapping.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScreenDimens.horizontalPadding),
            text = text,
            color = LocalColors.current.titleText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypographyVariant.current.title
        )
        Spacer(
            modifier = Modifier.height(TermsDimens.titleSpacing)
        )
        // ItemList is called with no arguments, so the terms it shows do not depend on this
        // composable's parameters.
        ItemList()
    }
}
