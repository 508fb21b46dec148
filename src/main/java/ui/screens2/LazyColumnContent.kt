/*
 * Lambda object that fills a lazy column with three slots, in order. First comes the survey
 * header, then a section added through itemIfAny with hasContent, then an intro section that
 * receives onRetry. Its fields are passed unchanged to those composables.
 */
package ui.screens2

import androidx.compose.foundation.lazy.LazyListScope
import signup.compose.InsuranceIdFieldLambda
import app.wearos.intro.IntroContentLambda
import lists.itemIfAny
import app.nps.NpsUiState
import sheet.BottomSheetState

internal class LazyColumnContent(
    private val hasContent: Boolean,
    private val state: NpsUiState,
    private val header: Int,
    private val topContent: (Any?) -> Unit,
    private val bottomSheetState: BottomSheetState,
    private val enabled: Boolean,
    private val footer: (Any?) -> Unit,
    private val bottomBar: (Any?) -> Unit,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { HeaderItemContent(state, header, topContent, bottomSheetState) }
        itemIfAny(lazyColumn, hasContent, false) {
            InsuranceIdFieldLambda(state, enabled, bottomSheetState, footer, bottomBar)
        }
        lazyColumn.item { IntroContentLambda(state, onRetry) }
    }
}
