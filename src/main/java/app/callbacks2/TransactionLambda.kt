/*
 * Runs one of eight one-argument callbacks picked by variant, with first and second as captured
 * values and p1 as the call argument. Variant 0 builds the PressInteractionDisposable that
 * ContentLambda's press effect supplies. Variant 1 flips a Boolean state and reports it, and
 * variant 4 reacts to one celebration type only. Variants 5 and the fallback hand p1 and a list to
 * a DAO insert adapter, while variant 6 builds a statement on p1 to read weekly heart-rate ranges.
 */
package app.callbacks2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import app.heartrate2.DailyHeartRateRangeData
import com.talratix.guarda.move.common.celebration.CelebrationType
import com.talratix.guarda.storage.database.tables.moveworkout.MoveWorkoutDaoImpl
import dao.RecordsDaoImpl

/**
 * One-argument callbacks; [variant] selects which body runs.
 */
class TransactionLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (variant) {
            // p1 is ignored; the disposable captures the press state and source given at
            // construction.
            0 -> PressInteractionDisposable(first as MutableState<Any?>, second as MutableInteractionSource)
            1 -> {
                val checked = first as MutableState<Boolean>
                val onCheckedChange = second as Function1<Any?, Any?>
                // The state is flipped before the callback runs, so the callback gets the new
                // value: false becomes true and onCheckedChange receives true.
                checked.value = !checked.value
                onCheckedChange.invoke(checked.value)
                Unit
            }
            2 -> {
                (first as i5.J_2).n(second as androidx.lifecycle.t_2)
                k5.D_2()
            }
            3 -> {
                val parent = first as l0.o0_2<*>
                val child = second as l0.o0_2<*>
                parent.j.add(child)
                l0.r0_2(parent, child)
            }
            4 -> {
                val type = first as CelebrationType
                val onActivities = second as Function0<*>
                // Any other celebration type does nothing.
                if (type == CelebrationType.ACTIVITIES) {
                    onActivities.invoke()
                }
                Unit
            }
            5 -> {
                (first as RecordsDaoImpl).insertAdapter.C(p1 as C5.a_2, second as List<*>)
                Unit
            }
            6 -> {
                val startDate = first as String
                val endDate = second as String
                // The query groups readings by local weekday from strftime('%w'), which gives '0'
                // for Sunday through '6' for Saturday, and returns them as 1 to 7, e.g. '0' gives
                // 1 and '6' gives 7; readings of 0 or less are left out.
                val statement =
                    (p1 as C5.a_2).Y1(
                        "\n            SELECT\n                CASE weekDay\n                    WHEN '0' THEN 1\n                    ELSE weekDay + 1\n                END AS weekDay,\n                min,\n                max\n            FROM (\n                SELECT\n                    strftime('%w', DATETIME(readAt, 'localtime')) AS weekDay,\n                    MIN(read) AS min,\n                    MAX(read) AS max\n                FROM\n                    heart_rate\n                WHERE\n                    strftime('%Y-%m-%d', DATETIME(readAt, 'localtime')) BETWEEN ? AND ?\n                    AND read > 0\n                GROUP BY\n                    weekDay\n                ORDER BY\n                    DATETIME(readAt, 'localtime') ASC\n            )\n        ",
                    )
                try {
                    // Dates are bound to the two placeholders in order and compared as text
                    // against local 'YYYY-MM-DD' strings, so both bounds are inclusive and only
                    // match in that format.
                    statement.Y(1, startDate)
                    statement.Y(2, endDate)
                    // If no rows match, an empty list is returned.
                    val rows = ArrayList<DailyHeartRateRangeData>()
                    while (statement.U1()) {
                        // Columns are read by position, 0 weekday, 1 min and 2 max, and the
                        // constructor receives max before min.
                        val weekDay = statement.getLong(0).toInt()
                        val min = statement.getLong(1).toInt()
                        val max = statement.getLong(2).toInt()
                        rows.add(DailyHeartRateRangeData(weekDay, max, min))
                    }
                    rows
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
            }
            else -> {
                (first as MoveWorkoutDaoImpl).insertAdapter.C(p1 as C5.a_2, second as List<*>)
                Unit
            }
        }
}
