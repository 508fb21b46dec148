/*
 * isEmpty returns true when the badge is achieved and has an incentive, or when its storeUrl is
 * not blank; a null badge gives false.
 */
package badges.logic2

import app.badges3.Badge
import com.talratix.guarda.badges.logic.badgeslist.BadgeType

internal object BadgeChecks {
  fun isEmpty(cta: Badge?): Boolean {
    if (cta?.achieved != true || cta.incentive == null) {
      val storeUrl = cta?.storeUrl
      if (storeUrl == null || storeUrl.isBlank()) {
        return false
      }
    }
    return true
  }

  fun isRenravo(cta: Badge?): Boolean {
    return BadgeType.fromType(cta?.cta?.type) == BadgeType.RENRAVO
  }
}
