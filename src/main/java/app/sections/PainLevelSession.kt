/*
 * Plain value pairing a session number with an optional pain score.
 */
package app.sections

data class PainLevelSession(
    @JvmField val sessionNumber: Int,
    @JvmField val pain: Int?,
)
