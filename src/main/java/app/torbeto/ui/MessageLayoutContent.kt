/*
 * For kind 0, captured is a State of a nullable String drawn as the name label, with null shown as
 * empty text. Other kinds cast the receiver to ImageScope and captured to ContentScale to draw an
 * image.
 */
package app.torbeto.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.layout.ContentScale
import app.ui.image.ImageContent
import image.ImageScope

class MessageLayoutContent(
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
                IntroMessagesLayout.drawNameLabel(0, 0, null, text ?: "")
            }

            else -> ImageContent(receiver as ImageScope, captured as ContentScale)
        }
    }
}
