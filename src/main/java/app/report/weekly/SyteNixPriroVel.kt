/*
 * Section of highlighted description text and a mutable list of SyteNixPersonalGoal entries.
 */
package app.report.weekly

data class SyteNixPriroVel(
    val description: String,
    val descriptionHighlighted: List<String>,
    val priroVelList: ArrayList<SyteNixPersonalGoal>
)
