/*
 * Groups what one permission request screen shows: an icon, title, description parts, buttons, and
 * the permission strings to request. The cancel button falls back to a fixed resource id when none
 * is given.
 */
package app.wearable.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import strings.StringResWithOptionalArguments

/**
 * The description is split so descriptionHighlighted can be styled between description1 and
 * description2.
 */
data class PermissionInformation(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val description1: StringResWithOptionalArguments,
    val descriptionHighlighted: StringResWithOptionalArguments,
    @StringRes val description2: Int,
    @StringRes val buttonText: Int,
    @StringRes val buttonCancelText: Int = 2131962224,
    val permissions: List<String>
)
