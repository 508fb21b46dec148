/*
 * Runs two backend fetches side by side in the caller's scope, then copies parts of the dashboard
 * sections into the member preferences and queues a navigation operation on the caller's list.
 * Nothing is written until both results are in, and a failed or empty sections result leaves the
 * preferences as they were. The activation journey result is returned as received, whether or not
 * it succeeded.
 */
package dashboard.pendingoperation

import com.talratix.guarda.dashboard.home.logic.sections.toAssessmentSession
import app.journey.ActivationJourney
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mappers.toJson
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.result.Result2 as Result
import app.result.ResultEmpty
import app.sections.HomeSectionsResult
import strings.base64Encode
import strings.encodePercentSafe

/**
 * Fetches backend dashboard data (Get Started + Activation Journey) concurrently,
 * stores some of its fields in the member preferences, and queues a
 * navigation operation when the activation journey was fetched successfully.
 */
internal class PendingOperationsCollector(
    private val manager: PendingOperationsDeps,
    private val operations: MutableList<PendingOperation>,
) {

    /**
     * Appends to the shared operations list that the caller owns and later reads, so the caller
     * should not read it until this returns.
     */
    suspend fun collect(scope: CoroutineScope): Result<ActivationJourney> {
        // Both fetches start before either is awaited, so the two backend calls overlap rather
        // than run one after the other.
        val getStartedResult = scope.async { fetchGetStartedData() }
        val activationResult = scope.async { fetchActivationJourney() }

        val getStarted = getStartedResult.await()
        val activationJourney = activationResult.await()

        val prefs = manager.dashboardState

        if (getStarted is Result.Success) {
            val data = getStarted.data

            when (val cvSession = data.cvSession) {
                is Result.Success -> {
                    val session = cvSession.data
                    // A null session leaves the stored value untouched, while a session of any
                    // other type clears the stored value to an empty string.
                    if (session != null) {
                        prefs.assessmentSession =
                            if (session.sessionType == "default_session") {
                                // The session is mapped, encoded as JSON and then Base64-encoded
                                // into a single string.
                                Json.encodeToString(session.toAssessmentSession()).base64Encode()
                            } else ""
                    }
                }
                is ResultEmpty -> Unit
                is Result.ErrorResult -> Unit
                is Result.Loading -> Unit
            }

            when (val getStartedSection = data.getStarted) {
                is Result.Success -> {
                    val section = getStartedSection.data
                    if (section != null) {
                        val ptInfo = section.ptInfo
                        // When ptInfo is null, each of the three preferences is set to an empty
                        // string rather than left unchanged.
                        prefs.appRateLastRequestDate = ptInfo?.firstName ?: ""
                        prefs.hasCheckedReminderBadgeAssignment = ptInfo?.lastName ?: ""
                        prefs.sessionDetailsInformationCard = ptInfo?.imageUrl ?: ""
                    }
                }
                is ResultEmpty -> Unit
                is Result.ErrorResult -> Unit
                is Result.Loading -> Unit
            }
        }

        if (activationJourney is Result.Success) {
            val journey = activationJourney.data
            // The journey's JSON is percent-encoded and passed as the only path argument, and the
            // operation is queued with priority 5.
            operations.add(
                PendingOperation.NavigateToDirection(
                    NavDirection.Destination(
                        // destination id
                        2131960149,
                        listOf(journey.toJson().encodePercentSafe()),
                        replace = true,
                        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        flags = 603979776,
                        transition = PageTransition.Default,
                    ),
                    priority = 5,
                )
            )
        }

        return activationJourney
    }

    private suspend fun fetchActivationJourney(): Result<ActivationJourney> =
        manager.activationJourneyFetcher.fetchResult()

    /**
     * Requests only the two sections, by key, that are read above.
     */
    private suspend fun fetchGetStartedData(): Result<HomeSectionsResult> =
        manager.getStartedRepository
            .execute(listOf("get_started", "cv_session"))
}
