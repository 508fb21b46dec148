/*
 * Decides whether move streaks count as unlocked and whether a streak celebration should show,
 * combining a remote feature toggle with stored preferences. The toggle gates the enabled
 * preference, which in turn gates the unlocked preference, so unlocked is read only when both
 * earlier checks pass.
 */
package app.move.streak

import app.featureflags.MoveRemoteFeatureToggle
import app.preferences2.StreakPreferences
import com.talratix.guarda.domain.streaks.StreaksInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StreakConditions(
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val streakPreference: StreakPreferences,
) {
    // Re-evaluates the unlocked state every time the upstream preference emits.
    val isMoveStreaksUnlockedFlow: Flow<Boolean> by lazy {
        streakPreference.streakUnlocked.asFlow().map { isMoveStreaksUnlocked() }
    }

    private suspend fun isStreakPreferenceEnabled() =
        if (moveRemoteFeatureToggle.isStreaksEnabled)
            streakPreference.streakEnabled.get()
        else
            false

    suspend fun isMoveStreaksUnlocked() =
        if (isStreakPreferenceEnabled())
            streakPreference.streakUnlocked.get()
        else
            false

    suspend fun shouldShowStreaksCelebration(streaks: StreaksInfo?): Boolean =
        isStreakPreferenceEnabled() &&
            streakPreference.streakUnlocked.get() &&
            streaks?.pages.isNullOrEmpty().not()
}
