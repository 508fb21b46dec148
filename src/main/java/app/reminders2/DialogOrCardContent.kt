/*
 * Renders either a confirmation dialog or an information card row as a one-argument composable,
 * chosen by variant. Variant 0 reads a PromptState and a confirm callback from data and content.
 * Every other variant reads InfoCardData and a three-argument lambda and lays them out as an icon
 * beside a column of text.
 */
package app.reminders2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.callbacks.DismissCallback
import app.cards.CardDescription
import app.cards.CardFooter
import app.cards.CardIcon
import app.cards.CardTitle
import app.cards.model.InfoCardData
import app.dialog.ActionDialog
import app.prompt.PromptState
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.dialog.ButtonType

class DialogOrCardContent(
    val data: Any?,
    val content: Function<*>,
    val variant: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                val state = data as PromptState
                val onConfirm = content as () -> Unit
                // The title and both button labels come from string resources, and the secondary
                // button is drawn as a text button.
                val title = stringResource(2131969284)
                val primaryButtonText = stringResource(2131953454)
                val secondaryButtonText = stringResource(2131953437)
                val secondaryButtonType = ButtonType.TEXT_BUTTON
                // Remembered on state and onConfirm, so a new ReminderClickAction is made only
                // when either of them changes. The dismiss handler below depends on state alone.
                val onPrimaryButtonClick = remember(state, onConfirm) {
                    ReminderClickAction(0, state, onConfirm)
                }
                val onSecondaryButtonClick = remember(state) {
                    DismissCallback(state, 1)
                }
                ActionDialog(
                    title = title,
                    primaryButtonText = primaryButtonText,
                    secondaryButtonType = secondaryButtonType,
                    secondaryButtonText = secondaryButtonText,
                    onPrimaryButtonClick = onPrimaryButtonClick,
                    onSecondaryButtonClick = onSecondaryButtonClick,
                )
            }
            else -> {
                val small = data as InfoCardData
                // This cast only checks that content is a three-parameter function. The lambda is
                // passed on to CardTitle unchanged.
                val composableLambda = content as (Any?, Any?, Any?) -> Unit
                Box(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(Dimens.cardPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val imageUrl = small.imageUrl
                        val linkList = small.description
                        val listContainerType = small.title
                        // Uses placeholderImageUrl when imageUrl is null.
                        CardIcon(imageUrl ?: small.placeholderImageUrl)
                        Column(modifier = Modifier.padding(start = Dimens.contentSpacing)) {
                            // The title block appears only when title is non-null and the
                            // description only when description is non-null, while the footer is
                            // always shown. CardTitle still receives description, which may be
                            // null.
                            if (listContainerType != null) {
                                CardTitle(small.category, listContainerType, small.description, small.tag, composableLambda)
                            }
                            if (linkList != null) {
                                CardDescription(linkList)
                            }
                            CardFooter(small.startText, small.endText)
                        }
                    }
                }
            }
        }
    }
}
