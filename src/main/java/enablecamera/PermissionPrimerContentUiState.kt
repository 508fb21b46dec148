/*
 * Describes the permission primer's content: the info rows to list and the primary button label,
 * with shared row presets in the companion.
 */
package enablecamera

import com.talratix.guarda.R
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlin.collections.emptyList

/**
 * With defaults the primer lists no rows and the button asks to enable the camera.
 */
@Immutable
internal data class PermissionPrimerContentUiState(
    val infoItems: List<InfoItem> = emptyList(),
    @param:StringRes val primaryButtonTextRes: Int = R.string.permissions_primer_enable_camera_button_text
) {
    companion object {
        /**
         * Camera row preset; its description is the full text variant.
         */
        val cameraItem =
            InfoItem(
                iconRes = R.drawable.ic_icon_filled_24,
                titleRes = R.string.permissions_primer_camera_title,
                descriptionRes = R.string.permissions_primer_camera_description_full
            )
        /**
         * Push notification row preset for the permission primer.
         */
        val notificationItem =
            InfoItem(
                iconRes = R.drawable.ic_notification_filled_24,
                titleRes = R.string.permissions_primer_push_title,
                descriptionRes = R.string.permissions_primer_push_description
            )
        /**
         * Location row preset; the presets are shared, and since InfoItem is immutable they are
         * safe to reuse in many states.
         */
        val locationItem =
            InfoItem(
                iconRes = R.drawable.ic_location_filled_24,
                titleRes = R.string.permissions_primer_location_title,
                descriptionRes = R.string.permissions_primer_location_description
            )
    }
}
