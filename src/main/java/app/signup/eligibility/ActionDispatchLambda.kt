/*
 * Routes one-argument callbacks by caseIndex. Each branch casts the captured object and the
 * argument p1 to the types that case expects, runs one action, and returns Unit, a mapped model or
 * a database result. If caseIndex is paired with the wrong captured or p1 type, the cast throws
 * ClassCastException before any side effect. Cases 0 through 5 are UI, navigation and logging
 * actions. Every other index, including negative ones, runs a query that builds at most one
 * MindDayCompound.
 */
package app.signup.eligibility

import androidx.compose.ui.focus.FocusManager
import android.content.Intent
import app.dashboard.sections.GetHomeDashboardUseCase
import app.home.data.HomeDataInfo
import app.fenritix.MindDayCompound
import app.fenritix.FenriTixDaoImpl
import app.sections.StreaksActivationResponse
import app.workout.preparation.WorkoutPreparationViewModel
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import com.talratix.guarda.splash.ui.SplashActivity
import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity
import java.util.ArrayList

class ActionDispatchLambda(
    val captured: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val focusManager = captured as FocusManager
            p1 as C0.I0_2
            focusManager.y(false)
            Unit
        }
        1 -> {
            val viewModel = captured as WorkoutPreparationViewModel
            val isMusicMuted = p1 as Boolean
            // The state object is replaced by a copy in which only isMusicMute changes, so every
            // other field keeps its current value and holders of the outer value see a new
            // instance.
            viewModel.uiState.value.value =
                viewModel.uiState.value.value.copy(isMusicMute = isMusicMuted)
            Unit
        }
        2 -> {
            val dashboardGroups = captured as MutableList<HomeDataInfo>
            val activate = p1 as StreaksActivationResponse
            // The entry is appended to the caller's list as a side effect before the response is
            // mapped. The branch returns the mapped streak model, not the list.
            dashboardGroups.add(
                HomeDataInfo(
                    type = "streaks_activation",
                    position = 0,
                    pillars = activate.pillars,
                ),
            )
            SectionMappers.toStreakModel(activate)
        }
        3 -> {
            val homeDashboardUseCase = captured as GetHomeDashboardUseCase
            homeDashboardUseCase.logHomeEvent(p1 as Int, "25")
            Unit
        }
        4 -> {
            val activity = captured as SplashActivity
            val intent = p1 as Intent
            // The new activity is started before finish(), so the splash screen closes only after
            // the next screen has been requested.
            activity.startActivity(intent)
            activity.finish()
            Unit
        }
        5 -> {
            val onClick = captured as Function0<Unit>?
            p1 as C0.I0_2
            // A null captured callback is allowed: the branch then does nothing and still returns
            // Unit.
            onClick?.invoke()
            Unit
        }
        else -> {
            val dao = captured as FenriTixDaoImpl
            val connection = p1 as C5.a_2
            val _stmt = connection.Y1("SELECT * FROM mind_day")
            var _result: MindDayCompound? = null
            try {
                val _columnIndexOfDateKey =
                    FG.f_2.k(_stmt, "date_key")
                val _columnIndexOfPrescriptionUuid =
                    FG.f_2.k(_stmt, "prescription_uuid")
                val _columnIndexOfInfoMessage =
                    FG.f_2.k(_stmt, "info_message")
                val _columnIndexOfInfoPhoto =
                    FG.f_2.k(_stmt, "info_photo")
                val _columnIndexOfIsTodayDate =
                    FG.f_2.k(_stmt, "is_today_date")
                val _columnIndexOfIsDailyGoalAchieved =
                    FG.f_2.k(_stmt, "is_daily_goal_achieved")
                // Collect every date key first so the related areas can be loaded in one pass.
                val _collectionAreas = i0.a_2<String, ArrayList<Any>>()
                // In the first pass each distinct date key gets one empty list in the map. A key
                // that appears on several rows keeps the list made for its first row.
                while (_stmt.U1()) {
                    val _key: String = _stmt.v1(_columnIndexOfDateKey)
                    if (!_collectionAreas.containsKey(_key)) {
                        _collectionAreas.put(_key, ArrayList())
                    }
                }
                // The statement is rewound after the key pass so the second read starts again at
                // the first row. loadAreas runs between the passes and receives the full key map.
                _stmt.reset()
                dao.loadAreas(connection, _collectionAreas)
                // Only the first row becomes a result. With no rows the branch returns null.
                if (_stmt.U1()) {
                    val _tmpDateKey: String
                    _tmpDateKey = _stmt.v1(_columnIndexOfDateKey)
                    val _tmpPrescriptionUuid: String
                    _tmpPrescriptionUuid = _stmt.v1(_columnIndexOfPrescriptionUuid)
                    val _tmpInfoMessage: String
                    _tmpInfoMessage = _stmt.v1(_columnIndexOfInfoMessage)
                    val _tmpInfoPhoto: String
                    _tmpInfoPhoto = _stmt.v1(_columnIndexOfInfoPhoto)
                    val _tmpIsTodayDate: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsTodayDate).toInt()
                    // Stored integers become Booleans by a non-zero test: 0 gives false, while 1
                    // or 2 gives true.
                    _tmpIsTodayDate = _tmp != 0
                    val _tmpIsDailyGoalAchieved: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDailyGoalAchieved).toInt()
                    _tmpIsDailyGoalAchieved = _tmp_1 != 0
                    val _tmpCollectionAreas: ArrayList<Any>
                    val _key_1: String = _stmt.v1(_columnIndexOfDateKey)
                    // getValue throws if the key is absent. The first pass added every key read
                    // from this same column, so the lookup finds the list that loadAreas was
                    // given.
                    _tmpCollectionAreas = _collectionAreas.getValue(_key_1)
                    _result = MindDayCompound(
                        day = MindDayEntity(
                            dateKey = _tmpDateKey,
                            prescriptionUuid = _tmpPrescriptionUuid,
                            infoMessage = _tmpInfoMessage,
                            infoPhoto = _tmpInfoPhoto,
                            isTodayDate = _tmpIsTodayDate,
                            isDailyGoalAchieved = _tmpIsDailyGoalAchieved,
                        ),
                        areas = _tmpCollectionAreas,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed on both the normal and the exception path, after _result
                // has been chosen.
                _stmt.close()
            }
        }
    }
}
