package app.session.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.components4.SwipeRefresh
import com.talratix.guarda.R
import feedback.FeedbackCard
import app.content.LoadingScreen
import modifiers.screenContainer
import app.compose.screen.ThemeLocals.LocalAppColors
import topbar.measureTopBarPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import app.R
import app.dialog.BottomSheet
import exercise.results.ExerciseResultsSet
import exercise.results.SessionDetails
import exercise.results.SessionInfo
import app.session.ui2.Scaffolds
import app.session.ui2.SessionDateCard
import app.session.ui2.SessionPickerLazyRow
import app.ui.components4.BoxLoader
import app.ui.dimens11.Dimens
import app.ui.modal.showDefaultModal
import app.ui.modal.showSecondaryModal
import app.ui.share.ShareExerciseDialog
import app.ui.share.ShareSessionDialog

@Composable
@Suppress("FunctionNaming")
fun SessionDetailsList(
    viewModel: SessionDetailsBaseViewModel,
    lazyListState: LazyListState,
    onHeaderSessionSelected: () -> Unit,
) {
    Box(modifier = Modifier.screenContainer()) {
        val state = viewModel.state.value

        // Pull to refresh wraps every state, so a refresh is possible from the loading and full
        // error views as well.
        SwipeRefresh(
            refreshing = state.isRefreshing,
            onRefresh = { viewModel.onRefresh() },
        ) {
            // When this is null, no header, list or bottom slot is drawn, though a details error
            // card can still show.
            val uiContent = state.sessionDetailsUiContent

            // Whole-screen loading and error take precedence over the header and list.
            if (state.isLoading) {
                LoadingScreen()
            } else if (state.isError) {
                FeedbackCard(
                    title = stringResource(R.string.sessions_unexpected_error_title),
                    message = stringResource(R.string.sessions_unexpected_error_description),
                    backgroundColor = LocalAppColors.current.surface,
                )
            } else {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The padding is only measured when a header is shown
                    uiContent?.HeaderContent(
                        state = state,
                        viewModel = viewModel,
                        headerPaddingPx = measureTopBarPadding(lazyListState = lazyListState),
                        onHeaderSessionSelected = onHeaderSessionSelected,
                    )

                    // A details error replaces only the list, so the header stays and another
                    // session can still be chosen.
                    if (state.isErrorOnSessionDetails) {
                        FeedbackCard(
                            title = stringResource(R.string.sessions_unexpected_error_title),
                            message = stringResource(R.string.sessions_unexpected_error_description),
                            backgroundColor = LocalAppColors.current.surface,
                        )
                    } else {
                        uiContent?.ListContent(
                            viewModel = viewModel,
                            lazyListState = lazyListState,
                        )
                    }

                    // The bottom slot is drawn whether or not the details failed.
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
      topPadding: Float,
      onHeaderSessionSelected: () -> Unit) {
      val sessionNumber = state.sessionNumber
      val sessions = state.sessionInfoList

      // Recomputed only when the list or the selected number changes. Either branch can give -1:
      // lastIndex of an empty list, or indexOfLast when no session has the selected number.
      val initialPage = remember(sessions, sessionNumber) {
         if (state.selectLastSession)
            sessions.lastIndex
         else
            sessions.indexOfLast { it.sessionNumber == sessionNumber }
      }
      // Keyed on the whole state, so a new lambda is built whenever any state field changes, not
      // only on a session change.
      val onSessionSelected = remember(state, viewModel) {
         { sessionInfo: SessionInfo -> viewModel.onSessionInfoSelected(sessionInfo) }
      }
      BoxLoader(
         topPadding = topPadding,
         backgroundColor = LocalAppColors.current.background
      ) {
      // Page order comes from reversedIndex below, not from the item's position in the list.
      SessionPickerLazyRow(
         initialPage = initialPage,
         viewModel = viewModel
      ) {
         itemsIndexed(state.sessionInfoList) { index, session ->
            // Position counted from the end of the list
            val reversedIndex = state.sessionInfoList.lastIndex - index
            SessionDateCard(
               currentPage = reversedIndex,
               sessionInfo = session,
               date = session.date,
               contentDescription = stringResource(R.string.resume_details_session_contentDescription, session.sessionNumber),
               isSelected = session.sessionNumber == state.sessionNumber,
               onSelectorClick = { sessionInfo: SessionInfo ->
                  onSessionSelected(sessionInfo)
                  onHeaderSessionSelected()
               }
            )
         }
      }
      }
   }

   @Composable
   override fun BottomContent(
      viewModel: SessionDetailsBaseViewModel,
   ) {
      // Both share dialogs are composed on every pass; whether each one shows depends on the modal
      // state its view model supplies.
      renderSessionShareDialog(viewModel)
      renderExerciseShareDialog(viewModel)
   }

   @Composable
   override fun NavigationContent(
      navController: i5.J_2,
      viewModel: SessionDetailsBaseViewModel,
   ) {
      // uiState is read during composition, so the sheet's visibility follows
      // isBottomSheetVisible, and dismissing only notifies the view model.
      val uiState = viewModel.uiState.value
      BottomSheet(
         isVisible = uiState.isBottomSheetVisible,
         onDismissRequest = { viewModel.onExerciseSeeMoreDismissed() }
      ) {
         ExerciseSeeMoreContent(
            viewModel = viewModel,
         )
      }
   }

   @Composable
   override fun ListContent(
      viewModel: SessionDetailsBaseViewModel,
      lazyListState: LazyListState
   ) {
      //Get UI state
      val uiStateHolder = viewModel.uiState

      val uiState2 = uiStateHolder.value
      // A pull-to-refresh shows the same header loader as the first load.
      val shouldShowHeaderLoading =
         uiState2.isLoading || (uiState2.isRefreshing)
      // hideOpenExerciseIcon takes precedence: while it is true, the card stays hidden whatever
      // showInformationCard says.
      val shouldShowInformationCard =
         if (uiState2.hideOpenExerciseIcon) false else uiState2.showInformationCard
      val shouldShowShareButton = !uiState2.isShareDisabled
      // When sharing is disabled this is null, and renderSessionCard receives no share handler
      // instead of one that does nothing.
      val onClickShare = viewModel::onShareSessionClick.takeIf { shouldShowShareButton }

      val uiState3 = uiStateHolder.value
      // The upcoming layout uses Scaffolds; every other layout renders the session card list. Both
      // receive the same lazyListState.
      if (uiState3.isUpcomingLayout)
         Scaffolds(
            isLoadingSessionDetails = shouldShowHeaderLoading,
            sessionDetailsPadding = SessionDetailsContentPadding,
            isLoadingExercisesState = uiState3.exercisesState,
            trackSessionDetailsExpandSerie = viewModel::trackSessionDetailsExpandSerie,
            lazyListState = lazyListState,
            isUpcomingSession = uiState3.isUpcomingSession,
            onStartCvSession = viewModel::onStartGoSession
         )
      else {
         // Same state object as uiState3.
         val upcoming = uiState3
         renderSessionCard(
            shouldShowHeaderLoading,
            upcoming.sessionDetails,
            upcoming.hideOpenExerciseIcon,
            upcoming.isCvSession,
            upcoming.isUpcomingSessionEnabled,
            shouldShowInformationCard,
            viewModel::onClickToCloseInformationCard,
            onClickShare,
            viewModel::trackSessionDetailsExpandSerie,
            viewModel::onExerciseSeeMoreClick,
            { it, it2 ->
               viewModel.onSelectExercise(
                  it,
                  it2
               )
            },
            lazyListState,
            upcoming.isUpcomingSession,
            upcoming.hasNoSessionNumber,
            viewModel::onStartGoSessionLastSession
         )
      }
   }

   //Dialogs
   @Composable
   private fun renderExerciseShareDialog(
      viewModel: SessionDetailsBaseViewModel
   ) {
      val modalComponentStateMotion = viewModel.uiEvents
      val snapshot = modalComponentStateMotion

      val onSharePhoto = viewModel::onConfirmShareExercise
      val onDecline = viewModel::onDismissShareExercise
      ShareExerciseDialog(
         modalState = snapshot,
         onPositiveButtonPressed = onSharePhoto,
         onNegativeButtonPressed = onDecline
      )

      viewModel.navigationEvents.showDefaultModal()
   }

   @Composable
   private fun renderSessionShareDialog(
      viewModel: SessionDetailsBaseViewModel
   ) {
      val modalComponentStateMotion = viewModel.sessionShareEvents
      val snapshot = modalComponentStateMotion

      val onSharePhoto = viewModel::onConfirmShareSession
      val onDecline = viewModel::onDismissShareSession
      ShareSessionDialog(
         modalState = snapshot,
         onPositiveButtonPressed = onSharePhoto,
         onNegativeButtonPressed = onDecline
      )

      viewModel.sessionNavigationEvents.showSecondaryModal()
   }

   //Content
   @Composable
   private fun renderSessionCard(
      isLoading: Boolean,
      sessionDetails: SessionDetails?,
      hideOpenExerciseIcon: Boolean,
      isCvSession: Boolean,
      isUpcomingSessionEnabled: Boolean,
      shouldShowInformationCard: Boolean,
      onClickClose: () -> Unit,
      onShareClick: (() -> Unit)?,
      trackSessionDetailsExpandSerie: () -> Unit,
      onSeeMoreClick: () -> Unit,
      onSelectExercise: (ExerciseResultsSet, Int) -> Unit,
      lazyListState: LazyListState,
      isUpcomingSession: Boolean,
      hasNoSessionNumber: Boolean,
      onStartGoSessionLastSession: () -> Unit
   ) {
      // The caller supplies the list state, so scroll position is kept between recompositions of
      // this list.
      LazyColumn(
         state = lazyListState,
         contentPadding = SessionDetailsContentPadding,
         verticalArrangement = Arrangement.spacedBy(Dimens.listSpacing)
      ) {
         sessionDetailsContent(
            isLoading = isLoading,
            sessionDetails = sessionDetails,
            hideOpenExerciseIcon = hideOpenExerciseIcon,
            isCvSession = isCvSession,
            isUpcomingSessionEnabled = isUpcomingSessionEnabled,
            shouldShowInformationCard = shouldShowInformationCard,
            onClickClose = onClickClose,
            onShareClick = onShareClick,
            trackSessionDetailsExpandSerie = trackSessionDetailsExpandSerie,
            onSeeMoreClick = onSeeMoreClick,
            onSelectExercise = onSelectExercise,
            isUpcomingSession = isUpcomingSession,
            hasNoSessionNumber = hasNoSessionNumber,
            onStartGoSessionLastSession = onStartGoSessionLastSession
         )
      }
   }
}
