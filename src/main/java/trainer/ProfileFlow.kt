/*
 * Adapts a trainer result flow into a trainer profile flow by wrapping each downstream collector
 * in one that maps each upstream value as it arrives. Success values are copied field by field
 * into a TrainerProfile, and a null trainer stays null. Error and loading results pass through
 * unchanged. Each collect call collects the upstream once more.
 */
package trainer

import app.ext.getLogger
import app.result.ApiResultFallback
import app.result.Result2
import app.trainer.model.Trainer
import app.trainer.model.TrainerProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlow(
    val upstream: Flow<Result2<Trainer?>>
) : Flow<Result2<TrainerProfile?>> {

    override suspend fun collect(collector: FlowCollector<Result2<TrainerProfile?>>) {
        upstream.collect(ProfileCollector(collector))
    }

    private class ProfileCollector(
        private val downstream: FlowCollector<Result2<TrainerProfile?>>
    ) : FlowCollector<Result2<Trainer?>> {

        override suspend fun emit(value: Result2<Trainer?>) {
            // Only the mapping is inside the try, so an exception thrown by downstream.emit is not
            // caught here.
            val mapped: Result2<TrainerProfile?> = try {
                when (value) {
                    is Result2.Success -> Result2.Success(
                        value.data?.let { trainer ->
                            TrainerProfile(
                                id = trainer.id,
                                name = trainer.name,
                                firstName = trainer.firstName,
                                lastName = trainer.lastName,
                                email = trainer.email,
                                photo = trainer.photo
                            )
                        }
                    )
                    is Result2.ErrorResult -> value
                    is Result2.Loading -> value
                }
            } catch (e: Exception) {
                // A mapping failure is logged and replaced by ApiResultFallback, so the
                // upstream collection keeps going instead of failing.
                getLogger().error("failed to map result: ${e.message}")
                ApiResultFallback
            }
            downstream.emit(mapped)
        }
    }
}
