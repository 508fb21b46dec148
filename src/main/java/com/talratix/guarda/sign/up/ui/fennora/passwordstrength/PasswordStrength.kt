/*
 * Maps each password-strength level to a label string, an icon, and theme colors. The colors come
 * from ThemeLocals, so they resolve against the current theme at composition time. Each level has
 * its own content color. Icon and text colors only separate UPDATE_PASSWORD from all other levels.
 */
package com.talratix.guarda.sign.up.ui.fennora.passwordstrength

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.talratix.guarda.R
import app.compose.screen.ThemeLocals

enum class PasswordStrength(@StringRes val strengthTextRes: Int, @DrawableRes val strengthImageRes: Int) {
    WEAK(
        R.string.sign_up_password_strength_weak_key,
        R.drawable.sign_up_password_strength_weak_icon
    ),
    FAIR(
        R.string.sign_up_password_strength_fair_key,
        R.drawable.sign_up_password_strength_fair_icon
    ),
    STRONG(
        R.string.sign_up_password_strength_strong_key,
        R.drawable.sign_up_password_strength_fair_icon
    ),
    UPDATE_PASSWORD(
        R.string.sign_up_password_strength_update_key,
        R.drawable.sign_up_password_strength_weak_icon
    );

    /**
     * Marked Composable because it reads ThemeLocals.current, so it can only be called from inside
     * a composition.
     */
    @Composable
    fun getPasswordStrengthContentColor() = when (this) {
        WEAK -> ThemeLocals.current.weakContentColor
        FAIR -> ThemeLocals.current.fairContentColor
        STRONG -> ThemeLocals.current.strongContentColor
        UPDATE_PASSWORD -> ThemeLocals.current.updateContentColor
    }

    /**
     * Uses the same mapping as the text color: the update foreground for UPDATE_PASSWORD, and the
     * default foreground otherwise.
     */
    @Composable
    fun getPasswordStrengthIconColor() = when (this) {
        UPDATE_PASSWORD -> ThemeLocals.current.updateForegroundColor
        else -> ThemeLocals.current.defaultForegroundColor
    }

    @Composable
    fun getPasswordStrengthTextColor() = when (this) {
        UPDATE_PASSWORD -> ThemeLocals.current.updateForegroundColor
        else -> ThemeLocals.current.defaultForegroundColor
    }
}
