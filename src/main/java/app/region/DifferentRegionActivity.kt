package app.region

/**
 * The web view's link paths (the screen that shows a page of another region or a client's web
 * sign-up): the URL-encoded address, then whether to drop the page stack already open and whether
 * to drop the screens below, as the links to that host carry them.
 */
object DifferentRegionActivity {
    fun buildArguments(edgeString: String, removeExistingEdge: Boolean, removePreviousScreensFromStack: Boolean): List<Any> =
        listOf(edgeString, removeExistingEdge, removePreviousScreensFromStack)
}
