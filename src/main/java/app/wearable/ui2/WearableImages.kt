/*
 * Wraps the drawable resource id of a wearable intro image.
 */
package app.wearable.ui2

import androidx.annotation.DrawableRes

data class WearableImages(
    @DrawableRes val wearIntro: Int
)
