/*
 * Wraps a mutable ArrayList of routines that holders may change in place.
 */
package app.onboarding7

data class Routines(
    val routines : ArrayList<Routine>
)
