/*
 * Holds every setting a top navigation bar is drawn from (loading state, colours, title, back and
 * action behaviour, test tags) as one immutable value, and the nested Factory builds the common
 * variants. Each factory reads theme CompositionLocals, both in its defaults and in its body, so
 * it can only be called during composition. The variants differ mainly in which fields they fix
 * and which they derive: all of them fix isBarVisible to true except createWithActions, which
 * takes it as a parameter, and some derive hasTitleOnly from hasBackAction.
 */
package ui.topnav

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.talratix.guarda.R
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

/**
 * Fields without defaults (elevation, backgroundColor, backgroundGradient, title, titleStyle,
 * titleColor, isBarVisible, hasBackAction) must be passed by every caller. Note that origin
 * defaults to an empty string rather than null, while title and the callbacks default to null.
 */
data class TopNavigationConfigs(
    val isLoading: Boolean = false,
    val elevation: Dp,
    val backgroundColor: Color,
    val backgroundGradient: Brush?,
    val animateBackgroundColor: Boolean = true,
    val showTitle: Boolean = true,
    val centerTitle: Boolean = false,
    val title: String?,
    val titleStyle: TextStyle,
    val titleColor: Color,
    val origin: String? = "",
    val isBarVisible: Boolean,
    val titleTestTagId: String = "",
    val hasBackAction: Boolean,
    val showActionButton: Boolean = false,
    val secondaryAction: @Composable (() -> Unit)? = null,
    val hasTitleOnly: Boolean = false,
    val backButtonDrawableId: Int = R.drawable.ic_chevron_left_back,
    val backButtonTint: Color = Color.Unspecified,
    val backButtonTestTagId: String = "",
    val actionButtonTestTagId: String = "",
    val onBackButtonClick: (() -> Unit)? = null,
    val hasTitle: Boolean = true,
) {

    object Factory {
        /**
         * Builds a plain bar with no gradient whose title colour always comes from the theme's
         * onBackgroundColor. hasTitleOnly is the inverse of hasBackAction, so the default call
         * (hasBackAction = true) yields hasTitleOnly = false.
         */
        @Composable
        fun createDefault(
            hasBackAction: Boolean = true,
            backgroundColor: Color = ThemeLocals.LocalColors.current.backgroundColor,
            titleStyle: TextStyle = ThemeLocals.LocalTypography.current.bodyMedium,
            elevation: Dp = Dimens.spacingZero,
            title: String? = null,
            showTitle: Boolean = true,
            backButtonTint: Color = Color.Unspecified,
            onBackButtonClick: (() -> Unit)? = null,
        ): TopNavigationConfigs {
            // centerTitle, showActionButton, secondaryAction and the test tags are not passed, so
            // they keep the constructor defaults (false, false, null, empty).
            return TopNavigationConfigs(
                elevation = elevation,
                backgroundColor = backgroundColor,
                backgroundGradient = null,
                showTitle = showTitle,
                titleStyle = titleStyle,
                title = title,
                isBarVisible = true,
                hasBackAction = hasBackAction,
                hasTitleOnly = !hasBackAction,
                titleColor = ThemeLocals.LocalColors.current.onBackgroundColor,
                backButtonTint = backButtonTint,
                onBackButtonClick = onBackButtonClick,
            )
        }

        /**
         * Always centres the title and always supplies a secondaryAction that renders
         * TopNavigationActionContent. onActionClick defaults to onBackClick, so a single callback
         * drives both the back button and the action unless a separate one is given.
         */
        @Composable
        fun createWithActions(
            animateBackgroundColor: Boolean = true,
            backgroundColor: Color = ThemeLocals.LocalColors.current.backgroundColor,
            backgroundGradient: Brush? = null,
            titleStyle: TextStyle = ThemeLocals.LocalTypography.current.bodyMedium,
            titleColor: Color = ThemeLocals.LocalColors.current.onBackgroundColor,
            hasBackAction: Boolean = false,
            isBarVisible: Boolean = true,
            hasTitleOnly: Boolean = !hasBackAction,
            elevation: Dp = Dimens.spacingZero,
            title: String? = null,
            actionTint: Color = LocalContentColor.current,
            onBackClick: (() -> Unit)? = null,
            onActionClick: (() -> Unit)? = onBackClick,
        ): TopNavigationConfigs {
            // The hasTitleOnly parameter only feeds showActionText inside the action content. The
            // hasTitleOnly field stored in the config is always computed as !hasBackAction,
            // whatever value the caller passes.
            return TopNavigationConfigs(
                elevation = elevation,
                backgroundColor = backgroundColor,
                backgroundGradient = backgroundGradient,
                centerTitle = true,
                titleStyle = titleStyle,
                title = title,
                isBarVisible = isBarVisible,
                hasBackAction = hasBackAction,
                titleColor = titleColor,
                hasTitleOnly = !hasBackAction,
                secondaryAction = {
                    TopNavigationActionContent(
                        tint = actionTint,
                        action = onActionClick,
                        showActionText = hasTitleOnly
                    )
                },
                animateBackgroundColor = animateBackgroundColor,
                onBackButtonClick = onBackClick,
            )
        }

        /**
         * elevation and origin have no defaults and must be supplied. The title style is fixed to
         * bodyLarge and the title carries the fixed test tag "header_greeting_label".
         * showActionButton defaults to true here, whereas the constructor default is false.
         */
        @Composable
        fun createGreeting(
            isLoading: Boolean = false,
            showActionButton: Boolean = true,
            hasBackAction: Boolean = false,
            backgroundColor: Color = ThemeLocals.LocalColors.current.backgroundColor,
            elevation: Dp,
            title: String? = null,
            origin: String,
        ): TopNavigationConfigs {
            return TopNavigationConfigs(
                elevation = elevation,
                backgroundColor = backgroundColor,
                backgroundGradient = null,
                titleStyle = ThemeLocals.LocalTypography.current.bodyLarge,
                title = title,
                isBarVisible = true,
                hasBackAction = hasBackAction,
                titleColor = ThemeLocals.LocalColors.current.onBackgroundColor,
                origin = origin,
                titleTestTagId = "header_greeting_label",
                isLoading = isLoading,
                showActionButton = showActionButton,
            )
        }

        /**
         * secondaryAction is required and non-null here. Unlike createWithActions, the
         * hasTitleOnly argument is stored as given, so callers can override the value derived from
         * hasBackAction.
         */
        @Composable
        fun createGreetingWithIcon(
            isLoading: Boolean = false,
            backgroundColor: Color = ThemeLocals.LocalColors.current.backgroundColor,
            titleStyle: TextStyle = ThemeLocals.LocalTypography.current.bodyMedium,
            centerTitle: Boolean = true,
            hasBackAction: Boolean = false,
            hasTitleOnly: Boolean = !hasBackAction,
            elevation: Dp = Dimens.spacingZero,
            title: String? = null,
            titleTestTagId: String = "",
            onBackButtonClick: (() -> Unit)? = null,
            secondaryAction: @Composable (() -> Unit),
        ): TopNavigationConfigs {
            return TopNavigationConfigs(
                elevation = elevation,
                backgroundColor = backgroundColor,
                backgroundGradient = null,
                centerTitle = centerTitle,
                titleStyle = titleStyle,
                title = title,
                isBarVisible = true,
                hasBackAction = hasBackAction,
                titleColor = ThemeLocals.LocalColors.current.onBackgroundColor,
                secondaryAction = secondaryAction,
                titleTestTagId = titleTestTagId,
                isLoading = isLoading,
                onBackButtonClick = onBackButtonClick,
                hasTitleOnly = hasTitleOnly,
            )
        }
    }
}
