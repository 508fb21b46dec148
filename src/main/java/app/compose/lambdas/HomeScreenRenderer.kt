package app.compose.lambdas

/**
 * Draws a part of the home screen that the home feed hands in through HomeDataUiState.homeUiContent
 * (null when the feed has none); the home screen's modal content draws it over the feed.
 */
interface HomeScreenRenderer {
    @androidx.compose.runtime.Composable
    fun Content(viewModel: app.home.viewmodel.HomeViewModel)
}
