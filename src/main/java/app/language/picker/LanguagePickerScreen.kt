/*
 * Lays out the language picker: a scrollable list of languages that fills the spare height, then a
 * full-width save button below it. The list content comes from LanguageListContent built with the
 * view model. The button reads the view model's loading flag and calls saveLanguage on tap, so the
 * screen shows progress while a save runs.
 */
package app.language.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.language.list.LanguageListContent
import spacing.Spacing
import com.talratix.guarda.R

@Composable
internal fun LanguagePickerContent(
    modifier: Modifier,
    viewModel: LanguagePickerViewModel,
    lazyListState: LazyListState,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the list all the height left after the button and spacers, so the
        // button stays on screen however long the list is. Bottom padding is left out because the
        // spacer below supplies that gap.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = lazyListState,
            contentPadding = PaddingValues(
                start = Spacing.contentPadding,
                top = Spacing.contentPadding,
                end = Spacing.contentPadding,
            ),
            verticalArrangement = Arrangement.spacedBy(Spacing.contentPadding),
            content = remember(viewModel) { LanguageListContent(viewModel, 1) },
        )
        Spacer(Modifier.height(Spacing.contentPadding))
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.contentPadding),
            text = stringResource(R.string.save),
            isLoading = viewModel.state.value.isLoading,
            onClick = viewModel::saveLanguage,
        )
        Spacer(Modifier.height(Spacing.bottomSpacing))
    }
}
