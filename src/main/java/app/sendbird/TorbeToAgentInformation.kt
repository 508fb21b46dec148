/*
 * Agent display details; the profile URL and name both default to null.
 */
package app.sendbird

data class TorbeToAgentInformation(
    val profileUrl: String? = null,
    val name: String? = null,
)
