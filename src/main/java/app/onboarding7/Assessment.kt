/*
 * Wraps a list of Plan entries, each holding a before and an after string.
 */
package app.onboarding7

data class Assessment(
    val plan: List<Plan>
)
