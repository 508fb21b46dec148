/*
 * Keeps one SingleUseResource, created on the first read of the lazy value.
 */
package app.ui.compose6

object RiveResourceHolder
{
    @JvmField
    val resource = lazy { SingleUseResource() }
}

class SingleUseResource
