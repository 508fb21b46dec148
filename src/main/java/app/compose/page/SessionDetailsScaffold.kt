package app.compose.page

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.session.ui3.SessionDetailsBaseViewModel

/**
 * The session details destination: a scaffold whose content is the top bar and the session details list.
 */
@Composable
fun SessionDetailsScaffold(
    viewModel: SessionDetailsBaseViewModel,
    onBackAction: () -> Unit,
) {
    val content = remember(viewModel, onBackAction) { SessionDetailsScaffoldContent(viewModel, onBackAction) }
    Scaffold { paddingValues -> content.invoke(paddingValues) }
}
