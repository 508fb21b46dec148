/*
 * Emits trainer results into a flow collector. First it emits the trainer read from member
 * preferences, which is null when nothing is stored or the stored value cannot be parsed. Then,
 * unless the coroutine is no longer active, it calls the backend through the use case's source. A
 * successfully mapped trainer is emitted and written back to preferences as JSON. A failed call or
 * mapping ends the job without a second emission, so collectors only receive Success values.
 */
package trainer

import api.ApiResult
import app.ui.helpers.ErrorMapper
import app.enrollment.ServiceCodeSource
import app.ext.getLogger
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.result.ApiResultFallback as ResultFallback
import app.trainer.mapper.toDomainModel
import app.trainer.model.Trainer
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/** Emits the cached trainer first, then the one fetched from the backend, and caches the latter. */
internal class FetchTrainerJob(private val useCase: GetTrainerUseCase) {

    suspend operator fun invoke(flow: FlowCollector<Result2<Trainer?>>) {
        val cachedResult = loadTrainer()

        flow.emit(Result2.Success(cachedResult))

        // Checked after the first emit, so a collector that cancelled on the cached value does not
        // cause a network call.
        if (!coroutineContext.isActive) {
            return
        }

        // backend is typed Any, so this cast throws when the use case was built with the database
        // constructor.
        val trainerRepository = useCase.backend as ServiceCodeSource
        val apiResult = trainerRepository.apiCall { trainerRepository.getTrainer() }

        // A success with a null value, or a mapping exception, becomes the fallback, and API
        // errors go through ErrorMapper.
        val result: Result2<Trainer> = when (apiResult) {
            is ApiResult.Success -> apiResult.value?.let { data ->
                try {
                    Result2.Success(data.toDomainModel())
                } catch (e: Exception) {
                    getLogger().error("failed to map result: $e", throwable = e)
                    ResultFallback
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(apiResult.errorCode, apiResult.errorData)
        }

        if (result !is Result2.Success) {
            return
        }

        val trainer = result.data

        flow.emit(Result2.Success(trainer))

        val appSharedPreferences = useCase.store as MemberPreferences
        appSharedPreferences.trainerJson = Gson().toJson(trainer)

        // The stored trainer picture is updated only when a photo is present. Otherwise the
        // previous value stays.
        trainer.photo?.let {
            appSharedPreferences.therapistProfilePicture = it
        }
    }

    private fun loadTrainer(): Trainer? {
        return try {
            val json = (useCase.store as MemberPreferences).trainerJson
            Gson().fromJson(json, Trainer::class.java)
        } catch (e: Exception) {
            // Any read or parse failure yields null, so a corrupt cache only means there is no
            // cached trainer.
            null
        }
    }
}
