/*
 * Packs several small callbacks into one function object: the integer given at construction picks
 * a branch, and the two captured values and the call argument are cast to what that branch needs.
 * A mismatched id and captured types fail with ClassCastException only when the handler is
 * invoked, not when it is built.
 */
package app.sessionsetup

import com.talratix.guarda.R
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import chat.ui2.ChatState
import app.chat.ui2.MediaState
import app.chat.ui2.updateMediaState
import app.chipper2.ChipperRepository
import app.navigation18.ActivityNavigationObserver
import app.webview.WebViewRoute
import app.webview.WebViewScreen
import com.talratix.chipper.Message2
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import kotlinx.serialization.json.Json

class ActionHandler(private val fieldId: Int, private val captured0: Any?, private val captured1: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (fieldId) {
            // The stage is captured at construction, so a new handler must be built when the stage
            // changes; otherwise a later stage would still be checked against the old value.
            0 -> { if (captured0 == SessionSetupStage.SETUP) { (captured1 as () -> Unit)() } }
            1 -> {
                (captured0 as MutableState<Boolean>).value = true
                (captured1 as () -> Unit)()
            }
            2 -> updateMediaState(p1 as List<MediaState>, captured0 as ChatState, captured1 as (ChatState) -> Unit)
            // Both listeners receive the same argument, the first before the second.
            3 -> { (captured0 as (Any?) -> Unit).invoke(p1); (captured1 as (Any?) -> Unit).invoke(p1) }
            4 -> {
                val repository = captured1 as ChipperRepository
                for (msg in captured0 as java.util.ArrayList<Message2>) {
                    // Each message is stored with its id, type and timestamp beside a full JSON
                    // copy made with Message2's serializer.
                    repository.queries.insert(msg.id, msg.type, Json.encodeToString(Message2.serializer(), msg), msg.timestamp)
                }
            }
            5 -> {
                (captured1 as MutableState<Boolean>).value = true
                (captured0 as (Float) -> Unit).invoke(p1 as Float)
            }
            else -> {
                val context = captured0 as Context
                val navigator = captured1 as ActivityNavigationObserver
                val navGraphBuilder = p1 as NavGraphBuilder
                // The base path for the web view deep link comes from a localized string resource
                // read through the given Context.
                val deepLinkBasePath = AppUtils.getLocalizedString(context, R.string.support_url)
                navGraphBuilder.composable<WebViewRoute>(
                    deepLinks = listOf(navDeepLink<WebViewRoute>(basePath = deepLinkBasePath))
                ) {
                    WebViewScreen(navigator)
                }
            }
        }
    }
}
