package com.talratix.guarda.ai.chat.ui.phoenix

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import app.ui.nav2.CategorySerializerHolder
import chat.phoenix.text.PhoenixTextChatScreen

/**
 * The chat's screens, from the start the view model sets once the session is read: the text chat
 * (PhoenixChatScreens.PhoenixTextChat). The audio chat (PhoenixAudioChat) is not built.
 */
@Composable
fun PhoenixChatBody(
    context: PhoenixChatActivity,
    navController: NavHostController,
    activityObserver: ActivityNavigationObserver,
) {
    val startDestination = context.viewModel.state.value.startDestination ?: return
    NavHost(navController, startDestination = startDestination) {
        composable<CategorySerializerHolder> { PhoenixTextChatScreen(activityObserver) }
    }
}
