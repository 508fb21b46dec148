/*
 * Draws the exercise preview as a full-size scaffold with the preview top bar and themed
 * background. It passes the view model's state and the scaffold padding to the content.
 */
package exercise.preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun ExercisePreviewScreen(viewModel: ExercisePreviewViewModel) {
    // Precondition: state must hold an ExercisePreviewUiState, which the view model's init block
    // sets.
    val uiState = viewModel.state.value as ExercisePreviewUiState

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ExercisePreviewTopBar(viewModel = viewModel) },
        backgroundColor = LocalAppColors.current.background,
        content = { paddingValues ->
            ExercisePreviewContent(uiState = uiState, paddingValues = paddingValues)
        },
    )
}
