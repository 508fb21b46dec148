/*
 * Describes one selectable platform row: the OS values it covers, its two icons and its label.
 */
package brinonor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talratix.guarda.domain.wearable.OS

data class OSItem(
    val os: List<OS>,
    @DrawableRes val icon: Int,
    @DrawableRes val iconSelected: Int,
    @StringRes val displayName: Int
)
