/*
 * Captures the arguments for a session item in a composable function object called with an index
 * and a session. Each call renders SessionModelContent with those fixed arguments plus the given
 * session and index.
 */
package app.ui.session2

import app.sections.CbtSession
import com.talratix.guarda.dashboard.home.logic.sections.CtbSessionReleaseModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.provider.formatString
import app.ui.provider.testTagged

class SessionItemLambda(
    val modifier: Modifier,
    val model: CtbSessionReleaseModel,
    val expanded: Boolean,
    val sessionKey: String,
    val onSessionSelect: (CbtSession) -> Unit,
    val onClose: () -> Unit
) : @Composable (Int, CbtSession) -> Unit {
    @Composable
    override fun invoke(
        index: Int, session: CbtSession
    ) {
        // The test tag comes from formatString applied to the pattern and the item index, so each
        // item gets its own tag.
        SessionModelContent(
            modifier = modifier.testTagged(formatString("cbt_sessions_%1d", index)),
            session = session,
            model = model,
            expanded = expanded,
            sessionKey = sessionKey,
            index = index,
            onSessionSelect = onSessionSelect,
            onClose = onClose
        )
    }
}
