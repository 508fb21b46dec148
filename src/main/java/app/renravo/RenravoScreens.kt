/*
 * Draws the success result of the renravo flow with Compose. RenravoContent puts
 * ProfileItemsContent and the done button into a ContentCard. ProfileItemsContent reads the
 * success info from the view model's state and passes it to SuccessInfoContent. SuccessInfoContent
 * stacks a title, an image and a description in which the highlight phrases are bolded. The button
 * forwards its clicks to the view model's onDoneClick.
 */
package app.renravo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens11.Dimens
import app.ui.exercise.ContentCard
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.modifier.actionBarPadding
import renravo.SubmitRenravoSuccess

@Composable
fun RenravoContent(navigationObserver: ActivityNavigationObserver, viewModel: RenravoViewModel) {
    // The content slot gets the result body, and the trailing lambda below supplies the done
    // button.
    ContentCard(
        modifier = Modifier
            .actionBarPadding()
            .fillMaxSize(),
        content = {
            ProfileItemsContent(viewModel = viewModel)
        }
    ) {
        RenravoBottomContent(viewModel = viewModel)
    }
}

@Composable
fun SuccessInfoContent(
    modifier: Modifier,
    successInfo: SubmitRenravoSuccess
) {
    // One dimension is reused as the outer padding, the top spacer height and the description's
    // horizontal inset, so changing it shifts all three.
    val padding = Dimens.sizeSixteen

    Column(
        modifier = modifier.padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier.height(padding)
        )

        // A long title stops at two lines and ends with an ellipsis rather than pushing the image
        // further down.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = successInfo.title,
            style = ThemeLocals.typography.current.headlineMedium,
            color = ThemeLocals.colors.current.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(
            modifier = Modifier.height(Dimens.sizeThirtyTwo)
        )

        // Crop fills the fixed square from RenravoDimens and trims any image edges that don't
        // match its aspect ratio.
        AsyncImageWithPlaceholder(
            modifier = Modifier.size(RenravoDimens.imageSize),
            model = successInfo.imageUrl,
            contentScale = ContentScale.Crop
        )

        Spacer(
            modifier = Modifier.height(Dimens.sizeThirtyTwo)
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding),
            text = buildAnnotatedString {
                val description = successInfo.description
                // Highlights that do not appear in the description are dropped first, so indexOf
                // below never returns -1 and addStyle never receives a negative range.
                val approvedHighlights = successInfo.descriptionHighlights.filter { highlight ->
                    description.contains(highlight)
                }

                append(description)

                // Only the first occurrence of each highlight is bolded. For the description "Your
                // plan is ready" and the highlight "plan", indexOf gives 5, so characters 5 up to
                // 9 become bold.
                approvedHighlights.forEach { highlight ->
                    val highlightedTextStartIndex = description.indexOf(highlight)

                    addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        ),
                        start = highlightedTextStartIndex,
                        end = highlightedTextStartIndex + highlight.length
                    )
                }
            },
            style = ThemeLocals.secondaryTypography.current.bodyMedium,
            color = ThemeLocals.colors.current.textColor,
            textAlign = TextAlign.Center
        )
    }
}

/** The result's content: the success info the submission answered. */
@Composable
fun ProfileItemsContent(viewModel: RenravoViewModel) {
    // Reads the current state value during composition and passes its success info on.
    SuccessInfoContent(modifier = Modifier.fillMaxWidth(), successInfo = viewModel.state.value.successInfo)
}

/** The result's footer: its button ends the flow. */
@Composable
fun RenravoBottomContent(viewModel: RenravoViewModel) {
    // A click calls onDoneClick, which navigates with a FinishActivityWithResultDirection.
    app.ui.button.PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(Dimens.sizeSixteen),
        text = androidx.compose.ui.res.stringResource(com.talratix.guarda.R.string.renravo_done),
        onClick = viewModel::onDoneClick,
    )
}

/** The result's measures. */
object RenravoDimens {
    /**
     * This value is used as both the width and the height of the success image.
     */
    val imageSize = 160.dp
}
