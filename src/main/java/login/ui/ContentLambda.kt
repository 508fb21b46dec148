/*
 * Draws one of four Compose bodies from a single class. invoke switches on kind and casts data to
 * the type that branch needs. Only the first branch also reads the scope argument, as
 * PaddingValues.
 */
package login.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.tags.TagGroup
import app.tags.ui.TagChip
import app.ui.components.TextItemContent
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

// Several content lambdas sharing one class: [kind] selects the body, [data] is the value it captured
class ContentLambda(
    private val data: Any?,
    private val kind: Int
) {
    /**
     * Each cast uses `as`, so a data or scope of the wrong type throws ClassCastException. Any
     * kind outside 0 to 2, negatives included, falls to the tag-group branch.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val name = data as String
                val paddingValues = scope as PaddingValues
                // Fills the given space inside the padding taken from scope. The name is passed to
                // the string resource as a format argument.
                MessageContent(
                    Modifier.fillMaxSize().padding(paddingValues),
                    stringResource(2131951842, name)
                )
            }
            1 -> {
                TextItemContent.content(data as String)
            }
            2 -> {
                val text = data as String
                Text(
                    text = text,
                    modifier = Modifier.padding(start = Dimens.spacingLarge, top = Dimens.spacingSmall, end = Dimens.spacingLarge),
                    color = LocalAppColors.current.g100,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.titleSmall
                )
            }
            else -> {
                // Draws one TagChip per tag, in list order. An empty group draws nothing.
                val group = data as TagGroup
                for (tag in group.tags) {
                    TagChip(tag)
                }
            }
        }
    }
}
