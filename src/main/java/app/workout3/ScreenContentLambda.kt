/*
 * Supplies two composable content lambdas: one shows an information banner built from fixed string
 * resources, the other fills a Box with the workout list. The banner button sends onDismiss
 * through the banner handler instead of calling it directly.
 */
package app.workout3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.banner.BannerHandler
import app.banner.InfoBanner
import app.list.WorkoutList
import app.list.WorkoutListActions
import app.list.WorkoutListState

private class ScreenContentLambda(
    val handler: BannerHandler,
    val onDismiss: () -> Unit,
) :
    @Composable
    (AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Title, description and button text are read from fixed resource ids; the icon is a fixed
        // drawable id.
        val title = stringResource(2131964189)
        val description = stringResource(2131964187)
        val icon: Int? = 2131231854
        val buttonText = stringResource(2131964188)
        // remember keeps the same click lambda across recompositions until handler or onDismiss
        // changes, and the click then passes onDismiss to handler.handle.
        val onButtonClick = remember(handler, onDismiss) { { handler.handle(onDismiss) } }
        InfoBanner(
            title = title,
            description = description,
            icon = icon,
            buttonText = buttonText,
            onButtonClick = onButtonClick,
        )
    }
}

private class RefreshContentLambda(
    val state: WorkoutListState,
    val actions: WorkoutListActions,
) :
    @Composable
    (BoxScope.() -> Unit) {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The BoxScope receiver goes unused; the list gets only the state and actions given to the
        // constructor.
        WorkoutList(state, actions)
    }
}
