package app.ui.dimens

internal object Dimens {
    /**
     * A Float val rather than const, so each use reads the property.
     */
    val DEFAULT_SIZE = 344f
}
