/*
 * Contract that exposes the relative approach settings both parsed and as raw JSON; either may be
 * null.
 */
package app.approach

interface ApproachConfiguration {
    val configuration: RelativeApproachConfiguration?

    val configurationJson: String?
}
