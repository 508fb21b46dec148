package app.session2

import app.ext.toEmptyResult
import nps.remote.NpsRemoteDataSource

/**
 * Each method casts source to the one type it needs, so calling a method whose type differs from
 * what was passed throws ClassCastException. The mindfulness entries', pelvic profile's and activity
 * details' jobs that R8 merged into this class stand in MindfulnessRepositoryOtherJobs.
 */
class MindfulnessRepository(val source: Any?) {

    suspend fun requestItems(
        recommendationLevel: Int,
        label: String?,
        description: String?,
        allowsFeedbackUse: Boolean
    ) = (source as NpsRemoteDataSource).let { service ->
        service.apiCall {
            service.npsSubmit(recommendationLevel, label, description, allowsFeedbackUse)
        }.toEmptyResult()
    }
}
