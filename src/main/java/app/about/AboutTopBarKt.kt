package app.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import app.compose.screen.ThemeLocals

@Suppress("UNCHECKED_CAST")
@Composable
fun AboutTopBar(
    viewModel: AboutViewModel,
    onBackButtonClick: () -> Unit
) {
    // The cast is needed because rememberComposableLambda returns a ComposableLambda, not the
    // PaddingValues content type that Scaffold takes.
    Scaffold(
        backgroundColor = ThemeLocals.LocalAppColors.current.screenBackground,
        content = rememberComposableLambda(
            1430386900,
            true,
            ContentLambda(2, onBackButtonClick, viewModel)
        ) as @Composable (PaddingValues) -> Unit
    )
}
