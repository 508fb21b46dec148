/*
 * Acts as a composable body that takes a Composer and changed flags, with switchingField picking
 * one of nine contents and p1/p2 cast to that content's types. Branches 0 to 3 call their
 * composables in the ordinary way. Branches 4 to 8 pass the composer and a fixed flag word from
 * updateChangedFlags straight to the target, and the incoming changed value is not forwarded. Any
 * switchingField outside 0 to 7, negatives included, reaches the list-screen branch.
 */
package resetpassword

import androidx.compose.foundation.lazy.LazyListState
import actions.ActivityActionLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import button.TextButton
import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import config.GraphConfig
import spacing.Spacing
import graph.NavigationGraph
import app.navigation.destinations.EnrollmentNavHost
import list.ListScreen
import model.ItemModel
import navigation.Navigator
import navigation.createNavigator
import scaffold.AppScaffold
import screen.ScreenViewModel
import sizes.Dimensions
import statemodel.ScreenState
import statescreen.StateScreen
import text.TitledText
import colors.AppColors
import theme.TitleTypography
import app.typography.Typography
import topbar.TopBarStyle
import view.ItemView

// Renders one of several composable contents, chosen by [switchingField].
class ResetPasswordScreenLambda(
    private val switchingField: Int,
    private val p1: Any?,
    private val p2: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * The arguments are reordered, and the second Int is dropped. Example: (modifier, 0, 0,
     * viewModel) gives switchingField 0, p1 = modifier and p2 = viewModel, which matches branch
     * 0's casts.
     */
    constructor(p1: Any?, ignored: Int, switchingField: Int, p2: Any?) : this(switchingField, p1, p2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (switchingField == 0) {
            // p2 is cast to the view model and p1 to the modifier, the reverse of their order in
            // the call.
            ResetPasswordScreen(p2 as ResetPasswordViewModel, p1 as Modifier)
        } else if (switchingField == 1) {
            val screenViewModel = p1 as ScreenViewModel
            val navigator = p2 as Navigator
            val background = AppColors.current.background
            // The bound reference is remembered per view model, so TopBarStyle gets the same
            // back-click lambda until the model changes.
            val onBackClick = remember(screenViewModel) { screenViewModel::onBackClick }
            AppScaffold(
                topBarStyle = TopBarStyle.standard(backgroundColor = background, onBackClick = onBackClick),
                navigator = navigator
            )
        } else if (switchingField == 2) {
            val onPrimaryButtonClick = p1 as () -> Unit
            val onSecondaryButtonClick = p2 as () -> Unit
            // A fixed two-button sheet body whose texts come from fixed resource ids. Unlike
            // ResetPasswordContent, it has no way to hide the secondary button.
            Column(
                Modifier
                    .padding(horizontal = Spacing.medium, vertical = Spacing.small)
                    .navigationBarsPadding()
            ) {
                Text(
                    stringResource(2131962302),
                    Modifier.fillMaxWidth(),
                    color = AppColors.current.textPrimary,
                    style = TitleTypography.current.titleLarge
                )
                Spacer(Modifier.height(Dimensions.spacing))
                Text(
                    stringResource(2131962301),
                    color = AppColors.current.textPrimary,
                    style = Typography.current.bodyMedium
                )
                Spacer(Modifier.height(Spacing.large))
                // isLoading is always false, so the primary button stays clickable here.
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131962412),
                    isLoading = false,
                    onClick = onPrimaryButtonClick
                )
                Spacer(Modifier.height(Spacing.medium))
                // p2 is shown unconditionally as the secondary action.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131962430),
                    onClick = onSecondaryButtonClick
                )
            }
        } else if (switchingField == 3) {
            val navController = p1 as i5.J_2
            val activity = p2 as EnrollmentActivity
            // A navigator is obtained from the activity and controller on each pass through this
            // branch. The view model is read from the activity.
            val navigator = createNavigator(activity, navController)
            val viewModel = activity.viewModel
            // Remembered per activity and controller, so EnrollmentNavHost gets a stable action
            // lambda while both stay the same.
            val onAction = remember(activity, navController) { ActivityActionLambda(5, activity, navController) }
            EnrollmentNavHost(navController, navigator, viewModel, onAction)
        } else if (switchingField == 4) {
            // Branches from here pass the composer explicitly instead of letting the call site
            // supply it.
            ItemView(p1 as Modifier, p2 as ItemModel, composer, updateChangedFlags(1))
        } else if (switchingField == 5) {
            NavigationGraph(p1 as i5.J_2, p2 as GraphConfig, composer, updateChangedFlags(1))
        } else if (switchingField == 6) {
            TitledText(p1 as String, p2 as String, composer, updateChangedFlags(1))
        } else if (switchingField == 7) {
            StateScreen(p1 as ScreenState, p2 as () -> Unit, composer, updateChangedFlags(7))
        } else {
            // The catch-all branch: any unmatched switchingField ends here, and p1 must be a
            // LazyListState or the cast throws.
            ListScreen(p1 as LazyListState, p2 as () -> Unit, composer, updateChangedFlags(1))
        }
    }

}
