/*
 * Exposes a ContentLoader's source loading as a suspend string-keyed function.
 */
package activation.journey3

import content.ContentLoader

internal class Sessions(private val receiver: ContentLoader) : suspend (String) -> Any? {
    override suspend fun invoke(p1: String): Any? = receiver.source.load(p1)
}
