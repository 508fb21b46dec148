/*
 * Models header buttons as a sealed set of action kinds, each with an icon resource, a badge-dot
 * flag and a click callback, so callers can match on the kind.
 */
package app.chat.header

import com.talratix.guarda.R
import androidx.annotation.DrawableRes

sealed class HeaderAction {
    abstract val iconResId: Int
    abstract val showDot: Boolean
    abstract val onClick: () -> Unit
    data class SettingsHeaderAction(
        @DrawableRes override val iconResId: Int,
        override val showDot: Boolean,
        override val onClick: () -> Unit
    ) : HeaderAction()
    /**
     * showDot defaults to false, so only the icon and callback are required.
     */
    data class DefaultHeaderAction(
        @DrawableRes override val iconResId: Int,
        override val showDot: Boolean = false,
        override val onClick: () -> Unit
    ) : HeaderAction()
    /**
     * The icon defaults to delete.
     */
    data class PurgeHeaderAction(
        @DrawableRes override val iconResId: Int = R.drawable.icon_solid_delete,
        override val showDot: Boolean = false,
        override val onClick: () -> Unit
    ) : HeaderAction()
}
