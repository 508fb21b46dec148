/*
 * Builds the body of the edit-profile scaffold: it pads the content by the scaffold's insets, adds
 * a top navigation bar whose action is the supplied callback, and hosts the profile form inside
 * BaseScreen. It then shows a toast built from the view model's current message and error flags.
 * The whole body runs only when the Compose changed-flag check allows it; otherwise the previous
 * output is kept.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.profile.edit

import com.talratix.guarda.R
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import ui.topnav.TopNavigationConfigs
import app.ui.screen.BaseScreen
import app.ui.toast.CustomToast
import app.ui.components4.ToastDataConfig
import editprofile.EditProfileViewModel

/**
 * Holds everything the nested content holder needs, so this lambda only forwards the view model,
 * context, focus manager, list state and the two mutable states.
 */
class EditProfileScaffoldLambda(
    val onContinueClick: () -> Unit,
    val viewModel: EditProfileViewModel,
    val context: Context,
    val focusManager: FocusManager,
    val scrollState: LazyListState,
    val resolutionState: MutableState<Boolean>,
    val preselectedItemIndex: MutableIntState,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        int: Int
    ) {
        // When bits 1 and 2 of the flags carry no information about paddingValues, the composer is
        // asked directly: 4 marks it as changed, 2 as unchanged. With int 0, an unchanged padding
        // gives changed = 2.
        var changed = int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skipping is allowed only when the bits under mask 19 equal exactly 18. The screen lambda
        // passes 0, which becomes 2 or 4 here, and neither equals 18, so from that caller the body
        // always runs.
        if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            val containerFromModifier = Modifier
                .padding(paddingValues)
            // onContinueClick is passed as the navigation callback, so the bar's action triggers
            // whatever the caller supplied.
            val topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                false,
                0L,
                null,
                0.0f,
                stringResource(R.string.edit_profile_title),
                false,
                0L,
                onContinueClick,
                composer,
                1919
            )
            // The content holder is wrapped with a fixed key and tracking enabled, so the same
            // remembered composable lambda is reused across recompositions instead of being
            // rebuilt.
            BaseScreen(
                containerFromModifier,
                topNavigationConfig,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    1223889898,
                    true,
                    EditProfileContentHolder(
                        viewModel,
                        context,
                        focusManager,
                        scrollState,
                        resolutionState,
                        preselectedItemIndex,
                    )
                ),
                composer,
                1572864,
                60
            )
            // The toast's message, error kind and visibility all come from one read of the state's
            // current value. Dismissing the toast hands control back to the view model through
            // onToastDismissed.
            val continuePart = viewModel.state
            CustomToast(
                null,
                ToastDataConfig(
                    toastMessageRes = continuePart.value.toastMessageRes,
                    isErrorToast = continuePart.value.isErrorToast,
                    isToShowErrorToast = continuePart.value.isToShowErrorToast,
                ),
                0L,
                0L,
                null,
                null,
                { viewModel.onToastDismissed() },
                composer,
                64,
                61
            )
        } else {
            // Reached only when the flags show nothing relevant changed, and it keeps the
            // previously emitted group.
            composer.skipToGroupEnd()
        }
    }
}
