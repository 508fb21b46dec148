package app.renravo.navigation

import renravo.ui.RenravoViewModel

// Launched when the intro destination enters composition: marks the preview route as the current one.
fun RenravoIntroEffect(
    viewModel: RenravoViewModel
) {
    // Called from RenravoPreviewScreen's LaunchedEffect, so it runs once each time that
    // screen enters composition.
    viewModel.setRoute(RenravoPreviewRoute)
}
