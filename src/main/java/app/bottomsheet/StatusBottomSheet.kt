package app.bottomsheet

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.dialog.BottomSheet
import com.talratix.guarda.R

/**
 * A status sheet, shown while [dismissible]: its title [text], illustration [iconRes], [description] and one button,
 * [primaryCtaText]; the button and the sheet's dismissal both run [onDismissRequest].
 */
@Composable
fun StatusBottomSheet(
    dismissible: Boolean,
    text: String,
    description: AnnotatedString,
    iconRes: Int,
    @StringRes primaryCtaText: Int = R.string.device_status_sync_complete_primary_button_text,
    onDismissRequest: () -> Unit,
) {
    if (!dismissible) return
    BottomSheet(expandOnly = true, onDismiss = onDismissRequest) {
        SheetBodyContent(
            title = text,
            iconRes = iconRes,
            annotatedText = description,
            textRes = primaryCtaText,
            isLoading = false,
            onClick = onDismissRequest,
            fallbackClick = onDismissRequest,
            badgeRes = null,
            onBadgeClick = {},
        )
    }
}
