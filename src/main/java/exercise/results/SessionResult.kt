/*
 * Groups a session's fatigue, pain and star outcomes, each of which may be null.
 */
package exercise.results

import app.session.dto.FatigueValue
import app.session.dto.PainValue

data class SessionResult(
    val fatigue: FatigueValue?,
    val pain: PainValue?,
    val stars: Stars?
) {
    /**
     * Prints with the label "Result" instead of "SessionResult".
     */
    override fun toString(): String = "Result(fatigue=$fatigue, pain=$pain, stars=$stars)"
}
