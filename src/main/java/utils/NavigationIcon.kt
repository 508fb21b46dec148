package utils

import dashboard.DashboardMenuItem

/**
 * The drawable a bottom-navigation tab shows: its plain icon, or its badge (dot) variant while the
 * tab has something new. Tabs that never show a badge (home, discovery, profile) give the same
 * drawable for both.
 */
@Suppress("UNUSED_PARAMETER")
fun navigationIcon(item: DashboardMenuItem, hasBadge: Boolean, isMindUnit: Boolean): Int =
    if (hasBadge) item.deselectedIconResId else item.selectedIconResId
