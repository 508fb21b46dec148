/*
 * Renders the session details page from the shared view-model state and lets a slot object fill in
 * its parts. The outer composable shows one of three views inside pull-to-refresh, which calls
 * back into the view model: a loader, a full-page error card, or a column built from the slots'
 * header, list and bottom content. The slot implementation here draws a carousel of session dates
 * that forwards taps to the view model. It also draws a list that shows either an upcoming
 * session's exercise sets or a past session's results.
 */
package app.session.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.components4.PullRefreshBox as SwipeRefresh
import com.talratix.guarda.R
import app.ui.feedback.FeedbackCard
import app.content.LoadingScreen
import modifiers.screenContainer
import app.compose.screen.ThemeLocals.LocalAppColors
import app.topnav.measureTopBarPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.compose.screen.ThemeLocals.LocalTypography
import exercise.results.SessionInfo
import app.session.ui2.SessionDateCard
import app.session.ui2.SessionPickerLazyRow
import app.session.ui2.drawSessionHeader
import app.session.ui2.ExerciseSetsList
import app.ui.components4.BoxLoader
import app.ui.dimens11.Dimens

@Composable
@Suppress("FunctionNaming")
fun SessionDetailsList(
    viewModel: SessionDetailsBaseViewModel,
    lazyListState: LazyListState,
    onHeaderSessionSelected: () -> Unit,
) {
    Box(modifier = Modifier.screenContainer()) {
        val state = viewModel.state.value

        SwipeRefresh(
            refreshing = state.isRefreshing,
            onRefresh = { viewModel.onRefresh() },
        ) {
            val uiContent = state.sessionDetailsUiContent

            // Loading is checked before the error, so a load in progress hides an earlier error.
            if (state.isLoading) {
                LoadingScreen()
            } else if (state.isError) {
                // This card is given no primary action, so the way out is the pull-to-refresh
                // around it.
                FeedbackCard(
                    title = stringResource(R.string.sessions_unexpected_error_title),
                    message = stringResource(R.string.sessions_unexpected_error_description),
                    subtitle = null,
                    messageStyle = LocalTypography.current.body,
                    primaryButtonOnClick = null,
                    backgroundColor = LocalAppColors.current.surface,
                )
            } else {
                // With no slot object set, every slot call is skipped and the column holds at most
                // the details error card.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The padding is only measured when a header is shown
                    uiContent?.HeaderContent(
                        state = state,
                        viewModel = viewModel,
                        headerPaddingPx = measureTopBarPadding(lazyListState = lazyListState).value,
                        onHeaderSessionSelected = onHeaderSessionSelected,
                    )

                    // Only a details error replaces the list, while the header and bottom slots
                    // still draw, so another session can still be picked from the carousel.
                    if (state.isErrorOnSessionDetails) {
                        FeedbackCard(
                            title = stringResource(R.string.sessions_unexpected_error_title),
                            message = stringResource(R.string.sessions_unexpected_error_description),
                            subtitle = null,
                    messageStyle = LocalTypography.current.body,
                    primaryButtonOnClick = null,
                    backgroundColor = LocalAppColors.current.surface,
                        )
                    } else {
                        uiContent?.ListContent(
                            viewModel = viewModel,
                            lazyListState = lazyListState,
                        )
                    }

                    uiContent?.BottomContent(viewModel)
                }
            }
        }
    }
}

/**
 * Slot implementations for Session Details
 */
class SessionDetailsScreen : SessionDetailsSlots {

