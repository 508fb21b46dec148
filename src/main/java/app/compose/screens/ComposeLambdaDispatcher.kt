/*
 * Runs one of five single-argument callbacks picked by variant, each casting the captured values
 * and the argument to the types that variant expects. Variant 0 is the graph builder for the
 * assessment navigation host, 1 finishes a bottom sheet height change, 2 and 3 return updated
 * copies of UI state, and the rest insert an activity row. Side-effect variants return Unit, while
 * state variants return the new state.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.sqlite.SQLiteConnection
import app.assessment.AssessmentSessionStartScreen
import app.bottomsheet.BottomSheetState
import chat.ui.ChatUiState
import app.chat.ChatViewModel
import activity.dao.ActivityDaoImpl
import app.deeplink.SessionDeepLinkBuilder
import app.device.DeviceFeatures
import app.navigation18.ActivityNavigationObserver
import app.permission.PermissionLists
import app.routes.RouteTypes
import app.signup.eligibility.EligibilityUiState
import app.signup.eligibility.SignupViewModel
import app.util.AppUtils
import com.talratix.guarda.chat.logic.configs.InputMenuOption
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity

// Single-argument callbacks; variantConfig selects which one runs on the captured values.
class ComposeLambdaDispatcher(
    val variantConfig: Int, val context: Any?, val scope: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Every branch casts with as, so a mismatched type in context, scope or argument throws
        // ClassCastException.
        return when(variantConfig) {
            0-> {
                val context = context as Context
                val observer = scope as ActivityNavigationObserver
                val content = p1 as NavGraphBuilder
                val typeMap = RouteTypes.typeMap
                // The resolved string is the base path of the start route's deep link.
                val basePath = AppUtils.resolveString(context, 2131960154)
                content.composable<AssessmentSessionStartRoute>(
                    typeMap = typeMap,
                    deepLinks = listOf(
                        navDeepLink<AssessmentSessionStartRoute>(basePath, typeMap, SessionDeepLinkBuilder)
                    )
                ) {
                    AssessmentSessionStartScreen(observer)
                }
                Unit
            }
            1-> {
                val modalState = context as BottomSheetState
                @Suppress("UNCHECKED_CAST")
                val modalVisible = scope as MutableState<Float>
                val modalHeight = p1 as Float

                // The animating flag is cleared before the new height is published to the state.
                modalState.setAnimating(false)
                modalVisible.value = modalHeight
                Unit
            }
            2->{
                val viewModel = context as SignupViewModel
                val uuid = scope as String
                val state = p1 as EligibilityUiState

                // The eligibility part comes from the view model's current state rather than from
                // the argument, with only the screening UUID replaced. All other fields of the
                // argument state are kept.
                state.copy(
                    eligibilityUi = viewModel.state.value.eligibilityUi.copy(screeningUuId = uuid)
                )
            }
            3 -> {
                val viewModel = context as ChatViewModel
                val roomId = scope as String
                val uiState = p1 as ChatUiState
                val appSettings = viewModel.config
                val cameraPermissions = PermissionLists.CAMERA_PERMISSIONS
                // Menu order is camera, photos, photos and videos, then documents. Camera always
                // needs camera permissions, plus media ones unless the device skips them for
                // camera. The other three need media permissions only when the device requires
                // them, and otherwise none. Example: with skipsMediaForCamera false and
                // requiresMediaPermissions false, camera gets media plus camera permissions and
                // the rest get empty lists.
                val items = buildList {
                    add(
                        InputMenuOption.CAMERA to
                            if (!DeviceFeatures.skipsMediaForCamera) PermissionLists.MEDIA_PERMISSIONS + cameraPermissions
                            else cameraPermissions
                    )
                    val mediaRequired = DeviceFeatures.requiresMediaPermissions
                    add(InputMenuOption.PHOTOS to if (mediaRequired) PermissionLists.MEDIA_PERMISSIONS else emptyList())
                    add(InputMenuOption.PHOTOS_AND_VIDEOS to if (mediaRequired) PermissionLists.MEDIA_PERMISSIONS else emptyList())
                    add(InputMenuOption.DOCUMENTS to if (mediaRequired) PermissionLists.MEDIA_PERMISSIONS else emptyList())
                }
                // Config, menu options and room id replace those fields in the incoming state.
                uiState.copy(
                    config = appSettings,
                    inputMenuOptions = items,
                    room = roomId
                )
            }else ->{
                    val dao = context as ActivityDaoImpl
                    val activityDb = scope as ActivityEntity
                    val conn = p1 as SQLiteConnection
                    // The row goes through the dao's insert adapter on the connection passed in as
                    // the argument.
                    dao.insertAdapter.insertActivity(conn,activityDb)
                    Unit
                }
       }
    }
}
