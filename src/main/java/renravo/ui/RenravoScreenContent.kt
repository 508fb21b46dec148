/*
 * Adapts five composable bodies to a single two-argument function object. The three captured
 * values are cast to whatever types the selected case expects. The first call argument is used as
 * the Composer and the second as the changed-flags Int. Cases 0 and 3 compose navigation hosts
 * from a nav controller and a navigation observer, case 1 composes the referral-info host, case 2
 * lays out home content through a remembered lambda, and every other index composes the referral
 * program details. Callers must pair each caseIndex with captured values of matching types, or a
 * cast throws.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package renravo.ui

import app.navigation2.ActionAdapter
import android.content.Context
import androidx.compose.runtime.Composer
import app.hilt.PhoenixChatUiState
import com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity
import com.talratix.guarda.renravo.ui.RenravoActivity
import composition.ComposableLambdaFactory
import dashboard.home.datafactory.HomeDataUiState
import ui.common.PermissionEffects
import enrollment.enrollmentNavigation
import home.ContentLayout
import app.home.viewmodel.HomeViewModel
import i5.J_2
import app.compose.lambdas.FormFieldLambda
import app.navigation18.ActivityNavigationObserver
import reassessmentnav.navScaffold
import referral2.ReferralInformationActionHowTo
import referral2.ReferralInformationActionHowToEligibilityTipsInfo
import referralnav.ReferralInfoNavHost
import referralprogram.ReferralProgramContent
import referral.program.details.ReferralProgramDetailsUiState
import referral.program.details.ReferralProgramDetailsViewModel

// Renders one of several screens' content; caseIndex selects which.
class RenravoScreenContent(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {

    // The last argument is ignored; this constructor always selects case 1.
    constructor(
        navController: J_2,
        navigationObserver: ActivityNavigationObserver,
        referralArgument: String,
        flags: Int,
    ) : this(
        capturedFirst = navController,
        capturedSecond = navigationObserver,
        capturedThird = referralArgument,
        caseIndex = 1,
    )

    /**
     * Copies the captured fields into locals once, then branches on caseIndex. eligibilityTipsInfo
     * is declared here but only the default branch assigns it. A Composer or flags argument of the
     * wrong type throws ClassCastException at its cast.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Unit {
        // Composer.Empty is the sentinel that rememberedValue returns when nothing has been stored
        // yet in a slot, so comparing against it detects first composition.
        val composer = Composer.Empty
        var eligibilityTipsInfo: ReferralInformationActionHowToEligibilityTipsInfo? = null
        val third = this.capturedThird
        val second = this.capturedSecond
        val first = this.capturedFirst
        when (this.caseIndex) {
            0 -> {
                val navController = first as J_2
                val navigationObserver = second as ActivityNavigationObserver
                val viewModel = third as RenravoViewModel
                val currentComposer = p1 as Composer
                val changedFlags = p2 as Int
                val activityStability = RenravoActivity.INITIAL_VALUE
                // The first argument to shouldExecute is true unless the low two flag bits equal
                // 2. For example, flags 2 gives false, while 0, 1 or 3 give true. When
                // shouldExecute returns false, the body is skipped.
                if (currentComposer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val backChanged = currentComposer.changed(viewModel)
                    // The back callback is cached in the composition slot and rebuilt only on
                    // first composition or when viewModel changed. This keeps the same function
                    // reference going to navScaffold across recompositions with the same view
                    // model.
                    var onBack = currentComposer.rememberedValue()
                    if (backChanged || onBack === composer) {
                        val backReference = viewModel::onBackAction
                        currentComposer.updateRememberedValue(backReference)
                        onBack = backReference
                    }
                    val function = onBack as Function0<Unit>
                    val doneChanged = currentComposer.changed(viewModel)
                    var onDoneBack = currentComposer.rememberedValue()
                    // The done-back callback follows the same caching rule in the next slot. The
                    // two rememberedValue reads must keep this order, because slots are read by
                    // position.
                    if (doneChanged || onDoneBack === composer) {
                        val doneBackReference = viewModel::onDoneBackAction
                        currentComposer.updateRememberedValue(doneBackReference)
                        onDoneBack = doneBackReference
                    }
                    navScaffold(
                        navController,
                        navigationObserver,
                        viewModel,
                        function,
                        onDoneBack as Function0<Unit>,
                        currentComposer,
                        0,
                    )
                } else {
                    // Skipping keeps the content this group emitted last time.
                    currentComposer.skipToGroupEnd()
                }
            }

            // There is no shouldExecute check here, so ReferralInfoNavHost is composed on every
            // invocation. The flags argument is cast, but its value is never used.
            1 -> {
                val navController = first as J_2
                val navigationObserver = second as ActivityNavigationObserver
                val referralArgument = third as String
                val currentComposer = p1 as Composer
                (p2 as Int).javaClass
                ReferralInfoNavHost(
                    navController,
                    navigationObserver,
                    referralArgument,
                    currentComposer,
                    PermissionEffects.spreadBits(1),
                )
            }

            2 -> {
                val homeData = first as HomeDataUiState
                val homeViewModel = second as HomeViewModel
                val context = third as Context
                val currentComposer = p1 as Composer
                val changedFlags = p2 as Int
                if (currentComposer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The inner content is a lambda remembered through ComposableLambdaFactory,
                    // wrapping a FormFieldLambda that captures homeData, homeViewModel and context
                    // with index 0.
                    ContentLayout(
                        Dimens.sizeSixteen,
                        0.0f,
                        ComposableLambdaFactory.rememberLambda(
                            1881493830,
                            FormFieldLambda(homeData, homeViewModel, context, 0),
                            currentComposer,
                        ),
                        currentComposer,
                        384,
                        2,
                    )
                } else {
                    currentComposer.skipToGroupEnd()
                }
                return
            }

            3 -> {
                val navController = first as J_2
                val navigationObserver = second as ActivityNavigationObserver
                val activity = third as PhoenixChatActivity
                val currentComposer = p1 as Composer
                val changedFlags = p2 as Int
                val activityStability = PhoenixChatActivity.stable
                if (currentComposer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The start destination is read from the chat view model's current state value
                    // each time this case composes. The cast throws if that state is not a
                    // PhoenixChatUiState.
                    val chatViewModel = activity.viewModel
                    enrollmentNavigation(
                        navController, navigationObserver,
                        (chatViewModel.state.value as PhoenixChatUiState).startDestination,
                        currentComposer,
                        0,
                    )
                } else {
                    currentComposer.skipToGroupEnd()
                }
                return
            }

            else -> {
                // Any caseIndex other than 0 to 3, including negatives, lands here. When howTo is
                // null, title and ctaText become empty strings, steps becomes an empty list and
                // eligibilityTipsInfo stays null, so ReferralProgramContent still gets non-null
                // text and a list.
                val uiState = first as ReferralProgramDetailsUiState
                val howTo = second as ReferralInformationActionHowTo?
                val detailsViewModel = third as ReferralProgramDetailsViewModel
                val currentComposer = p1 as Composer
                val changedFlags = p2 as Int
                if (currentComposer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val isLoading = uiState.isLoading
                    val isSubmitting = uiState.isSubmitting
                    val title = howTo?.title ?: ""
                    val ctaText = howTo?.ctaText ?: ""
                    val steps = howTo?.steps ?: emptyList()
                    if (howTo != null) eligibilityTipsInfo = howTo.eligibilityTipsInfo
                    val viewModelChanged = currentComposer.changed(detailsViewModel)
                    var action = currentComposer.rememberedValue()
                    if (viewModelChanged || action === composer) {
                        // The click action is an ActionAdapter over detailsViewModel with argument
                        // 11. It is remembered like the callbacks in case 0 and rebuilt only when
                        // the view model changes.
                        action = ActionAdapter(detailsViewModel, 11)
                        currentComposer.updateRememberedValue(action)
                    }
                    ReferralProgramContent(
                        isLoading,
                        isSubmitting,
                        title,
                        ctaText,
                        steps,
                        eligibilityTipsInfo,
                        action as Function0<Unit>,
                        currentComposer,
                        0,
                    )
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
        }
    }
}
