/*
 * Fetches program info from the backend and stores the returned member context and session history
 * locally. invoke does nothing unless the feature toggle is on. Otherwise it launches on the
 * injected scope and switches to the IO dispatcher. There it reads stored sessions and the current
 * app language, sends them in a ProgramInfoRequestCoroutine, and passes a successful response to
 * saveResults. invoke returns at once without waiting for that work.
 */
package program.info

import academy.ServiceCodeEndpoint
import app.ext.mapSuccessSuspend
import app.ext.toJson
import app.ext.toResult
import app.flags.FeatureToggles
import app.preferences2.MemberPreferences
import com.talratix.guarda.storage.database.tables.movesessionhistory.SessionHistoryEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mibero.MibeRoInfoResponse
import mibero.ProgramInfoRequestCoroutine
import sessionhistory.SessionHistoryDao

class LoadProgramInfoUseCase(
    private val api: ServiceCodeEndpoint,
    private val appSharedPreferences: MemberPreferences,
    private val sessionHistoryDao: SessionHistoryDao,
    private val lokiConfigs: FeatureToggles,
    private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
) {

    fun invoke() {
        try {
            if (lokiConfigs.isLokiEnabled()) {
                coroutineScope.launch {
                    withContext(ioDispatcher) {
                        val history = sessionHistoryDao.loadSessionsInTransaction()
                        val lang = appSharedPreferences.currentAppLanguage
                        // The request carries the full stored history loaded in a transaction just
                        // above.
                        val response = api.apiCall { ProgramInfoRequestCoroutine(api, lang, history) }
                        response
                            .toResult()
                            .mapSuccessSuspend(::saveResults)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun saveResults(response: MibeRoInfoResponse) {
        // A missing memberContext stores an empty string, replacing any earlier saved context.
        appSharedPreferences.moveMemberContext = response.memberContext?.toJson() ?: ""
        response.sessionHistory
            ?.map {
                // Copies each response entry field by field. Only time gets a default, an empty
                // string when null.
                SessionHistoryEntity(
                    createdAt = it.createdAt,
                    id = it.id,
                    memberProductId = it.memberProductId,
                    movementScore = it.movementScore,
                    painScore = it.painScore,
                    preScore = it.preScore,
                    postScore = it.postScore,
                    sessionDuration = it.sessionDuration,
                    time = it.time ?: "",
                    sessionLevel = it.sessionLevel,
                    mobilityScore = it.mobilityScore,
                    stabilityScore = it.stabilityScore,
                    muscleScore = it.muscleScore,
                    energyScore = it.energyScore,
                    sessionId = it.sessionId,
                    programId = it.programId,
                )
            }.let {
                // A null sessionHistory still calls insertSessions, with an empty list.
                sessionHistoryDao.insertSessions(it ?: emptyList())
            }
    }
}
