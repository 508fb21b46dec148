/*
 * Decides whether to launch the kick-off landing page and the kick-off session celebration. Each
 * check returns false once its shown flag is set; otherwise it needs an enrolled member and an
 * enabled, unblocked remote toggle.
 */
package kickoff

import app.featureflags.MoveRemoteFeatureToggle
import membership.isEnrolled
import app.preferences2.KickoffPreferences
import app.preferences2.MemberPreferences

class KickOffConditions(
    private val appSharedPreferences: MemberPreferences,
    private val kickOffPreferences: KickoffPreferences,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
) {
    suspend fun shouldLaunchKickOffLandingPage(): Boolean {
        val wasKickOffLandingShown = kickOffPreferences.wasKickOffLandingShown.get()
        if (wasKickOffLandingShown.not()) {
            if (appSharedPreferences.isEnrolled.not()) return false
            if (moveRemoteFeatureToggle.isEnabled().not()) return false
            // Only the landing page requires isRolledOut, and the celebration check skips it, so a
            // toggle that is enabled but not rolled out can still allow the celebration.
            if (moveRemoteFeatureToggle.isRolledOut().not()) return false
            if (moveRemoteFeatureToggle.isBlocked()) return false

            return true
        }
        return false
    }

    suspend fun shouldLaunchKickOffSessionCelebration(): Boolean {
        val wasKickOffSessionCelebrationShown =
            kickOffPreferences.wasKickOffSessionCelebrationShown.get()
        if (wasKickOffSessionCelebrationShown.not()) {
            if (appSharedPreferences.isEnrolled.not()) return false
            if (moveRemoteFeatureToggle.isEnabled().not()) return false
            if (moveRemoteFeatureToggle.isBlocked()) return false

            return true
        }
        return false
    }
}
