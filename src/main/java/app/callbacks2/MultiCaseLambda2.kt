/*
 * Collects eleven one-argument callbacks for unrelated screens in one class; dataSize only picks
 * the branch. Several branches return a modified copy of the UI state passed in. Others configure
 * the scope they are handed, or choose a transition by route. The last runs a full query over
 * session_exercises_results and turns each row into a SessionExerciseResultsEntity. Indexes 0 and
 * 7 do nothing and return Unit, and every index above 9 runs the query.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListScope
import app.lists.ListContentSingletons
import app.renlerel.ui.IntroMoveWearableUiState
import app.navigation17.JalnoVanEvveVioRoute
import app.selection.SelectionUiState
import session.intro.EvveVioUiState
import com.talratix.guarda.storage.database.tables.exercises.SessionExerciseResultsEntity

class MultiCaseLambda2(
    @JvmField val dataSize: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.dataSize) {
            0 -> {
                return Unit
            }
            1 -> {
                val selection: androidx.compose.foundation.text.selection.k_2 = o as androidx.compose.foundation.text.selection.t0_2
                // When a() yields null there is no offset, and the callback returns null.
                // Otherwise the low 32 bits of the packed f are subtracted from the offset: an
                // offset of 10 with low bits 4 gives h_2(0, 6).
                val offset: Number? = selection.a()
                val command = if (offset != null) {
                    val offsetValue = offset.toInt()
                    val range = selection.f
                    androidx.compose.ui.text.input.h_2(0, offsetValue - (range and 0xFFFFFFFFL).toInt())
                } else {
                    null
                }
                return command
            }
            2 -> {
                val layerScope = o as n1.U_2
                layerScope.k(1.2f)
                layerScope.t(1.2f)
                return Unit
            }
            3 -> {
                return SelectionUiState.copyWithDefaults(o as SelectionUiState, false, null, 55)
            }
            4 -> {
                return EvveVioUiState.copyWithDefaults(o as EvveVioUiState, null, false, false, false, false, false, true, false, false, false, 1919)
            }
            5 -> {
                val listScope = o as LazyListScope
                // Adds the single header item before the rows, so the header always comes first in
                // the list.
                LazyListScope.a(listScope, null, ListContentSingletons.header, 3)
                val rows = ListContentSingletons.rows
                listScope.e(2, null, v0.B_2.a, rows)
                return Unit
            }
            6 -> {
                // Uses the transition only when navigating to the pelvic profile intro route
                val transitionScope: l0.o0_2.b_2<*> = o as k0.u_2<*>
                // Reads a nullable route string nested in the scope's b() value. A null route
                // counts as no match, and the callback then returns null.
                val route = (transitionScope.b() as i5.u_2).d.d.f
                val matches = if (route != null) {
                    // Compares that string with the name of JalnoVanEvveVioRoute's class through
                    // nL.q_2.K, passing false as the third argument.
                    val routeName = kotlin.jvm.internal.J_2.a.b(JalnoVanEvveVioRoute::class.java).v()
                    nL.q_2.K(route, routeName ?: "", false)
                } else {
                    false
                }
                // Builds the transition on every call, even when it is then discarded and null is
                // returned.
                val transition = k0.e0_2.g(null, 3)
                return if (matches) transition else null
            }
            7 -> {
                return Unit
            }
            8 -> {
                return IntroMoveWearableUiState.copyWithDefaults(o as IntroMoveWearableUiState, true, false, false, false, false, 30)
            }
            9 -> {
                return (o as i5.u_2).s
            }
            else -> {
                val connection = o as C5.a_2
                // Runs the query on the connection passed in. The finally block always closes the
                // result, including when reading a column throws. The list is returned only after
                // every row has been read.
                val song2 = connection.Y1("SELECT * FROM session_exercises_results")
                return try {
                    // Looks up each column's position by name once, before the loop, so reading
                    // rows does not depend on the table's column order.
                    val columnIndex = FG.f_2.k(song2, "id")
                    val columnIndex2 = FG.f_2.k(song2, "exerciseName")
                    val columnIndex3 = FG.f_2.k(song2, "code")
                    val columnIndex4 = FG.f_2.k(song2, "exerciseOrder")
                    val columnIndex5 = FG.f_2.k(song2, "type")
                    val columnIndex6 = FG.f_2.k(song2, "outcome")
                    val columnIndex7 = FG.f_2.k(song2, "exerciseUiType")
                    val columnIndex8 = FG.f_2.k(song2, "totalTargets")
                    val columnIndex9 = FG.f_2.k(song2, "targetsAchieved")
                    val columnIndex10 = FG.f_2.k(song2, "outcomePercentage")
                    val columnIndex11 = FG.f_2.k(song2, "maxStrength")
                    val columnIndex12 = FG.f_2.k(song2, "maxLevel")
                    val columnIndex13 = FG.f_2.k(song2, "skipReason")
                    val columnIndex14 = FG.f_2.k(song2, "rawBeginDate")
                    val columnIndex15 = FG.f_2.k(song2, "rawEndDate")
                    val columnIndex16 = FG.f_2.k(song2, "lokiMessagePlayed")
                    val columnIndex17 = FG.f_2.k(song2, "levelCode")
                    val columnIndex18 = FG.f_2.k(song2, "starsAchieved")
                    val columnIndex19 = FG.f_2.k(song2, "maxStars")
                    val columnIndex20 = FG.f_2.k(song2, "isLastExercise")
                    val columnIndex21 = FG.f_2.k(song2, "bestResult")
                    val columnIndex22 = FG.f_2.k(song2, "wasRestarted")
                    val result = ArrayList<SessionExerciseResultsEntity>()
                    // Each U1 call advances to the next row, and the loop stops when it returns
                    // false. An empty table therefore yields an empty list.
                    while (song2.U1()) {
                        val i = song2.getLong(columnIndex).toInt()
                        val text = song2.v1(columnIndex2)
                        val text2 = song2.v1(columnIndex3)
                        val i2 = song2.getLong(columnIndex4).toInt()
                        val text3 = song2.v1(columnIndex5)
                        val text4 = song2.v1(columnIndex6)
                        // Columns checked with isNull become nullable fields, and all others are
                        // read directly. Integer columns are read as Long and narrowed to Int. The
                        // three flag columns read true for any nonzero value, so a stored 2 reads
                        // as true.
                        val text6: String? = if (song2.isNull(columnIndex7)) null else song2.v1(columnIndex7)
                        val n: Int? = if (song2.isNull(columnIndex8)) null else song2.getLong(columnIndex8).toInt()
                        val n2: Int? = if (song2.isNull(columnIndex9)) null else song2.getLong(columnIndex9).toInt()
                        val n3: Int? = if (song2.isNull(columnIndex10)) null else song2.getLong(columnIndex10).toInt()
                        val n4: Int? = if (song2.isNull(columnIndex11)) null else song2.getLong(columnIndex11).toInt()
                        val n5: Int? = if (song2.isNull(columnIndex12)) null else song2.getLong(columnIndex12).toInt()
                        val text5: String? = if (song2.isNull(columnIndex13)) null else song2.v1(columnIndex13)
                        val text8 = song2.v1(columnIndex14)
                        val text9 = song2.v1(columnIndex15)
                        val i4 = song2.getLong(columnIndex16).toInt() != 0
                        val text10 = song2.v1(columnIndex17)
                        val n6: Int? = if (song2.isNull(columnIndex18)) null else song2.getLong(columnIndex18).toInt()
                        val n7: Int? = if (song2.isNull(columnIndex19)) null else song2.getLong(columnIndex19).toInt()
                        val boolean_ = song2.getLong(columnIndex20).toInt() != 0
                        val n8: Int? = if (song2.isNull(columnIndex21)) null else song2.getLong(columnIndex21).toInt()
                        val i5 = song2.getLong(columnIndex22).toInt() != 0
                        result.add(SessionExerciseResultsEntity(i, text, text2, i2, text3, text4, text6, n, n2, n3, n4, n5, text5, text8, text9, i4, text10, n6, n7, boolean_, n8, i5))
                    }
                    result
                } finally {
                    song2.close()
                }
            }
        }
    }
}
