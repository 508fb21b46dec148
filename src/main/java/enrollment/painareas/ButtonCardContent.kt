/*
 * Builds the bottom pieces of the pain-area screen. One is a spaced "next" button used as a list
 * item. The other is a card body with an image, a centered message in the secondary color and an
 * outlined button. Both pieces call the same onClick passed to the constructor, so either button
 * triggers the same action.
 */
package enrollment.painareas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.OutlinedTextButton
import card.CardDimens
import app.ui.dimens11.Dimens
import app.compose.lambda.OnboardingNextButton
import app.compose.screen.ThemeLocals

/**
 * Holds only the click callback. Callers reach the extension functions with with(...) from inside
 * a LazyItemScope or a BoxScope.
 */
internal class ButtonCardContent(private val onClick: () -> Unit) {

    @Composable
    fun LazyItemScope.Content() {

        // Equal spacers above and below the button keep it apart from the neighboring list items.
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        OnboardingNextButton.drawNextButton(onClick = onClick)

        Spacer(Modifier.height(Dimens.sizeThirtyTwo))

    }


    @Composable
    fun BoxScope.CardContent(
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = CardDimens.verticalPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingTinyAlias),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(2131231174), contentDescription = "")
            // The text fills the card width minus side padding, so centered alignment applies
            // across the whole row.
            Text(
                text = stringResource(2131951896),
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen),
                color = ThemeLocals.colors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typography.current.bodySmall,
            )

            OutlinedTextButton(
                text = stringResource(2131960060),
                onClick = onClick
            )
        }
    }


}
