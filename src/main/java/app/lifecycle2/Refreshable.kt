package app.lifecycle2

/**
 * Something that starts over on request, such as the observers that follow chat messages once
 * the push token is registered.
 */
interface Refreshable {
    fun refresh()
}
