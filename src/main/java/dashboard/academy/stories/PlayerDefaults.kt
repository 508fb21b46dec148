package dashboard.academy.stories

/**
 * Holds one shared a1.i_2 instance, created once when the object first loads.
 */
object PlayerDefaults {
    @JvmField
    val defaultConfig: a1.i_2 = a1.i_2(412418675, EmptyPagerContent(0.toByte(), 0), false)
}
