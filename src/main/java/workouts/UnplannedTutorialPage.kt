/*
 * Holds the resource ids for one tutorial page's image, title and description.
 */
package workouts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UnplannedTutorialPage(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
)
