package quavovik

suspend fun onStartCoroutine(shouldLoadChat: Boolean, viewModel: QuavoVikViewModel) {
    if (shouldLoadChat) {
        viewModel.chatRepository.execute(listOf("chat"))
    }

    // Logs only whether the stored channel URL is empty, never the URL itself.
    val isDeskChannelUrlEmpty: Boolean = viewModel.appSharedPreferences.torbeToChannelUrl.length == 0
    viewModel.quavoVikEvents.analyticsTracker.logEvent(
        "DG_sendbird_desk_channel",
        properties = mapOf("is_sendbird_url_empty" to isDeskChannelUrlEmpty),
    )

    if (viewModel.sendbirdManager.isConnected()) {
        viewModel.navigateTo(viewModel.navigationAction)
    } else {
        viewModel.retrySendbirdConnection()
    }
}
