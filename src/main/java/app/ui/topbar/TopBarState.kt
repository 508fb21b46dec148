package app.ui.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ui.topnav.TopNavigationConfigs

/**
 * The greeting top bars of a tab screen under the names their callers use: [create] is
 * TopNavigationConfigs.Factory.createGreeting (its notification bell tagged with the screen's
 * name), [createWithAction] is createGreetingWithIcon with the caller's trailing action.
 */
object TopBarState {
    @Composable
    fun create(
        isLoading: Boolean,
        showBackButton: Boolean,
        backgroundColor: Color,
        elevation: Dp,
        title: String?,
        screenName: String,
    ): TopNavigationConfigs = TopNavigationConfigs.Factory.createGreeting(
        isLoading = isLoading,
        hasBackAction = showBackButton,
        backgroundColor = backgroundColor,
        elevation = elevation,
        title = title,
        origin = screenName,
    )

    /** The bar has no subtitle line, so [subtitle] shows nowhere (its one caller passes null). */
    @Composable
    fun createWithAction(
        isLoading: Boolean,
        backgroundColor: Color,
        titleStyle: TextStyle,
        showBackButton: Boolean,
        elevation: Dp,
        title: String?,
        subtitle: String?,
        action: @Composable () -> Unit,
    ): TopNavigationConfigs = TopNavigationConfigs.Factory.createGreetingWithIcon(
        isLoading = isLoading,
        backgroundColor = backgroundColor,
        titleStyle = titleStyle,
        hasBackAction = showBackButton,
        elevation = elevation,
        title = title,
        secondaryAction = action,
    )
}
