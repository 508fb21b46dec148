/*
 * Adds the rows of the session details lazy list in a fixed order: an item that closes the
 * information card, an item built from isError, the session card, an item built from
 * onSwordChatClick, the exercise list header, and finally either the error item or the exercise
 * set items. It is applied as a function to the list scope. Each row wraps its content object in a
 * ComposableLambda and is added either directly with FlagDto.item or through app.pair.itemIfAny,
 * which takes a condition.
 */
package app.session.ui3

import app.composable.ComposableLambda
import app.exerciselist.ExerciseListComponent
import app.infocard.CloseInformationCardLambda
import app.lazylist.FlagDto
import app.session.ui2.ExerciseListHeader
import app.session.ui2.ExerciseSetItems
import app.session.ui2.PreviewComposablesB
import app.session.ui2.SessionCardItem
import app.loki.ui2.BooleanUtils
import app.login.state.PainDescriptionItemLambda
import exercise.results.ExerciseResultsSet
import exercise.results.SessionDetails

/** Content of the session details lazy column. */
internal class SessionDetailsLazyColumnContent(
    private val isLoading: Boolean,
    private val onCloseInformationCard: () -> Unit,
    private val isUpcomingSession: Boolean,
    private val session: SessionDetails?,
    private val isError: Boolean,
    private val isBririRoAvailable: Boolean,
    private val isCvSession: Boolean,
    private val isUpcomingSessionDetailsEnabled: Boolean,
    private val onSessionDetailsClick: () -> Unit,
    private val isSessionDetailsInformationCardVisible: Boolean,
    private val onExerciseSetExpand: () -> Unit,
    private val onExerciseSeeMoreDismiss: () -> Unit,
    private val onSelectExerciseSet: (ExerciseResultsSet, Int) -> Unit,
    private val onSwordChatClick: () -> Unit,
) : Function1<FlagDto, Unit> {
    override fun invoke(scope: FlagDto) {
        val targetComposable = CloseInformationCardLambda(onCloseInformationCard, isLoading)
        // The condition passed here is !isUpcomingSession, so an upcoming session leaves out the
        // information card close item.
        app.pair.itemIfAny(scope, !isUpcomingSession, false, ComposableLambda(-1895257667, targetComposable, true), 6)
        // The session is null until details load, or when loading fails. Every field below is read
        // with ?. so that a null session gives null values to the row content instead of throwing.
        val sessionResult = session
        val result = sessionResult?.result
        val durationInSeconds = sessionResult?.durationInSeconds
        // Each count is wrapped in ExerciseResultsSection even when it is null.
        val exerciseTotalCount = ExerciseListComponent.ExerciseResultsSection(sessionResult?.totalExercises)
        val exerciseCompletedCount = ExerciseListComponent.ExerciseResultsSection(sessionResult?.exercisesPerformed)
        val exerciseAchievedPercentage = ExerciseListComponent.ExerciseResultsSection(sessionResult?.exercisesPercentage)
        // Turns the nullable trial flag into a plain Boolean through BooleanUtils.orFalse, so the
        // card never receives null.
        val isTrialSession = BooleanUtils.orFalse(sessionResult?.isTrialSession)
        val targetComposable2 = PainDescriptionItemLambda(isError, 1)
        val composableLambda2 = ComposableLambda(1355121748, targetComposable2, true)
        FlagDto.item(scope, null, composableLambda2, 3)
        val targetComposable3 = SessionCardItem(
            isSessionDetailsUiDisabled = isError,
            result = result,
            isSessionDateVisible = isUpcomingSessionDetailsEnabled,
            durationInSeconds = durationInSeconds,
            exerciseTotalCount = exerciseTotalCount,
            exerciseCompletedCount = exerciseCompletedCount,
            exerciseAchievedPercentage = exerciseAchievedPercentage,
            isBririRoAvailable = isBririRoAvailable,
            isCvSession = isCvSession,
            isUpcomingSession = isUpcomingSession,
            isTrialSession = isTrialSession,
            onTap = onSessionDetailsClick,
        )
        val composableLambda3 = ComposableLambda(-1299332483, targetComposable3, true)
        FlagDto.item(scope, null, composableLambda3, 3)
        // The card shows only when all three checks pass. For example, a visible information card
        // on an upcoming session gives false, because !isUpcomingSession fails.
        val showInfoCard = isSessionDetailsInformationCardVisible && !isUpcomingSession && !BooleanUtils.orFalse(sessionResult?.isTrialSession)
        val targetComposable4 = Sessions(onSwordChatClick, isError)
        val composableLambda4 = ComposableLambda(-1696645539, targetComposable4, true)
        app.pair.itemIfAny(scope, showInfoCard, isError, composableLambda4, 4)
        // A null session or a null list both become an empty list, so the rows below never need
        // their own null checks.
        val exerciseResultsSets = sessionResult?.exerciseResultsSetList ?: emptyList()
        val handleExerciseSetExpand = onExerciseSetExpand
        val onExerciseSelect = onSelectExerciseSet
        // The header is added only when there is at least one exercise set.
        val headerCondition = exerciseResultsSets.isEmpty() == false
        val targetComposable5 = ExerciseListHeader(isError)
        val composableLambda5 = ComposableLambda(1358845445, targetComposable5, true)
        app.pair.itemIfAny(scope, headerCondition, false, composableLambda5, 6)
        // On error, one shared errorContent item takes the place of all the exercise set rows.
        if (isError) {
            val content = PreviewComposablesB.errorContent
            FlagDto.item(scope, null, content, 3)
        } else {
            // ExerciseSetItems adds its rows straight into the scope and gets the same visibility
            // flags as the session card, so both parts of the list agree.
            ExerciseSetItems(
                lazyListScope = scope,
                exerciseResultsSets = exerciseResultsSets,
                isSessionDateVisible = isUpcomingSessionDetailsEnabled,
                isBririRoAvailable = isBririRoAvailable,
                isCvSession = isCvSession,
                isUpcomingSession = isUpcomingSession,
                onExerciseSetExpand = handleExerciseSetExpand,
                onExerciseSeeMoreDismiss = onExerciseSeeMoreDismiss,
                onSelectExerciseSet = onExerciseSelect,
            )
        }
    }
}
