/*
 * Shows a full-width rounded card whose body is the session preview content for the given item;
 * the function has the same name as the type it takes.
 */
package solvofen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import card.CardWithRoundedCorners
import carddimens.CardDimens
import previewcontent.SessionPreviewCardContent
import welsaro.WelsaRo

@Composable
fun WelsaRo(welsaRo: WelsaRo) {
    CardWithRoundedCorners(
        modifier = Modifier.fillMaxWidth(1.0F),
        cornerRadius = CardDimens.cornerRadius
    ) {
        SessionPreviewCardContent(welsaRo)
    }
}
