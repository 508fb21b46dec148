/*
 * Implements several unrelated callbacks behind one Function1 class. The constructor's kind picks
 * the branch, and capture and extra carry the values that branch casts and uses. Kinds 0 and 1
 * register composable destinations on a NavGraphBuilder. Kind 2 records a Placeable and sizes
 * taken from it on a target object, and kind 3 maps a GameUiState to a new one whose overlay is
 * replaced and saved. Every other kind runs a move_workout lookup on an SQLiteConnection. The
 * casts assume the caller pairs each kind with matching capture, extra and argument types; a
 * mismatch fails with a ClassCastException.
 */
package app.navigation9

import androidx.compose.ui.layout.Placeable
import android.content.Context
import androidx.collection.ArrayMap
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.common.AppUtils
import app.compose.LokiOverlayUiState
import app.game.model.GameUiState
import app.navigation18.ActivityNavigationObserver
import app.profile.edit.EditProfileScreenLambda
import app.sections.AssessmentSession
import app.serialization.LeftRightChange
import app.storage.workout.WorkoutCompound
import app.ui.permission.WheelScreen
import com.talratix.guarda.storage.database.tables.moveworkout.MoveWorkoutDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutStarSystemEntity
import enablecamera.EmptyEventLambda
import enablecamera.PermissionPrimerContentLambda
import editprofile.EditProfileViewModel
import game.viewmodel.GameViewModel
import guarda.data.converters.Converters
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Shared function object; `kind` selects which body runs with the captured values.
class CvSessionNavGraphLambda(
    val kind: Int,
    val capture: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for kinds 0 to 2, the updated GameUiState for kind 3, and a WorkoutCompound or
     * null for any other kind.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                val context = capture as Context
                val observer = extra as ActivityNavigationObserver
                val builder = arg as NavGraphBuilder

                val typeMap = CvSessionParams.argumentTypes
                // The text read through AppUtils.getString becomes the deep link's base, and the
                // deep link uses the same type map as the destination so both read route arguments
                // alike.
                val basePath = AppUtils.getString(context, 2131960269)
                builder.composable<CvSessionDeepLinkRoute>(
                    typeMap = typeMap,
                    deepLinks = listOf(navDeepLink<CvSessionDeepLinkRoute>(basePath, typeMap, EmptyEventLambda)),
                    content = { PermissionPrimerContentLambda(observer) }
                )
                // One transition object serves both enter and pop-enter, so arriving forward and
                // returning to this destination animate the same way.
                val transition = LeftRightChange(1)
                builder.composable<AssessmentSessionRoute>(
                    typeMap = AssessmentSession.bundleTypes,
                    enterTransition = transition,
                    popEnterTransition = transition,
                    content = { WheelScreen(observer) }
                )
                Unit
            }
            1 -> {
                val viewModel = capture as EditProfileViewModel
                val onBackAction = extra as Function0<Unit>
                val builder = arg as NavGraphBuilder

                builder.composable(
                    "editProfile/{sub_tab}",
                    arguments = listOf(navArgument("sub_tab") {
                        type = NavType.StringType
                        defaultValue = ""
                    }),
                    content = { EditProfileScreenLambda(viewModel, onBackAction) }
                )
                Unit
            }
            2 -> {
                val target = capture as androidx.compose.foundation.layout.f_2
                val measurer = extra as androidx.compose.foundation.layout.h_2
                val scope = arg as Placeable?
                var width = 0
                var height = 0
                if (scope != null) {
                    width = measurer.d(scope)
                    height = measurer.e(scope)
                }

                // Both fields are written whether or not the Placeable was null, so a null
                // argument also sets e to null.
                target.g = i0.k_2(width, height)
                target.e = scope
                Unit
            }
            3 -> {
                val transform = capture as Function1<LokiOverlayUiState?, LokiOverlayUiState>
                val viewModel = extra as GameViewModel
                val state = arg as GameUiState

                // The transform receives the current overlay, which may be null, and must return a
                // non-null one.
                val newOverlay = transform.invoke(state.lokiOverlayUiState)
                // The new overlay is written to the saved-state handle before the copy is
                // returned, so the handle and the returned state hold the same value.
                viewModel.savedStateHandle.set("savedLokiOverlayUiState", newOverlay)
                state.copy(lokiOverlayUiState = newOverlay)
            }
            else -> {
                val internalName = capture as String
                val dao = extra as MoveWorkoutDaoImpl
                val connection = arg as SQLiteConnection
                // The single placeholder is bound to the captured internal name; every matching
                // row is scanned, but only the first becomes the result.
                val statement = connection.prepare("SELECT * FROM move_workout WHERE internalName = ?")
                try {
                    statement.bindText(1, internalName)
                    // Resolving all thirteen column indexes up front throws at once if the result
                    // lacks any of these columns, before any row is read.
                    val columnIndex = getColumnIndexOrThrow(statement, "id")
                    val columnIndex2 = getColumnIndexOrThrow(statement, "type")
                    val columnIndex3 = getColumnIndexOrThrow(statement, "name")
                    val columnIndex4 = getColumnIndexOrThrow(statement, "internalName")
                    val columnIndex5 = getColumnIndexOrThrow(statement, "focus")
                    val columnIndex6 = getColumnIndexOrThrow(statement, "intensity")
                    val columnIndex7 = getColumnIndexOrThrow(statement, "level")
                    val columnIndex8 = getColumnIndexOrThrow(statement, "notes")
                    val columnIndex9 = getColumnIndexOrThrow(statement, "duration")
                    val columnIndex10 = getColumnIndexOrThrow(statement, "thumbnailUrl")
                    val columnIndex11 = getColumnIndexOrThrow(statement, "backgroundMusicUrl")
                    val columnIndex12 = getColumnIndexOrThrow(statement, "videoUrl")
                    val columnIndex13 = getColumnIndexOrThrow(statement, "equipments")
                    val map = ArrayMap<String, WorkoutStarSystemEntity?>()
                    val map2 = ArrayMap<String, ArrayList<Any>>()
                    // First pass collects the keys whose relations are loaded before reading rows
                    while (statement.step()) {
                        val key = statement.getText(columnIndex)
                        map.put(key, null)
                        // Both maps are keyed by the row's id column; a duplicate id keeps a
                        // single entry in each map, and its exercise list is created only once.
                        val key2 = statement.getText(columnIndex)
                        if (!map2.containsKey(key2)) {
                            map2.put(key2, ArrayList())
                        }
                    }
                    // reset rewinds the statement to before its first row and keeps the bound
                    // name, so the step below re-reads the first row after the related data is
                    // loaded.
                    statement.reset()
                    // Both DAO reads receive the maps keyed by the ids gathered above, and their
                    // entries are looked up by id when the result is built.
                    dao.readStarSystemsInto(connection, map)
                    dao.readExercisesInto(connection, map2)
                    // When no row matched, the first pass left both maps empty and the result is
                    // null.
                    if (statement.step()) {
                        val newValue = statement.getText(columnIndex)
                        val newValue2 = MoveWorkoutDaoImpl.toWorkoutType(statement.getText(columnIndex2))
                        val newValue3 = statement.getText(columnIndex3)
                        val newValue4 = statement.getText(columnIndex4)
                        val newValue5 = statement.getText(columnIndex5)
                        val newValue6 = statement.getText(columnIndex6)
                        val newValue7 = MoveWorkoutDaoImpl.toLevel(statement.getText(columnIndex7))
                        val newValue8 = statement.getText(columnIndex8)
                        // duration is read as a Long and narrowed with toInt, so a value outside
                        // the Int range wraps, for example 2147483648 becomes -2147483648.
                        val newValue9 = statement.getLong(columnIndex9).toInt()
                        val newValue10 = statement.getText(columnIndex10)
                        // backgroundMusicUrl is the only column checked with isNull; the other
                        // text columns are read directly.
                        val newValue11 = if (statement.isNull(columnIndex11)) null else statement.getText(columnIndex11)
                        val newValue12 = statement.getText(columnIndex12)
                        val newValue13 = Converters.splitToList(statement.getText(columnIndex13))
                        // The star system stays null if none was stored for this id, while
                        // getValue cannot miss because the first pass created a list for every id.
                        val starSystem = map.get(statement.getText(columnIndex))
                        val exercises = map2.getValue(statement.getText(columnIndex))
                        WorkoutCompound(
                            WorkoutEntity(
                                newValue,
                                newValue2,
                                newValue3,
                                newValue4,
                                newValue5,
                                newValue6,
                                newValue7,
                                newValue8,
                                newValue9,
                                newValue10,
                                newValue11,
                                newValue12,
                                newValue13
                            ),
                            starSystem,
                            exercises
                        )
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally releases the statement even when a column lookup, a
                    // relation read or a converter throws.
                    statement.close()
                }
            }
        }
}
