/*
 * Renders the login-on-DT screen inside a padded container: a top bar whose title comes from a
 * resource id held in state, the login content that shares that title state and a saved code
 * field, and a toast tied to the wrong-code flag. The private constructor stores the target
 * untyped along with a type tag, and the public constructor sets both together, so invoke can
 * switch on the tag and cast the target back to the type that was stored with it.
 */
package app.signup.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import common.actionBarPadding
import ui.membereligible.MemberEligibleScreen
import ui.membereligible.MemberEligibleViewModel
import authentication.LoginOnDTAuthenticationViewModel
import login.LoginOnDTContent
import app.navigation18.ActivityNavigationObserver
import screen.ScreenContainer
import toast.CustomToast
import app.ui.components4.ToastDataConfig
import topbar.TopBar

/**
 * Scaffold content of the member-eligible and login-on-DT routes.
 * [target] is the navigator for the former and the view model for the latter.
 */
class PaddedScreenContent private constructor(
    private val onBack: () -> Unit,
    private val target: Any,
    private val type: MemberEligiblePadded,
) {
    // The member-eligible layout stands in MemberEligibleRouteContent (MemberEligibleContent.kt).

    /** Login-on-DT screen layout. */
    constructor(
        onBack: () -> Unit,
        viewModel: LoginOnDTAuthenticationViewModel,
    ) : this(
        onBack = onBack,
        target = viewModel,
        type = MemberEligiblePadded.LOGIN_ON_DT,
    )

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (type) {
            MemberEligiblePadded.LOGIN_ON_DT -> {
                // The cast matches because LOGIN_ON_DT is set only by the constructor that stores
                // a LoginOnDTAuthenticationViewModel as target.
                val viewModel = target as LoginOnDTAuthenticationViewModel
                // Held as mutable state and passed into LoginOnDTContent, so that content receives
                // the same holder the top bar reads; remember keeps it only while this branch
                // stays in composition.
                val titleRes = remember { mutableIntStateOf(2131967128) }
                // rememberSaveable keeps the typed code across configuration changes and
                // saved-state restoration, starting as an empty string.
                val code = rememberSaveable { mutableStateOf("") }

                val padding = paddingValues
                ScreenContainer(
                    modifier = Modifier.padding(padding),
                    topBar = TopBar.create(
                        title = stringResource(titleRes.intValue),
                        onBack = onBack,
                    ),
                    content = {
                        LoginOnDTContent(viewModel = viewModel, code = code, titleRes = titleRes)
                    },
                )

                // hasShown is taken from isToShowLoginCodeWrongCodeToast in the current state, and
                // the toast always offers a button.
                val toastConfig = ToastDataConfig(
                    messageResourcesId = 2131961881,
                    hasShown = viewModel.state.value.isToShowLoginCodeWrongCodeToast,
                    isToShowButton = true,
                )
                // Dismissing the toast calls clearLoginWrongCodeToast on the same view model whose
                // flag drives hasShown.
                CustomToast(
                    modifier = Modifier.fillMaxWidth(),
                    data = toastConfig,
                    onDismiss = viewModel::clearLoginWrongCodeToast,
                )
            }
        }
    }

    /**
     * The tag has a single value; any further value needs its own branch in invoke.
     */
    private enum class MemberEligiblePadded {
        LOGIN_ON_DT,
    }
}
