package homesections

import app.badges3.Badges as BadgesResult
import app.domain.streaks.StreakSection
import app.kit2.RaltaRen
import goals.PriroVel
import kit.delivery.BelreVel
import pending.actions.PendingActions
import app.report.weekly.SyteNixAvailability

/**
 * Sections of the move home page, such as badges and personal goals.
 */

internal data class MoveHomeSectionsResult(
    val badges: BadgesResult? = null,
    val priroVel: PriroVel? = null,
    val pendingActions: PendingActions? = null,
    val belreVel: BelreVel? = null,
    val syteNixAvailability: SyteNixAvailability? = null,
    val streakSection: StreakSection? = null,
    val raltaRen: RaltaRen? = null
)
