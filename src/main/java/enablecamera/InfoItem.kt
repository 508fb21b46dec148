/*
 * Groups the resource ids for one info row: icon, title and description.
 */
package enablecamera

import androidx.compose.runtime.Immutable

@Immutable
internal data class InfoItem(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int
)
