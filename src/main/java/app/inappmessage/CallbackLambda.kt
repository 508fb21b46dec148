/*
 * Adds a home list section to a LazyListScope: header, placeholder and spacer first, then one row
 * per item of the current prescription, with duplicate ids removed and rows ordered by
 * TimestampComparator.
 */
package app.inappmessage

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.dimens11.Dimens
import app.home.DemoHeader
import app.home.DemoPlaceholder
import app.home.HomeNavigator
import app.home.HomeUiState
import app.language.picker.LanguageItemLambda
import app.language.picker.ParamTypeLambda
import app.prescription.itemsOf
import app.session.event.TimestampComparator
import app.ui.list.itemSpacer

fun LazyListScope.CallbackLambda(
    viewModel: HomeUiState,
    navController: HomeNavigator
) {
    item { DemoHeader(viewModel) }
    item { DemoPlaceholder() }
    itemSpacer(Dimens.lazySpacing)

    val currentPrescription = viewModel.prescription

    // Items with a repeated id are dropped before sorting.
    val lsOfItem = currentPrescription?.itemsOf()?.distinctBy { it.id }?.sortedWith(
        TimestampComparator(1)
    ) ?: emptyList()

    // Each row receives the whole list plus its own index. A null prescription yields zero rows,
    // which leaves only the three leading entries.
    items(lsOfItem.size, contentType = ParamTypeLambda(lsOfItem, 1)) { currentSessionIndex ->
        LanguageItemLambda(
            lsOfItem,
            navController,
            currentSessionIndex
        )
    }
}
