package chat.ui2

import android.content.ClipData
import androidx.compose.ui.text.AnnotatedString

class CopyToClipboardCoroutine {
    companion object {
        suspend fun copyToClipboard(
            text: String?,
            clipboard: E1.D0_2,
            onCopied: () -> Unit,
        ) {
            // Null, empty or whitespace-only text copies nothing, and onCopied is then never
            // called.
            if (text != null) {
                if (!text.isBlank()) {
                    clipboard.a(
                        E1.C0_2(
                            ClipData.newPlainText(
                                "",
                                AnnotatedString(text)
                            )
                        )
                    )
                    // Runs only after the clipboard call returns.
                    onCopied()
                }
            }
        }
    }
}
