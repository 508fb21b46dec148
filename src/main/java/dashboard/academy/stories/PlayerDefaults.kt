package dashboard.academy.stories

import androidx.compose.runtime.internal.ComposableLambda


/**
 * Holds one shared ComposableLambda instance, created once when the object first loads.
 */
object PlayerDefaults {
    @JvmField
    val defaultConfig: ComposableLambda = ComposableLambda(412418675, EmptyPagerContent(0.toByte(), 0), false)
}
