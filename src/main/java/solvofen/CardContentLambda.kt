/*
 * Lays out the new-level card body as a callable object. It shows a circular image, then an
 * animated spacer, then the optional title and message. The three State values come from
 * NewLevelReachedCard and are read inside invoke, so the layout recomposes as they animate. The
 * caller passes the padding animation as dimensionState, the card alpha animation as weightState
 * and the content animation as paddingState.
 */
package solvofen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import carddimens.CardDimens
import welsaro.WelsaRo
import spacing.Spacing
import strings.resolveString

class CardContentLambda(
    val welsaRo: WelsaRo,
    val dimensionState: State<Dp>,
    val weightState: State<Float>,
    val paddingState: State<Float>
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .height(CardDimens.contentHeight)
                .padding(start = Spacing.cardPadding, top = Spacing.cardPadding, end = Spacing.cardPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CardRow(welsaRo.imageUrl)
            // The spacer height moves from the card padding to the title padding as the reveal
            // runs.
            Spacer(Modifier.height(dimensionState.value))

            val message = welsaRo.newLevelMessage
            // With no message, only the image and the spacer are drawn.
            if (message != null) {
                BodyText(message.title)
                HeadlineText(
                    resolveString(message.body),
                    Modifier
                        .fillMaxWidth(1.0F)
                        .weight(weightState.value)
                        .alpha(paddingState.value)
                )
            }
        }
    }
}
