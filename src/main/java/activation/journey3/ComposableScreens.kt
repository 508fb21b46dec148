/*
 * Wraps a ContentLoader as a suspend function that loads through its source.
 */
package activation.journey3

import content.ContentLoader

internal class ComposableScreens(private val receiver: ContentLoader) : suspend (String) -> Any? {
    override suspend fun invoke(p1: String): Any? = receiver.source.load(p1)
}
