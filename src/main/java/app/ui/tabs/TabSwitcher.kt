package app.ui.tabs

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Two tabs, [selectedIndex] marked (written where the tree has none; the unplanned activities' screen shows it);
 * a tap reports its index to [onTabClick], which decides what is selected. [scrollable] lets the tabs scroll
 * sideways instead of sharing the width.
 */
@Composable
fun TabSwitcher(
    modifier: Modifier = Modifier,
    firstTabTitle: String,
    secondTabTitle: String,
    selectedIndex: Int,
    scrollable: Boolean,
    onTabClick: (Int) -> Unit,
) {
    val tabs: @Composable () -> Unit = {
        listOf(firstTabTitle, secondTabTitle).forEachIndexed { index, title ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabClick(index) },
                text = { Text(title, style = LocalAppTypography.current.bodyMedium) },
                selectedContentColor = LocalAppColors.current.textPrimary,
                unselectedContentColor = LocalAppColors.current.textSecondary,
            )
        }
    }
    if (scrollable) {
        ScrollableTabRow(selectedTabIndex = selectedIndex, modifier = modifier, tabs = tabs)
    } else {
        TabRow(selectedTabIndex = selectedIndex, modifier = modifier, tabs = tabs)
    }
}
