package app.permissions2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import strings.StringResWithOptionalArguments

/**
 * What a permission sheet tells of the permissions it asks for: its icon and tag line, the description with its
 * precision note, two bullets, and the permissions themselves.
 */
data class PermissionInformation(
    @DrawableRes val icon: Int,
    @StringRes val tagLine: Int,
    val description: StringResWithOptionalArguments,
    val precisionDescription: StringResWithOptionalArguments,
    @StringRes val bullet1: Int,
    @StringRes val bullet2: Int,
    val permission: List<String>,
)
