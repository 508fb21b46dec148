/*
 * Two composables for the product terms screen: a full-width confirm button whose loading state
 * follows the caller's flag, and a full-screen box that centres the terms title and lays a toast's
 * text over its top edge. A tap on that text calls the hide callback, but the text goes away only
 * once the caller passes a null or not-visible config.
 */
package app.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.button.PrimaryButton
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/** The product terms' confirmation; it takes no clicks while the region's links load. */
@Composable
internal fun UnderstandButton(visible: Boolean, onUnderstandClick: () -> Unit) {
    // visible feeds isLoading, not whether the button is shown.
    PrimaryButton(
        modifier = Modifier.padding(Dimens.horizontalPadding),
        isLoading = visible,
        fillWidth = true,
        text = stringResource(R.string.dawn_intro_understand),
        onClick = onUnderstandClick,
    )
}

/** The product terms, with the error message over them while one is shown; a tap hides it. */
@Composable
internal fun ToastMessage(message: ToastDataConfig?, onHideToast: () -> Unit, paddingValues: PaddingValues) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        ProductTermTitle(modifier = Modifier.align(Alignment.Center))
        if (message != null && message.isVisible) {
            Column(modifier = Modifier.align(Alignment.TopCenter).clickable(onClick = onHideToast)) {
                // A literal message wins over the resource id; with neither, an empty text still
                // shows and still takes the tap.
                Text(
                    text = message.message ?: message.messageResId?.let { stringResource(it) }.orEmpty(),
                    color = LocalColors.current.titleText,
                )
            }
        }
    }
}
