package app.ui.actions

import android.content.Context
import app.routines.ui.SetupViewModel

/**
 * A screen's resume action on its view model: kind 2, the routine settings', reads again whether
 * the app's notifications are on.
 */
class ViewModelContextAction(val kind: Int, val viewModel: SetupViewModel, val context: Context) : () -> Unit {
    override fun invoke() = viewModel.checkNotifications()
}