   //Session
   @Composable
   override fun HeaderContent(
      state: SessionDetailsUiState,
      viewModel: SessionDetailsBaseViewModel,
      headerPaddingPx: Float,
      onHeaderSessionSelected: () -> Unit) {
      val sessions = state.sessionInfoList

      // Recomputed only when the list or the selected session changes; -1 when no session is selected.
      val initialPage = remember(sessions, state.selectedSessionId) {
         // For example, with session ids a, b and c and b selected, the picker starts at index 1.
         sessions.indexOfLast { it.id == state.selectedSessionId }
      }
      // Keyed on the whole state, so the lambda is rebuilt whenever a new, unequal state copy
      // arrives, not only when the selection changes.
      val onSessionSelected = remember(state, viewModel) {
         { sessionInfo: SessionInfo -> viewModel.onSessionInfoSelected(sessionInfo) }
      }
      BoxLoader(
         modifier = Modifier.padding(top = headerPaddingPx.dp),
         elevation = 0.dp,
         backgroundColor = LocalAppColors.current.background
      ) {
      SessionPickerLazyRow(
         selected = state.isLoading,
         sessionsList = sessions,
         index = initialPage
      ) {
         itemsIndexed(state.sessionInfoList) { index, session ->
            // Position counted from the end of the list
            val reversedIndex = state.sessionInfoList.lastIndex - index
            // With five sessions, the first item gets reversed index 4 and the last gets 0. Each
            // tap first tells the view model about the selection, then runs the screen's own
            // callback.
            SessionDateCard(
               index = reversedIndex,
               sessionData = session,
               title = stringResource(R.string.resume_details_session_contentDescription, session.sessionNumber),
               subtitle = session.date,
               selected = session.id == state.selectedSessionId,
               onClick = { sessionInfo: SessionInfo ->
                  onSessionSelected(sessionInfo)
                  onHeaderSessionSelected()
               }
            )
         }
      }
      }
   }

   /**
    * Chooses between the upcoming-session layout and the past-session list by the state's upcoming
    * flag.
    */
   @Composable
   override fun ListContent(
      viewModel: SessionDetailsBaseViewModel,
      lazyListState: LazyListState
   ) {
      // The selected session's details: the share of its exercises done, as done over prescribed.
      val session = viewModel.state.value.session
      val uiState = viewModel.state.value
      // The upcoming layout (the other units' upcoming PT session) is the first commit's ExerciseSetsList (the slots'
      // Scaffolds): its goal, time and exercises' count, then each exercise with its sets. Its header, the Go start
      // (onStartGoSession), stands nowhere, so nothing is handed to start it.
      if (uiState.isUpcomingSession) {
         // Here showHeader is always true, and the skeleton shows while either a load or a refresh
         // runs. The expand callback only reaches a SwordSessionDetailsViewModel, because with any
         // other view model the safe cast gives null and nothing happens.
         ExerciseSetsList(
            showSkeleton = uiState.isLoading || uiState.isRefreshing,
            contentPadding = SessionDetailsContentPadding,
            details = uiState.upcomingSessionDetails,
            onExerciseSetExpand = { (viewModel as? SwordSessionDetailsViewModel)?.trackExpandSeries() },
            lazyListState = lazyListState,
            showHeader = uiState.isUpcomingSession,
            onStartGoSessionClick = {}
         )
      } else {
         // Until a session is loaded, this column has no items.
         LazyColumn(
            state = lazyListState,
            contentPadding = SessionDetailsContentPadding,
            verticalArrangement = Arrangement.spacedBy(Dimens.listSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
         ) {
            if (session != null) {
               item {
                  // The other units' sessions (no session type: SwordSessionDetailsViewModel) count the exercises
                  // performed of the session's total.
                  if (session.sessionType == null) {
                     drawSessionHeader(session.exercisesPercentage, session.exercisesPerformed, session.totalExercises, null)
                  } else {
                     // Typed sessions pass their performance, executed and prescribed counts and
                     // the type itself to the header.
                     drawSessionHeader(session.performance, session.executedExercises, session.prescribedExercises, session.sessionType)
                  }
               }
               // The other units' results shared with the care team in the chat.
               if (session.sessionType == null) {
                  item {
                     // The click only acts on a SwordSessionDetailsViewModel, and with any other
                     // view model the cast gives null and the tap does nothing.
                     TextButton(onClick = { (viewModel as? SwordSessionDetailsViewModel)?.shareSessionResults() }) {
                        Text(stringResource(R.string.share_exercise_title))
                     }
                  }
               }
            }
         }
      }
   }
}
