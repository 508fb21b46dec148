/*
 * Provides the two image sets that MemberUnitPermissionsContent chooses between per unit.
 */
package app.wearable.ui2

import com.talratix.guarda.R

object WearableImageSet {
    val introImages = WearableImages(
        R.drawable.wear_intro
    )
    val alternateImages = WearableImages(
        R.drawable.wear_intro_alternate
    )
}
