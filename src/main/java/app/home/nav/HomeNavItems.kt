/*
 * Defines the fixed list of dashboard menu items. Each item ties a destination id to a section
 * name, content description strings and selected and deselected icon drawables. The list is
 * read-only and keeps the order written here.
 */
package app.home.nav

import com.talratix.guarda.R
import dashboard.DashboardMenuItem

/**
 * A singleton, so sections is built once on first access. Resource ids are plain ints, so no
 * Context is needed to build the list.
 */
object HomeNavItems {

    /**
     * Nine entries. home, home_move and discovery use ic_home_selected for both states, and
     * profile uses ic_profile_selected for both. home and home_move also share tab_home_desc. chat
     * and sword_chat share descriptions and icons and differ only in id and sectionName. Only
     * academy, chat, sword_chat, hub and on_call pass dotContentDescriptionResId; the others take
     * the parameter's default.
     */
    val sections = listOf(
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_home_desc,
            selectedIconResId = R.drawable.ic_home_selected,
            deselectedIconResId = R.drawable.ic_home_selected,
            id = R.id.homeFragment,
            sectionName = "home"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_home_desc,
            selectedIconResId = R.drawable.ic_home_selected,
            deselectedIconResId = R.drawable.ic_home_selected,
            id = R.id.home_protocol,
            sectionName = "home_move"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_discovery_desc,
            selectedIconResId = R.drawable.ic_home_selected,
            deselectedIconResId = R.drawable.ic_home_selected,
            id = R.id.discovery,
            sectionName = "discovery"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_academy_desc,
            selectedIconResId = R.drawable.ic_academy_selected,
            deselectedIconResId = R.drawable.ic_academy_deselected,
            id = R.id.academyNavHostFragment,
            dotContentDescriptionResId = R.string.tab_academy_new_content_desc,
            sectionName = "academy"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_chat_desc,
            selectedIconResId = R.drawable.ic_chat_selected,
            deselectedIconResId = R.drawable.ic_chat_deselected,
            id = R.id.chatFragment,
            dotContentDescriptionResId = R.string.tab_chat_new_message_desc,
            sectionName = "chat"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_chat_desc,
            selectedIconResId = R.drawable.ic_chat_selected,
            deselectedIconResId = R.drawable.ic_chat_deselected,
            id = R.id.swordChatFragment,
            dotContentDescriptionResId = R.string.tab_chat_new_message_desc,
            sectionName = "sword_chat"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_hub_desc,
            selectedIconResId = R.drawable.ic_hub_selected,
            deselectedIconResId = R.drawable.ic_hub_deselected,
            id = R.id.hub,
            dotContentDescriptionResId = R.string.tab_hub_new_message_desc,
            sectionName = "hub"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_on_call_desc,
            selectedIconResId = R.drawable.ic_oncall_selected,
            deselectedIconResId = R.drawable.ic_oncall_deselected,
            id = R.id.on_call,
            dotContentDescriptionResId = R.string.tab_on_call_new_message_desc,
            sectionName = "on_call"
        ),
        DashboardMenuItem(
            contentDescriptionResId = R.string.tab_profile_desc,
            selectedIconResId = R.drawable.ic_profile_selected,
            deselectedIconResId = R.drawable.ic_profile_selected,
            id = R.id.profileFragment,
            sectionName = "profile"
        )
    )
}
