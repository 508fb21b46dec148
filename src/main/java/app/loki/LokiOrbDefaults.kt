package app.loki

/** The orb's defaults: it plays its animation at normal speed. */
object LokiOrbDefaults {
    const val Speed: Float = 1f
}
