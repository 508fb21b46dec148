/*
 * Gathers ten one-argument callbacks behind one function type and picks the body by branch, with
 * its two captured values in first and second. The bodies paint a highlight brush over content,
 * forward typed text and then trigger an action, run statements against a connection passed as
 * input, update an image cache under a lock, throttle taps on laid-out text, register a navigation
 * destination, and build a form question with a new answer. Callers must pass first, second and
 * the input with exactly the types the chosen branch casts to, or a ClassCastException is thrown.
 */
package app.callbacks2

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import android.content.Context
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity
import com.talratix.guarda.storage.database.tables.steps.StepEntity

class DatabaseActionLambda(
    @JvmField val branch: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    public override fun invoke(input: Any?): Any? {
        when (branch) {
            0 -> {
                val state = first as TextFieldState
                val brush = second as Brush?
                val drawWithContent = input as p1.b_2
                drawWithContent.J1()
                // The brush is painted only while the highlight is shown or has been requested.
                // When both flags are false, nothing is added.
                if (state.highlightShown.value as Boolean || state.highlightRequested.value as Boolean) {
                    DrawScope.M0(
                        drawWithContent, brush,
                        0L, 0L, 0.0f, null, null, 0, 126
                    )
                }
                return Unit;
            }

            1 -> {
                val item = first as hh.n0_2
                val projectAction = second as or.s_2
                val text = input as String
                item.d(text)
                projectAction.F()
                return Unit;
            }

            2 -> {
                // Hands the connection and the captured entity to a helper held by first and
                // returns its result unchanged.
                return (first as GD.j_2).b.E(input as C5.a_2, second as SessionConfigsEntity?);
            }

            3 -> {
                var steps: String? = first as String?
                var endDate: String? = second as String?
                val connection = input as C5.a_2
                // Sums steps per local calendar day. startAt is converted to local time, cut to
                // YYYY-MM-DD and grouped by that day, so startAt and endAt in each row hold the
                // same date string. For example, readings at 23:30 and 00:10 local time fall into
                // two rows. BETWEEN includes both bounds, and each bound is also cut to a date, so
                // a bound that carries a time still covers its whole day.
                val query = "SELECT\n                    SUM(steps) as steps, \n                    strftime('%Y-%m-%d', DATETIME(startAt, 'localtime')) as startAt, \n                    strftime('%Y-%m-%d', DATETIME(startAt, 'localtime')) as endAt \n                FROM steps\n                WHERE strftime('%Y-%m-%d', DATETIME(startAt, 'localtime')) BETWEEN \n                      strftime('%Y-%m-%d', ?) \n                      AND strftime('%Y-%m-%d', ?)\n                GROUP BY strftime('%Y-%m-%d', DATETIME(startAt, 'localtime'))"
                var _stmt = connection.Y1(query)
                try {
                    // Parameter indexes are 1-based. Index 1 binds the lower date bound and index
                    // 2 the upper one.
                    _stmt.Y(1, steps)
                    _stmt.Y(2, endDate)
                    val _result = ArrayList<StepEntity>()
                    while (_stmt.U1()) {
                        var count = _stmt.getLong(0).toInt()
                        var startAt = _stmt.v1(1)
                        var endAt = _stmt.v1(2)
                        _result += StepEntity(count, startAt, endAt, null, null)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement both after the rows are read and
                    // when binding or reading throws.
                    _stmt.close()
                };
            }

            4 -> {
                var cacheImage = first as L8.j_2;
                var imageBilling = second as Q1.Z_2?
                var imageBitmap = input as Q1.a0_2;
                // Each put or remove here happens under the lock object from the cache holder, so
                // it cannot interleave with other blocks that lock the same object.
                synchronized(cacheImage.a as Fw.s_2) {
                    // A true result from the input's check stores the input under the key from
                    // second. A false result removes that key's entry.
                    if (imageBitmap.c()) {
                        (cacheImage.d as i0.z_2).put(imageBilling, imageBitmap)
                    } else {
                        (cacheImage.d as i0.z_2).remove(imageBilling)
                    }
                }
                return Unit;
            }

            5 -> {
                (first as nD.d_2).c.D(input as C5.a_2, second as GoSessionExerciseEntity?);
                return Unit;
            }

            6 -> {
                (first as WorkoutSessionDaoImpl).d.D(input as C5.a_2, second as WorkoutSessionHeartRateEntity?);
                return Unit;
            }

            7 -> {
                // Without a layout result in the state, the tap is ignored.
                val transformResult = (first as MutableState).value as TextLayoutResult?
                if (transformResult != null) {
                    var ignoreOffset = (input as Offset).a
                    // The tap position is mapped through the layout result. The callback then gets
                    // a Pair of that mapped value and the raw Offset.
                    var transformedOffset = transformResult.b.g(ignoreOffset)
                    var offset = Pair(transformedOffset, input)
                    var onTap = second as Function1<Any?, Any?>;
                    // ignore taps that come less than 600 ms after the last handled one
                    var currentTime = System.currentTimeMillis()
                    var lastTime = app.pair.A_2.a
                    // Example: if the last tap was handled at 1000 ms, a tap at 1500 is dropped
                    // because 500 < 600, and a tap at 1600 passes. The timestamp sits in a shared
                    // static field, so the window covers every callback that uses that field.
                    if (currentTime - lastTime >= 600L) {
                        onTap(offset)
                        // The time is read again after onTap returns, so the window starts when
                        // handling ended.
                        app.pair.A_2.a = System.currentTimeMillis()
                    }
                }
                return Unit;
            }

            8 -> {
                val context = first as Context;
                val screenState = second as sh.h_2?
                val navGraphBuilder = input as i5.H_2
                // Registers one destination keyed by the class reference. Its title is a string
                // resource loaded through the context, and its content is a composable lambda that
                // captures the screen state.
                val typeMap = Rj.d_2.i
                val title = E.t_2.i(context, 2131960153, null, 5)
                val defaults = yc.a_2.a
                val destinations = BK.e_2.p(
                    Ko.i_2.o(
                        Ac.d_2::class,
                        title,
                        typeMap,
                        defaults
                    )
                )
                val content = qz.b_2(screenState, 2)
                val composableContent = ComposableLambda(-155957896, content, true)
                k5.o.a(
                    navGraphBuilder,
                    Ac.d_2::class,
                    typeMap,
                    destinations,
                    null,
                    null,
                    null,
                    null,
                    composableContent
                )
                return Unit;
            }

            else -> {
                var value: String? = first as String?;
                var wheelValues: SelectorWheelValues? = second as SelectorWheelValues?;
                var question: tf.k_2 = input as tf.k_2;
                return tf.k_2.a(question, null, tf.a_2.e_2(tf.m_2(value, wheelValues)), false, false, null, 524255);
            }
        }
    }
}
