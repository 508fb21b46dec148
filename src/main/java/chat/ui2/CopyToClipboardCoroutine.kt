/*
 * Copies text to the Compose clipboard as a plain-text clip with an empty label, then calls
 * onCopied. Null or blank text, such as "  ", does nothing and no callback runs.
 */
package chat.ui2

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString

class CopyToClipboardCoroutine {
    companion object {
        suspend fun copyToClipboard(
            text: String?,
            clipboard: Clipboard,
            onCopied: () -> Unit,
        ) {
            if (text != null) {
                if (!text.isBlank()) {
                    // setClipEntry suspends, so onCopied runs only after the clip has been set and
                    // is skipped if that call throws.
                    clipboard.setClipEntry(
                        ClipEntry(
                            ClipData.newPlainText(
                                "",
                                AnnotatedString(text)
                            )
                        )
                    )
                    onCopied()
                }
            }
        }
    }
}
