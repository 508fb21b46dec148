package app.healthconnect.setup

import SecondaryValue
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import app.ext.toEmptyResult
import app.preferences2.HealthPreferences
import app.wearable.healthsetup.HealthSetupApi
import obvera.PrimaryValue
import work.unfinished.DismissTutorialRef
import workid.ActivationJourneyViewModel

// The two fields take a different role per constructor: the api and its preferences,
// a token registry and the lock guarding it, a pair of values, or two velocity trackers.
class SetupSeenUseCase {
    /**
     * Typed Any, so each method casts to the type its constructor stored.
     */
    val dao: Any
    val healthPreferences: Any

    constructor(dao: HealthSetupApi, healthPreferences: HealthPreferences) {
        this.dao = dao
        this.healthPreferences = healthPreferences
    }

    constructor(primary: PrimaryValue, secondary: SecondaryValue) {
        dao = primary
        healthPreferences = secondary
    }

    /**
     * A fresh Any() becomes the lock every token lookup below synchronizes on.
     */
    constructor(tokens: DismissTutorialRef) {
        dao = tokens
        healthPreferences = Any()
    }

    constructor() {
        dao = VelocityTracker1D()
        healthPreferences = VelocityTracker1D()
    }

    /**
     * Works only on instances built from DismissTutorialRef; otherwise the cast throws
     * ClassCastException.
     */
    fun contains(id: ActivationJourneyViewModel) = synchronized(healthPreferences) {
        (dao as DismissTutorialRef).tokensById.containsKey(id)
    }

    /**
     * Needs the HealthSetupApi constructor. The seen flag is stored before the request, so it
     * stays true even if the request fails.
     */
    suspend fun markSetupSeen(): Result<Unit> {
        (healthPreferences as HealthPreferences).healthConnectionSetupSeen.set(true)
        val api = dao as HealthSetupApi
        return api.apiCall {
            api.service.markConnectionSetupViewed()
        }.toEmptyResult()
    }

    fun findToken(id: ActivationJourneyViewModel) = synchronized(healthPreferences) {
        (dao as DismissTutorialRef).findToken(id)
    }

    fun tokensFor(workSpecId: String) = synchronized(healthPreferences) {
        (dao as DismissTutorialRef).tokensFor(workSpecId)
    }

    fun resolveToken(id: ActivationJourneyViewModel) = synchronized(healthPreferences) {
        (dao as DismissTutorialRef).resolveToken(id)
    }
}
