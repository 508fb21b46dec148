/*
 * Returns the available pickup states, taking them from the PickupStateList when present and
 * otherwise fetching availability and storing the states there. Later calls then skip the network.
 */
package app.schedule.pickup2

import app.ext.getLogger
import app.logging.error
import app.pickup.PickupAvailability
import app.pickup.PickupStateList
import app.result.ApiResultFallback
import app.result.Result2
import app.result.Result2.ErrorResult
import app.result.Result2.Loading
import app.result.Result2.Success

suspend fun getSchedulePickupCache(
    dependency: PickupStateList,
    secondDependency: GetPickupAvailabilityUseCase,
): Result2<*> {
    // On a cache hit the states are returned without any fetch.
    val pickupStateListPickupResultCachedState = dependency.states
    if (pickupStateListPickupResultCachedState != null) {
        return Success(pickupStateListPickupResultCachedState)
    }
    val pickupAvailability = secondDependency.fetchAvailability()
    // A failed cast of the data is logged and becomes ApiResultFallback. ErrorResult and Loading
    // pass through unchanged, and the cache stays empty.
    return try {
        when(pickupAvailability) {
            is Success<*> -> {
                val availability = pickupAvailability.data as PickupAvailability
                val states = availability.availableStates
                dependency.states = states

                Success(
                    data = states
                )
            }
            is ErrorResult -> pickupAvailability
            is Loading -> pickupAvailability
        }
    } catch (e: Exception) {
        getLogger().error("failed to map result: ${e.message}")
        ApiResultFallback
    }
}
