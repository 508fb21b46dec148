/*
 * Holds two untyped arguments and a numeric selector, iD, and on invoke renders one of several
 * composables chosen by that selector. A constructor sets iD and both arguments once. invoke then
 * casts firstArg and secondArg to whatever the chosen branch expects, so each caller must pair an
 * iD with arguments of matching types, or the cast throws ClassCastException. The (uiState,
 * viewModel) constructor always selects the badge bottom sheet branch.
 */
package app.message

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens4.DraraRoUiState
import app.screens4.DraraRoViewModel

class ContactSupportLambda : Function2<Composer?, Int, Unit> {
    val iD: Int
    val firstArg: Any?
    val secondArg: Any?

    constructor(uiState: DraraRoUiState, viewModel: DraraRoViewModel) {
        // This is fixed to 1, so invoke always takes the badge sheet branch, which casts firstArg
        // and secondArg back to these two types.
        iD = 1
        firstArg = uiState
        secondArg = viewModel
    }

    // changed is accepted but not kept
    constructor(firstArg: Any?, changed: Int, iD: Int, secondArg: Any?) {
        this.iD = iD
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    // changed is accepted but not kept
    constructor(secondArg: Any?, firstArg: Function1<*, *>, changed: Int, iD: Int) {
        // Here firstArg is typed as a one-argument function, which matches branches 3 and else,
        // where firstArg is the click callback.
        this.iD = iD
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    /**
     * The composer and changed values received here are not passed on to any branch.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        when (this.iD) {
            // Here firstArg is the callback that takes the email and secondArg is the later
            // callback; branches 3 and else swap roles, with secondArg holding the data.
            0 -> ContactSupportPrompt(
                onContactSupportClick = firstArg as (String) -> Unit,
                onLaterButtonClick = secondArg as () -> Unit
            )

            1 -> {
                val uiState = firstArg as DraraRoUiState
                val viewModel = secondArg as DraraRoViewModel
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                ) {
                    val badge = uiState.selectedBadge
                    // When no badge is selected, the Column is emitted empty.
                    if (badge != null) {
                        // Dismissing passes the badge to updateState, while closing clears the
                        // selection.
                        BadgeBottomSheet(
                            badge = badge,
                            iconRes = badgeIconRes(badge),
                            title = badgeTitle(badge),
                            content = {
                                BadgeBottomSheetContent(viewModel = viewModel, badge = badge)
                            },
                            onDismiss = {
                                viewModel.updateState(badge)
                            },
                            onClose = viewModel::clearSelectedBadge
                        )
                    }
                }
            }

            2 -> BadgeGroupHeader(
                title = firstArg as String,
                description = secondArg as String
            )

            3 -> SearchSuggestionItem(
                suggestion = secondArg as SearchSuggestion,
                onClick = firstArg as (SearchSuggestion?) -> Unit
            )

            else -> ItemList(
                items = secondArg as List<*>,
                onItemClick = firstArg as (Any?) -> Unit
            )
        }
    }
}
