package app.desk.chat

/**
 * Makes the desk channel's view model for one channel URL; FragmentInjector.injectChannelFragment
 * hands it to DeskChannelFragment.
 */
fun interface ChatViewModelFactory {
    fun create(channelUrl: String): DeskChannelViewModel
}
