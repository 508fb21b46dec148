/*
 * Acts as one function object whose kind, fixed at construction, selects what invoke does with its
 * single untyped argument, which each branch casts to the type it expects. Branches 0 and 1 return
 * updated copies of UI state. Branches 2 and 4 change the object passed in and return Unit. The
 * last branch reads every row of move_favorite into a list of FavoriteEntity.
 */
package app.garteza

import app.navigation.compose2.ReadyRoute
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import com.talratix.guarda.storage.database.tables.movefavorite.FavoriteEntity
import permissions.PermissionsUiState
import pt.pelranor.algorithmsvision.exercise.analysers.Analyser
import pt.pelranor.algorithmsvision.exercise.analysers.PoseAnalyser

class ExecutionActionHandler(private val kind: Int) :
    (Any?) -> Any? { override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val m = p1 as GarteZaUiState
                m.animationUiStates.map { pair ->
                    if (pair.isVisible) {
                        // Raising phaseEventId makes the copy differ even when the pair was
                        // already IDLE, so a repeated reset still counts as a change. Hidden pairs
                        // are left as they are.
                        pair.copy(phase = AnimationPhase.IDLE, phaseEventId = pair.phaseEventId + 1)
                    } else pair
                }.let { m.copy(animationUiStates = it) }
            }

            1 -> (p1 as PermissionsUiState).copy(requestPermissions = true)

            2 -> {
                val analyser: Analyser = p1 as PoseAnalyser
                analyser.provider.reset()
                Unit
            }

            3 -> X1.f_2.a_2(p1 as Float)

            4 -> {
                val m0 = p1 as i5.M_2
                m0.b = true
                m0.h = ReadyRoute::class
                m0.d = -1
                m0.f = false
                val popUpToBuilder = i5.V_2()
                popUpToBuilder.a = true
                // The false written to m0.f above is replaced here by the builder's true, so
                // branch 4 leaves m0.f true.
                m0.f = popUpToBuilder.a
                m0.g = popUpToBuilder.b
                Unit
            }

            else -> {
                val c = (p1 as C5.a_2).Y1("SELECT * FROM move_favorite")
                val list = mutableListOf<FavoriteEntity>()
                try {
                    // Column indices are looked up by name once, before the loop, and reused for
                    // every row.
                    val i0 = FG.f_2.k( c , "sessionKey")
                    val i1 = FG.f_2.k( c , "sessionName")
                    val i2 = FG.f_2.k( c , "sessionType")
                    val i3 = FG.f_2.k( c , "sessionFocus")
                    val i4 = FG.f_2.k( c , "estimatedDuration")
                    while ( c.U1()) {
                        val _tmpSessionKey0: String
                        _tmpSessionKey0 = c.v1(i0)
                        val _tmpSessionName1: String?
                        _tmpSessionName1 = if (c.isNull(i1)) {
                            null
                        } else {
                            c.v1(i1)
                        }
                        val _tmpSessionType2: String
                        _tmpSessionType2 = c.v1(i2)
                        val _tmpSessionFocus3: String
                        _tmpSessionFocus3 = c.v1(i3)
                        val _tmpEstimatedDuration4: Int?
                        if (c.isNull(i4)) {
                            _tmpEstimatedDuration4 = null
                        } else {
                            // Long.toInt keeps only the low 32 bits, so a stored value above
                            // Int.MAX_VALUE wraps around.
                            _tmpEstimatedDuration4 = c.getLong(i4).toInt()
                        }

                        list.add(
                            FavoriteEntity(
                                estimatedDuration = _tmpEstimatedDuration4,
                                sessionKey = _tmpSessionKey0,
                                sessionName = _tmpSessionName1,
                                sessionType = _tmpSessionType2,
                                sessionFocus = _tmpSessionFocus3
                            )
                        )
                    }
                } finally {
                     // Closing in finally releases the cursor even when a read throws. With no
                     // rows, the returned list is empty.
                     c.close()
                }
                list
            }
        }
    } }
