/*
 * Kind 0 adds a last_session entry at position 0 to names, carrying the response's order, then
 * returns the response's stats model. Any other kind passes each name with its zero-based list
 * index to the argument's bindString and returns Unit.
 */
package app.sections

import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.toStatsModel

class LastSessionAction(
    val kind: Int,
    val names: ArrayList<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(owner: Any?): Any? =
        when (kind) {
            0 ->
                names.apply {
                    add(
                        HomeDataInfo(
                            itemType = "last_session",
                            position = 0,
                            order = (owner as LatestSessionsResponse).order
                        )
                    )
                }.let {
                    (owner as LatestSessionsResponse).toStatsModel()
                }
            else ->
                (owner as p6.e_2).let { statement ->
                    names.forEachIndexed { index, name ->
                        statement.bindString(index, name as String?)
                    }
                }
        }
}
