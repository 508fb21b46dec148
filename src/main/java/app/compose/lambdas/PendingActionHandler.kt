/*
 * Binds a home view model and a context into a one-argument callback that forwards each clicked
 * pending action, with that context, to onPendingActionClick.
 */
package app.compose.lambdas

import android.content.Context
import app.home.viewmodel.HomeViewModel
import pending.actions.PendingAction

/**
 * Pending action click handler — bridges HomeViewModel.onPendingActionClick with context.
 */
internal class PendingActionHandler(
    private val viewModel: HomeViewModel,
    private val context: Context
) : Function1<PendingAction, Unit> {

    override fun invoke(pendingAction: PendingAction) = viewModel.onPendingActionClick(pendingAction, context)
}
