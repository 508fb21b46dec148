/*
 * Optionally runs the use case with the single entry "chat", then logs whether the stored desk
 * channel URL is empty. It then navigates to the channel if the Sendbird service reports a
 * connection, and otherwise retries connecting.
 */
package quavovik

suspend fun onStartCoroutine(shouldLoadChat: Boolean, viewModel: QuavoVikViewModel) {
    if (shouldLoadChat) {
        viewModel.chatRepository.execute(listOf("chat"))
    }

    val isDeskChannelUrlEmpty: Boolean = viewModel.appSharedPreferences.sendbirdUrl().length == 0
    viewModel.quavoVikEvents.source.logEvent(
        "DG_sendbird_desk_channel",
        data = hashMapOf("is_sendbird_url_empty" to isDeskChannelUrlEmpty),
    )

    if (viewModel.sendbirdManager.isConnected) {
        viewModel.navigateTo(viewModel.navigationAction)
    } else {
        viewModel.retrySendbirdConnection()
    }
}
