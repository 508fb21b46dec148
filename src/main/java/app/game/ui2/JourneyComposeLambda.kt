/*
 * Supplies composable bodies as Function2 objects: kind chooses which screen is composed, and the
 * two stored arguments are cast to that screen's types. The Composer and changed flags arrive
 * untyped and are cast on each call. Kinds 0 to 2 skip when the flags allow it, while the
 * info-block kind composes on every call. Kind 1 builds and remembers a back callback and passes
 * it, with the activity's view model, to DraraRoScreen.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.game.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import a1.j_2
import androidx.compose.runtime.Composer
import com.talratix.guarda.member.care.journey.ui.DraraRoActivity
import app.ui.dimens11.Dimens
import app.game.ui2.DispatchingLambda
import app.oncall.feedback.FeedbackScreenContent
import app.oncall.feedback.CysaRexViewModel
import home.ContentLayout
import app.home.viewmodel.HomeViewModel
import homecontent.HomeLambdaBody
import dashboard.home.datafactory.HomeDataUiState
import i5.J_2
import modifiers.actionBarPadding
import summary.ShowInfoBlock
/**
 * kind selects the content. 0 is feedback content (LazyListState, CysaRexViewModel), 1 is the care
 * journey (DraraRoActivity, J_2), 2 is home (HomeDataUiState, HomeViewModel), and any other
 * value is an info block built from two strings.
 */
class JourneyComposeLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Kind 3 falls into the else branch, so this constructor always builds an info block.
     */
    constructor(firstArg: String, secondArg: String) : this(3, firstArg, secondArg)

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val pageState = firstArg as LazyListState
                val viewModel = secondArg as CysaRexViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Skips only when the low two bits of changed equal 2 and bit 0 is clear; bit 0 is
                // handed on so the composer can force a run, e.g. changed 2 skips and 3 runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    FeedbackScreenContent.FeedbackScreen(
                        actionBarPadding(Modifier.fillMaxSize()),
                        pageState,
                        viewModel,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val activity = firstArg as DraraRoActivity
                val navController = secondArg as J_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The activity's view model is read again on every run that is not skipped.
                    val viewModel = activity.viewModel
                    // The back callback is rebuilt only when navController or the activity
                    // instance changes, so DraraRoScreen sees the same callback across runs and
                    // can skip.
                    val invalid = composer.changedInstance(navController) or composer.changedInstance(activity)
                    var onBackButtonClick = composer.rememberedValue()
                    if (invalid || onBackButtonClick === Composer.Empty) {
                        onBackButtonClick = DispatchingLambda(1, navController, activity)
                        composer.updateRememberedValue(onBackButtonClick)
                    }
                    // Passing changed 0 leaves DraraRoScreen to build its dirty bits entirely from
                    // its own changedInstance checks.
                    DraraRoNavigation.DraraRoScreen(
                        viewModel,
                        navController,
                        onBackButtonClick as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val homeState = firstArg as HomeDataUiState
                val homeViewModel = secondArg as HomeViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The content slot gets HomeLambdaBody kind 1 with the same state and view
                    // model.
                    ContentLayout(
                        Dimens.spacingPrimary,
                        Dimens.spacingSecondary,
                        j_2.c(-1038592400, HomeLambdaBody(1, homeState, homeViewModel), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val title = firstArg as String
                val text = secondArg as String
                val composer = composerArg as Composer
                // This branch has no skip check and never reads changedArg, so ShowInfoBlock is
                // called on every invocation.
                ShowInfoBlock(title, text, composer, updateChangedFlags(1))
            }
        }
    }
}
