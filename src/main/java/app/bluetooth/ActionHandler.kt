/*
 * Dispatches a one-argument callback to one of twelve branches chosen by the kind fixed at
 * construction. Each branch casts target and the argument to the types it needs, so a kind paired
 * with the wrong target or argument fails with ClassCastException only when the callback runs.
 * Kind 9 returns a Boolean and kind 5 returns a schedule model; every other branch returns Unit.
 */
package app.bluetooth

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.navigation4.formDiffers
import app.navigation4.validateForm
import app.navigation18.FinishActivity
import app.onboarding.form.PersonalInfoForm
import app.serialization.SerializerRegistry
import app.home.data.HomeDataInfo
import app.sections.ActivitiesDaysResponse
import app.dashboard.sections.GetHomeDashboardUseCase
import app.textfield.TextFieldValidationState
import app.textfield.semantics.TextFieldSemantics
import app.navigation.ActivityQuery
import app.repository.QueryHandler
import app.settings.SettingsStore
import app.chat.ChatViewModel
import app.modules.PaddingModifiers
import app.streak.StreakStarter
import motion2.PackedValue
import app.motion.PackedIntValue
import editprofile.EditProfileViewModel
import editprofile.SaveProfileSuspend
import editprofile.ProfileSheetUpdate
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import com.talratix.guarda.dashboard.home.logic.sections.toScheduleModel
import app.state.MutableState2

// Single-argument callback whose behaviour is selected by kind.
internal class ActionHandler(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind outside 1 to 11, such as 0 or 12, falls through to the StreakStarter branch at the
     * end.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The argument is ignored; the chat sheet is always hidden.
        10 -> run {
            (target as ChatViewModel).setSheetVisible(false)
            Unit
        }
        // Returns true only when the string is not yet a key of the store; for example, "a" with
        // keys {"a"} gives false.
        9 -> run { !(target as SettingsStore).keys.contains(p1 as String) }
        // As a side effect, adds an activities_days entry carrying the response's order to the
        // target list, then returns the converted schedule model.
        5 -> run {
            (target as MutableList<HomeDataInfo>).add(HomeDataInfo("activities_days", 0, (p1 as ActivitiesDaysResponse).order))
            (p1 as ActivitiesDaysResponse).toScheduleModel()
        }
        // Passes the query to the handler's callback together with the LocalContext value read
        // through currentValueOf.
        2 -> run {
            val handler = target as QueryHandler
            handler.callback.invoke(p1 as ActivityQuery, handler.currentValueOf(LocalContext))
            Unit
        }
        // Stores the argument in the state holder, null included.
        7 -> run { (target as MutableState2<PackedValue?>).value = p1 as PackedValue? }
        // Logs a home event for the integer argument, always paired with the string "20".
        6 -> run {
            (target as GetHomeDashboardUseCase).logHomeEvent(p1 as Int, "20")
            Unit
        }
        // Adds one descriptor element per registry entry, named by its map key, in the map's
        // iteration order.
        1 -> run {
            val builder = p1 as ClassSerialDescriptorBuilder
            (target as SerializerRegistry).serializers.forEach { (name, serializer) -> builder.element(name, serializer.descriptor) }
        }
        // Clears the error only on true; false leaves the current error in place.
        8 -> run {
            if (p1 as Boolean) (target as TextFieldValidationState).clearError()
            Unit
        }
        // bottomPadding takes the y component of the value v returns for Offset.Zero.
        11 -> run { (target as PaddingModifiers).bottomPadding = (p1 as LayoutCoordinates).v(Offset.Zero).y }
        3 -> run {
            (target as TextFieldSemantics).update(p1 as androidx.compose.ui.text.input.j_2)
            Unit
        }
        // Has three outcomes: an invalid form, a valid form that formDiffers finds unchanged, and
        // a valid form that has changed.
        4 -> run {
            val viewModel = target as EditProfileViewModel
            val form = p1 as PersonalInfoForm
            // When the first element of validateForm's pair is false, the state is copied with
            // isPersonalInfoFormValid=false and the form goes to applyTaskList.
            if (!form.validateForm().first) {
                viewModel.state.value.value = viewModel.state.value.value.copy(isPersonalInfoFormValid = false)
                viewModel.applyTaskList(form)
            } else {
                // A valid form with no difference from pendingAction navigates to FinishActivity
                // and saves nothing.
                if (!viewModel.pendingAction.formDiffers(form)) {
                    viewModel.navigateTo(FinishActivity)
                } else if (viewModel.pendingAction.formDiffers(form)) {
                    // The sheet update and the isLoading=true, isSaved=false state are set before
                    // the save is launched, so the loading state already shows while
                    // SaveProfileSuspend runs in viewModelScope.
                    viewModel.applyBottomSheetUpdate(ProfileSheetUpdate(0, viewModel))
                    viewModel.state.value.value = viewModel.state.value.value.copy(isLoading = true, isSaved = false)
                    viewModel.viewModelScope.launch { editprofile.SaveProfileSuspend(form) }
                }
            }
            Unit
        }
        else -> run {
            (target as StreakStarter).start((p1 as PackedIntValue).packedValue.toInt())
            Unit
        }
    }
}
