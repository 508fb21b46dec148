/*
 * Bundles the Move remote feature toggle with the pending actions list so they are passed
 * together.
 */
package moments

import app.featureflags.MoveRemoteFeatureToggle
import pending.actions.PendingActionList

class MoveFeatureDependencies(
    val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    val movePendingActionsCache: PendingActionList
)
