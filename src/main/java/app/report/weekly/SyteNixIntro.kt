/*
 * Intro section with an optional title, a required description and a sessions flag.
 */
package app.report.weekly

data class SyteNixIntro(
    val title: String?,
    val description: String,
    val hasSessions: Boolean
)
