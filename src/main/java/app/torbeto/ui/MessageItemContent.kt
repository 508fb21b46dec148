/*
 * Composable content whose kind decides what captured holds. For kind 0 it is a State of a
 * nullable String, drawn as the name label with null shown as empty text. For any other kind it is
 * the Modifier of a progress bar.
 */
package app.torbeto.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.compose10.AcademyComposables

class MessageItemContent(
    @JvmField
    val captured: Any?,
    @JvmField
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        receiver: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (this.kind) {
            0 -> {
                val text = (captured as State<*>).value as String?
                IntroMessagesLayout.drawNameLabel(0, 0, null, text.orEmpty())
            }

            else -> {
                AcademyComposables.ProgressBar(captured as Modifier)
            }
        }
    }
}
