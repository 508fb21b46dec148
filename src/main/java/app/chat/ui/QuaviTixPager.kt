/*
 * Renders one page of a pager by taking the entry of items at the page index and showing the page
 * composable that matches its type, or nothing for other types. Each page's continue action wraps
 * a PageNextContinuation. On the last page that continuation passes the video status to
 * onVideoStatus. On any other page it scrolls the shared list to the top and animates the pager
 * one page forward. Pages share lazyListState only while they are current, and an effect on each
 * page resets its scrolling and reports page changes.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import app.callbacks3.stringResourcePairs
import app.goals.CbtDetails
import app.goals.PriroVelDetails
import app.goals.PhysicalTherapistIntro
import app.goals.PhysicalTherapistVideo
import app.goals.ProgramDetails
import app.goals.WeeklyGoalDetails
import app.goals.GetStartedDetails
import app.program.wizard.LocalSyraLiaStrings
import app.quavitix.QuaviTixUiState
import app.navigation2.ZeroArgAction
import app.form.WorkerSafeFunction
import app.form.DispatchingAction
import app.game.ui2.ActionThunk
import sessionsetup.OtherCaseFunction
import kotlinx.coroutines.CoroutineScope

class QuaviTixPager(
    private val pagerState: PagerState,
    private val lazyListState: LazyListState,
    private val items: List<Any>,
    private val onVideoStatus: (VideoPlayedStatus) -> Unit,
    private val scope: CoroutineScope,
    private val onPageChanged: (Int) -> Unit,
    private val wizardState: QuaviTixUiState,
    private val onFinish: () -> Unit,
    private val onVideoClick: (Int) -> Unit,
    private val onVideoFinished: () -> Unit
) : @Composable (PagerScope.(Int) -> Unit) {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // Reading currentPage here makes the page recompose when the pager settles on a new page,
        // which changes which page owns the shared list state.
        val currentPage = pagerState.currentPage
        // Only the current page uses the shared list state; other pages keep their own
        val pageListState = if (page == currentPage) lazyListState else rememberLazyListState()

        // True only for the final entry; with five items it holds for page 4. It decides whether
        // the continuation forwards the video status or advances the pager.
        val isPagerZeroIndex = page == items.lastIndex
        val isCurrentPage = page == currentPage
        val isDptGo = wizardState.unit == MemberUnitType.DPT_GO
        // A change to any key builds a new continuation, and the wrappers below, which are keyed
        // on it, are then rebuilt too; otherwise the same instance survives recomposition.
        val changeToNextPage = remember(isPagerZeroIndex, onVideoStatus, scope, lazyListState, pagerState) {
            PageNextContinuation(isPagerZeroIndex, onVideoStatus, scope, lazyListState, pagerState)
        }
        // On page change, bring the page's list back to the top and report the new page
        LaunchedEffect(pagerState.currentPage) {
            // The check skips the scroll when the list is already at the top.
            if (pageListState.canScrollBackward) {
                pageListState.scrollToItem(0, 0)
            }
            // Every page that is composed when currentPage changes runs this effect, so
            // onPageChanged can receive the same index more than once.
            onPageChanged(pagerState.currentPage)
        }

        // page must lie within items, or the index access throws; item types not listed here fall
        // to the else branch and draw nothing.
        when (val item = items[page]) {
            is PhysicalTherapistIntro -> {
                val title = item.title
                val therapistName = wizardState.therapistName
                val onNext = remember(changeToNextPage) { IntroContinueAction(changeToNextPage, 0) }
                PhysicalTherapistIntroPage(title, therapistName, onNext, isPagerZeroIndex)
            }

            is ProgramDetails -> {
                val phases = item.phases
                val title = item.title
                val stringPairs = stringResourcePairs(LocalSyraLiaStrings.current)
                val showProgramPhases = wizardState.showProgramPhases
                // True when any entry in the whole list, not just this page, is a
                // StreaksActivation.
                val hasStreaks = items.filterIsInstance<StreaksActivation>().isNotEmpty()
                val onNext = remember(changeToNextPage) { ProgramDetailsContinueAction(changeToNextPage, 0) }
                ProgramDetailsPage(
                    pageListState,
                    title,
                    phases,
                    stringPairs,
                    isPagerZeroIndex,
                    isCurrentPage,
                    isDptGo,
                    showProgramPhases,
                    hasStreaks,
                    onNext
                )
            }

            is PriroVelDetails -> {
                val title = item.title
                val goals = item.goals
                val onNext = remember(changeToNextPage) { ZeroArgAction(changeToNextPage, 3) }
                PriroVelPage(pageListState, title, goals, isPagerZeroIndex, onNext, isDptGo)
            }

            is WeeklyGoalDetails -> {
                val title = item.title
                // A missing weekly goal falls back to 4.
                val weeklyGoal = item.weeklyGoal ?: 4
                val onNext = remember(changeToNextPage) { WorkerSafeFunction(changeToNextPage, 2) }
                WeeklyGoalPage(
                    pageListState,
                    title,
                    weeklyGoal,
                    isPagerZeroIndex,
                    isCurrentPage,
                    onFinish,
                    onNext,
                    isDptGo
                )
            }

            is GetStartedDetails -> {
                val title = item.title
                val onNext = remember(changeToNextPage) { GetStartedContinueAction(changeToNextPage, 0) }
                GetStartedPage(onNext, title, isPagerZeroIndex, isCurrentPage)
            }

            is CbtDetails -> {
                val title = item.title
                // Falls back to 8 sessions when either the program or its session count is null.
                val sessionCount = item.program?.sessionCount ?: 8
                val onNext = remember(changeToNextPage) { ActionThunk(changeToNextPage, 1) }
                CbtPage(pageListState, title, sessionCount, isCurrentPage, isPagerZeroIndex, onNext)
            }

            is StreaksActivation -> {
                val title = item.title
                // Null body and footer become empty strings here, so the step never receives null
                // for them from this pager.
                val body = item.body ?: ""
                val subtitle = item.subtitle
                val footer = item.footer ?: ""
                val countdownState = wizardState.countdownState
                val type = item.type
                // The step is shown as active only for the BLOOM unit.
                val isBloom = wizardState.unit == MemberUnitType.BLOOM
                val onNext = remember(changeToNextPage) { DispatchingAction(changeToNextPage, 1) }
                StreaksActivationStep(
                    lazyListState = pageListState,
                    title = title,
                    body = body,
                    subtitle = subtitle,
                    footer = footer,
                    countdownState = countdownState,
                    type = type,
                    isActive = isBloom,
                    isVisible = isPagerZeroIndex,
                    onNextButtonClick = onNext
                )
            }

            is PhysicalTherapistVideo -> {
                val videoUrl = item.videoUrl
                val onVideoStart = remember(onVideoClick) { VideoClickAction(onVideoClick, 0) }
                // Keyed on all three callbacks, so a change in any of them builds a new completion
                // action.
                val onVideoCompleted = remember(onVideoFinished, changeToNextPage, onVideoClick) {
                    VideoCompletedAction(onVideoFinished, changeToNextPage, onVideoClick, 0)
                }
                val onVideoStop = remember(onVideoClick) { OtherCaseFunction(onVideoClick, 1) }
                PhysicalTherapistVideoPage(null, videoUrl, isCurrentPage, onVideoStart, onVideoCompleted, onVideoStop)
            }

            else -> Unit
        }
    }
}
