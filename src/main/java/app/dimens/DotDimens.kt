package app.dimens

/** Size of a progress dot in the home calendar, as a plain Float of dp. */
object DotDimens {
    val dotSize: Float = 8F
}
