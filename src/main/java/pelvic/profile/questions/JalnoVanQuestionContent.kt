/*
 * Draws the active question's options in a full-size scrolling list whose bottom padding grows
 * with a value shared through a mutable int state. Each composition of invoke reads that state,
 * converts it with pxToDp, and adds it to twice the content padding and the navigation bar inset.
 * The rows come from a ClientSelectionLambda built from the option list and the callback, which is
 * passed a string when an option is picked.
 */
package pelvic.profile.questions

import androidx.compose.runtime.MutableIntState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.clientselection.components.ClientSelectionLambda
import pelvic.profile.common.PelvicProfileDimens
import app.ui.dimens11.Dimens
import units.pxToDp

public class JalnoVanQuestionContent(
    private val question: JalnoVanQuestionUiState?,
    private val bottomSpacingState: MutableIntState,
    private val onOptionSelected: (String) -> Unit,
) {
    @Composable
    public operator fun invoke(animatedContentScope: AnimatedContentScope, questionKey: String) {
        // With a null question nothing is emitted, so the area stays empty.
        if (question != null) {
            // The state is read here during composition, so a change to it recomposes the list
            // with the new padding.
            val extraBottomPadding = pxToDp(bottomSpacingState.s())
            // Example bottom padding: contentPadding 16dp, nav inset 24dp, extra 40dp gives 32 +
            // 24 + 40 = 96dp; items sit Dimens.itemSpacing apart and are centred vertically when
            // they don't fill the height.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.contentPadding),
                // Leave room below the last option for the navigation bar and the bottom content.
                contentPadding = PaddingValues(
                    top = PelvicProfileDimens.topPadding,
                    bottom = Dimens.contentPadding * 2 +
                        (WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + extraBottomPadding),
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing, Alignment.CenterVertically),
                content = ClientSelectionLambda(2, question.options, onOptionSelected),
            )
        }
    }
}
