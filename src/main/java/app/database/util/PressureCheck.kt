/*
 * Pressure direction checks; the default isAtPressureExtreme holds whenever contracted or relaxed.
 */
package app.database.util

interface PressureCheck {
    fun isRelaxing(): Boolean

    fun isRelaxed(): Boolean

    fun isPressureChanging(): Boolean

    fun isContracting(): Boolean

    fun isContracted(): Boolean

    fun isPressureSteady(): Boolean

    fun isAtPressureExtreme() = isContracted() || isRelaxed()
}
