/*
 * Holds one integer page transition duration; the unit is not fixed here.
 */
package app.programs

data class Configs(val pageTransitionDuration: Int)
