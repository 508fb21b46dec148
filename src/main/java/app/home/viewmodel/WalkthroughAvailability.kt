package app.home.viewmodel

import app.datastore.BooleanPreferenceAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Whether the home screen is to load the walkthrough: the stored flag (isToLoadWalkthrough), read
 * as it last stood, so the home fragment can ask it on resume without waiting.
 */
class WalkthroughAvailability(preference: BooleanPreferenceAsync, scope: CoroutineScope) {
    private val enabled = preference.asFlow().stateIn(scope, SharingStarted.Eagerly, preference.cache)

    fun isEnabled(): Boolean = enabled.value
}
