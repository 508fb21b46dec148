/*
 * Holds seven one-argument callbacks behind a single Function1, chosen by branch, with captured
 * values in first and second. Two branches place children inside a placement scope. Two pass a
 * connection and an entity to DAO helpers. One hands a coroutine scope, a list state and a delta
 * to a helper, one builds a value through a factory given as input, and one routes a reminder
 * according to a permission check. TextRectMeasurePolicy builds branch 0 as its placement block
 * and hands it the text-rect children and the overlay children.
 */
package app.callbacks2

import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesLanguageEntity

class MultiCaseLambda(
    @JvmField val branch: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // Either list may be null, in which case that group places nothing.
                val leftPlaceables = first as List<*>?;
                val rightPlaceables = second as List<*>?;
                val scope = p1 as Placeable.PlacementScope;
                // index is used only by the right-hand loop. The left loop counts with its own i.
                var index = 0;
                if (leftPlaceables != null) {
                    run {
                        val size: Int = leftPlaceables.size;
                        var i = 0;
                        while (i < size) {
                            val pair = leftPlaceables.get(i) as Pair<*, *>;
                            // Left entries already carry an offset computed during measurement, so
                            // each child goes straight to that position.
                            Placeable.PlacementScope.A(
                                scope,
                                pair.first as Placeable,
                                (pair.second as a2.j_2).a
                            )
                            ++i;
                        }
                    }
                }
                if (rightPlaceables != null) {
                    val size: Int = rightPlaceables.size;
                    while (index < size) {
                        val pair = rightPlaceables.get(index) as Pair<*, *>;
                        val placeable = pair.first as Placeable;
                        // Right entries hold an optional offset provider that is called at
                        // placement time. A null provider places the child at packed offset 0L.
                        val offset = pair.second as Function0<*>?;
                        Placeable.PlacementScope.A(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as a2.j_2).a else 0L
                        )
                        ++index
                    }
                }
                return Unit;
            }

            1 -> {
                val dao = first as DD.m_2;
                val language = second as ReleaseNotesLanguageEntity?;
                val connection = p1 as C5.a_2;
                return dao.c.E(connection, language);
            }

            2 -> {
                val scope = first as CoroutineScope;
                val listState = second as LazyListState?;
                val delta = p1 as Float;
                rL.f_2.c(
                    scope,
                    null, null,
                    Fj.j_2.d(listState, delta, null),
                    3
                )
                return Unit;
            }

            3 -> {
                val viewModel = first as HA.b_2;
                val navController = second as i5.J_2?;
                val reminder = p1 as zA.b_2;
                // The permission result picks the route. When granted, only the granted callback
                // runs. When denied, the denied callback runs and then the app navigates to
                // notificationStatusBottomSheet.
                val permissions = viewModel.B.a();
                val onPermissionDenied: Function0<*> = IA.e_2(viewModel, 0);
                val onPermissionGranted: Function0<*> = Hw.n_2(navController, reminder, viewModel, 1);
                when (permissions) {
                    true -> onPermissionGranted.invoke()
                    false -> {
                        onPermissionDenied.invoke()
                        i5.x_2.g(navController, "notificationStatusBottomSheet", null, 6);
                    }
                }
                return Unit;
            }

            4 -> {
                val badge = first as bd.a_2?;
                val name = second as String?;
                val factory = p1 as gd.d_2.a_2;
                // Here the input is the factory, and the captured badge and name are its
                // arguments.
                return factory.a(badge, name);
            }

            5 -> {
                val dao = first as sD.i_2;
                val mindDay = second as MindDayEntity?;
                val connection = p1 as C5.a_2;
                dao.b.D(connection, mindDay)
                return Unit;
            }

            else -> {
                val rootColumnScope = first as t0.r0_2;
                val headerItem = second as Placeable?;
                val scope = p1 as Placeable.PlacementScope;
                // The captured flag picks one of two placement calls. Both pass the same two
                // captured values, each run through the placement scope's s0, as the next two
                // arguments. Only the non-flag path also passes 0.0f explicitly.
                if (rootColumnScope.r) {
                    Placeable.PlacementScope.D(
                        scope,
                        headerItem,
                        scope.s0(rootColumnScope.a),
                        scope.s0(rootColumnScope.d)
                    )
                } else {
                    scope.v(
                        headerItem,
                        scope.s0(rootColumnScope.a),
                        scope.s0(rootColumnScope.d),
                        0.0f
                    )
                }
                return Unit;
            }
        }
    }
}
