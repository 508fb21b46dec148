/*
 * Groups the pending actions list, member preferences and Move remote feature toggle into one
 * constructor argument.
 */
package moments

import app.featureflags.MoveRemoteFeatureToggle
import app.preferences2.MemberPreferences
import pending.actions.PendingActionList

class MovePreferencesDependencies(
    val movePendingActionsCache: PendingActionList,
    val appSharedPreferences: MemberPreferences,
    val moveRemoteFeatureToggle: MoveRemoteFeatureToggle
)
