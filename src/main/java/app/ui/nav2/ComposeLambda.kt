/*
 * Lets one class stand in for several composable lambdas by implementing a four-argument function.
 * The kind value picks the branch, and content holds that branch's data. Each branch casts content
 * and the composer argument to the types it needs, so content that does not match its kind fails
 * with a cast exception. The first argument is never read, and any kind other than 0 or 1 takes
 * the date header branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.nav2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import J1.g_2
import app.login.routes.LoginAction
import app.navigation18.ChatRoute
import app.ui.feedback.TextField
import chat.phoenix.text.PhoenixTextChatScreen
import dates.DateHeader
import i.d_2
import notifications3.NotificationsByDay
import t0.m0_2

// Composable content of a navigation destination or a sticky header, chosen by kind.
class ComposeLambda(val content: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Unit {
  override fun invoke(scope: Any?, argument: Any?, composerArg: Any?, changedArg: Any?) {
    when (kind) {
      0 -> PhoenixTextChatScreen(content as ChatRoute, null, composerArg as Composer, 0)
      1 -> {
        val onBack = content as () -> Unit
        val composer = composerArg as Composer
        // Keeping the action in the composer's remembered slot reuses one instance across
        // recompositions instead of creating a new one on each call.
        var navigationAction = composer.rememberedValue()
        // Only when z returns Composer.Empty is a new LoginAction(0) built and passed to s.
        if (navigationAction == Composer.Empty) {
          navigationAction = LoginAction(0)
          composer.updateRememberedValue(navigationAction)
        }
        d_2.a(48, 1, composer, navigationAction as () -> Unit, false)
        val modifier = m0_2.d(Modifier)
        val string = g_2.g(composer, 2131961878)
        val string8 = g_2.g(composer, 2131958182)
        TextField(modifier, null, false, false, null, null, 2131231712, null, string,
            null, null, null, string8, 0.0f, onBack, null, 0L, null, null, null, null, false,
            composer, 0, 0, 0, 66776062)
      }
      else -> {
        val notifications = content as NotificationsByDay
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // For changed = 128, changed and 0x81 gives 128, so false is passed and the composer may
        // skip. For 129 the result is 129, so the header is drawn.
        if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
          DateHeader(notifications.date, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
