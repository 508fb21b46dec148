/*
 * Shows a bottom sheet about a language mismatch. It passes the prompt text and the preferred and
 * current languages to the confirm content, and closing the sheet calls onBottomSheetClosed.
 */
package app.ui.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.dialog.BottomSheet

@Composable
fun showLanguageSheet(
    sheetOpen: Boolean,
    preferredLanguage: String,
    currentLanguage: String,
    onGoToSettingsButtonClicked: () -> Unit,
    onChangeLanguageButtonClicked: () -> Unit,
    onBottomSheetClosed: () -> Unit
) {
    val languageChangePrompt = stringResource(2131951934)

    BottomSheet(
        expandOnly = sheetOpen,
        onDismiss = onBottomSheetClosed
    ) {
        // In this argument list the change-language callback comes before the go-to-settings
        // callback.
        ConfirmDialogContent(languageChangePrompt, preferredLanguage, currentLanguage, onChangeLanguageButtonClicked, onGoToSettingsButtonClicked).invoke(currentComposer, 0)
    }
}
