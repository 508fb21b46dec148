/*
 * Maps each strength level to a label string, an icon drawable and theme colors. The resource pair
 * is fixed for each constant. The color getters read ThemeLocals.current, so they must be called
 * from a composable. WEAK and UPDATE_PASSWORD share the warning icon, while FAIR and STRONG share
 * the info icon.
 */
package com.talratix.guarda.common.ui.components.passwordstrength

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals
import com.talratix.guarda.common.R

enum class PasswordStrength(
    @StringRes val strengthTextRes: Int,
    @DrawableRes val strengthImageRes: Int
) {
    WEAK(R.string.PASSWORD_STRENGTH_TEXT_WEAK, R.drawable.ic_warning),
    FAIR(R.string.PASSWORD_STRENGTH_TEXT_FAIR, R.drawable.ic_info),
    STRONG(R.string.PASSWORD_STRENGTH_TEXT_STRONG, R.drawable.ic_info),
    UPDATE_PASSWORD(R.string.PASSWORD_STRENGTH_TEXT_UPDATE_PASSWORD, R.drawable.ic_warning);

    @Composable
    fun getPasswordStrengthContentColor(): Color {
        return when (this) {
            WEAK -> ThemeLocals.current.weakStrengthColor
            FAIR -> ThemeLocals.current.fairStrengthColor
            STRONG -> ThemeLocals.current.strongStrengthColor
            UPDATE_PASSWORD -> ThemeLocals.current.updatePasswordStrengthColor
        }
    }

    @Composable
    fun getPasswordStrengthTextColor(): Color {
        // Only UPDATE_PASSWORD gets its own label color and every other level shares the default.
        // The icon getter below uses the same mapping.
        return when (this) {
            UPDATE_PASSWORD -> ThemeLocals.current.updatePasswordLabelColor
            else -> ThemeLocals.current.defaultLabelColor
        }
    }

    @Composable
    fun getPasswordStrengthIconColor(): Color {
        return when (this) {
            UPDATE_PASSWORD -> ThemeLocals.current.updatePasswordLabelColor
            else -> ThemeLocals.current.defaultLabelColor
        }
    }
}
