/*
 * Draws the whole FAQ list inside one lazy list item. A full-width column, padded at the bottom,
 * emits one trainer card for each FAQ in the UI state. Each card gets the shared StateHolder and
 * the FAQ's position.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.onboarding.ui.StateHolder
import app.onboarding.ui.trainerCard
import app.ui.dimens11.Dimens

class FaqItemsContent(
    private val uiState: FaqUiState,
    private val viewModel: StateHolder,
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.spacingTiny),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index passed to each card is its position in faqs. Because the cards sit in one
            // Column, all of them are composed together rather than lazily one by one.
            uiState.faqs.forEachIndexed { index, item ->
                trainerCard(
                    modifier = Modifier.fillMaxWidth(),
                    viewModel = viewModel,
                    title = item.title,
                    description = item.description,
                    index = index,
                )
            }
        }
    }
}
