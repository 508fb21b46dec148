/*
 * Composable body for the CV session header. It reads the loading flag, session and photo URL from
 * UI state and passes a callback that runs the view model's conditional action with this context.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import android.content.Context
import androidx.compose.runtime.Composer
import cvsession.CvSessionHeader
import dashboard.home.datafactory.HomeDataUiState
import app.home.viewmodel.HomeViewModel

/**
 * CV session header content; the action callback is remembered until the view model or
 * context changes.
 */
internal class ContextActionLambda(
    private val state: HomeDataUiState,
    private val session: HomeDataUiState,
    private val viewModel: HomeViewModel,
    private val context: Context
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two changed bits equal 2, meaning the arguments are unchanged,
        // and the composer allows it. A skip must end with skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val isLoading = state.isLoading
            // Throws if cvSession is null, so this content may only be composed while a session
            // exists.
            val cvSession = session.cvSession!!
            val ptPhotoUrl = session.ptPhotoUrl
            // `or` evaluates both changed calls every time. Each call records its argument in a
            // slot, so short-circuiting would shift the later slots.
            val invalid = composer.changed(viewModel) or composer.changed(context)
            var onAction = composer.rememberedValue()
            if (invalid || onAction === Composer.Empty) {
                onAction = { viewModel.dispatchConditionalAction(context) }
                composer.updateRememberedValue(onAction)
            }
            CvSessionHeader(
                isLoading = isLoading,
                cvSession = cvSession,
                ptPhotoUrl = ptPhotoUrl,
                onAction = onAction as () -> Unit,
                composer = composer,
                changed = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
