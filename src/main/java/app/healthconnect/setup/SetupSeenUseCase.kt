/*
 * Holds two untyped fields whose meaning depends on the constructor used, and each method casts
 * them back to the type it needs. markSetupSeen sets a preference flag and then reports the same
 * fact to the server. The token methods read or edit a StartStopTokens registry under one shared
 * lock. A method works only on an object built by the matching constructor; otherwise its cast
 * throws.
 */
package app.healthconnect.setup

import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import app.ext.toEmptyResult
import app.preferences2.HealthPreferences
import app.result.Result2
import academy.audio.requests.AudioWatchServiceRequest
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId
import app.wearable.healthsetup.HealthSetupApi
import retrofit2.Response

// The two fields take a different role per constructor: the api and its preferences,
// a token registry and the lock guarding it, a pair of values, or two velocity trackers.
class SetupSeenUseCase {
    val dao: Any
    val healthPreferences: Any

    constructor(dao: AudioWatchServiceRequest, healthPreferences: HealthPreferences) {
        this.dao = dao
        this.healthPreferences = healthPreferences
    }

    constructor(primary: Any, secondary: Any) {
        dao = primary
        healthPreferences = secondary
    }

    /**
     * healthPreferences becomes a fresh object that serves only as the lock taken by the four
     * token methods.
     */
    constructor(tokens: StartStopTokens) {
        dao = tokens
        healthPreferences = Any()
    }

    constructor() {
        dao = VelocityTracker1D(false)
        healthPreferences = VelocityTracker1D(false)
    }

    fun contains(id: WorkGenerationalId) = synchronized(healthPreferences) {
        (dao as StartStopTokens).contains(id)
    }

    /**
     * The flag is written before the request, so it stays true even when the call fails;
     * toEmptyResult turns the response into a unit result.
     */
    suspend fun markSetupSeen(): Result2<Unit> {
        (healthPreferences as HealthPreferences).healthConnectionSetupSeen.set(true)
        val api = dao as AudioWatchServiceRequest
        return api.apiCall {
            (api.api as HealthSetupApi).markConnectionSetupViewed() as Response<Any>
        }.toEmptyResult()
    }

    /**
     * Removes the token for id from the registry and returns what remove yields, rather than only
     * looking it up.
     */
    fun findToken(id: WorkGenerationalId) = synchronized(healthPreferences) {
        (dao as StartStopTokens).remove(id)
    }

    fun tokensFor(workSpecId: String) = synchronized(healthPreferences) {
        (dao as StartStopTokens).remove(workSpecId)
    }

    fun resolveToken(id: WorkGenerationalId) = synchronized(healthPreferences) {
        (dao as StartStopTokens).tokenFor(id)
    }
}
