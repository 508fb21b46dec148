/*
 * Composes the edit-profile navigation destination from the view model's state. It builds the
 * scaffold body and then layers every bottom sheet on top: list and option pickers, selector
 * wheels, health insurance, photo selection, an action sheet and the unsaved-changes confirmation.
 * It also mounts a camera launcher and a gallery picker. Back presses from the system and from the
 * top bar go through one remembered handler, which hands the current preselected index to the view
 * model. The photo selection click receives the two local camera and gallery flags, and the
 * launchers open and close from those flags.
 */
package app.profile.edit

import android.os.Environment
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavBackStackEntry
import app.profile.insurance.HealthInsuranceBottomSheetContent
import app.ui.camera.CameraCaptureLauncher
import app.ui.components.AppBottomSheet
import app.ui.components.ListBottomSheet
import app.ui.gallery.GalleryPicker
import app.compose.screen.ThemeLocals.LocalAppColors
import app.booking.slot.DateUtils2
import com.talratix.guarda.domain.CameraCaptureType
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.EditProfileViewModel

/**
 * onBackClick is only called after the discard confirmation; an ordinary back press goes to the
 * view model instead.
 */
class EditProfileScreenLambda(
    val viewModel: EditProfileViewModel,
    val onBackClick: () -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        int: Int
    ) {
        val context = LocalContext.current
        // This value is read once per composition, and the sections below take their nullable
        // parts and flags from it.
        val viewModelState = viewModel.state.value
        val personalInfoUi = viewModelState.personalInfoUi

        val healthInsuranceUi = viewModelState.healthInsuranceUi

        val scrollState = rememberLazyListState()
        val focusManager = LocalFocusManager.current

        // Owned here and passed down to the content holder, so it survives recomposition of the
        // scaffold body.
        val resolutionState = remember { mutableStateOf(false) }
        // Set to true when a back press starts leaving the screen, and reset to false when the
        // unsaved-changes sheet is confirmed or dismissed.
        val isLeavingScreen = remember { mutableStateOf(false) }

        // Seeded once from the state; remember has no key, so later state changes do not reset it
        // and only writes through this holder change it.
        val preselectedItemIndex =
            remember { mutableIntStateOf(viewModel.state.value.preselectedItemIndex) }

        // Rebuilt only when focusManager or viewModel changes. The index is read through intValue
        // when the handler runs, so it sends the latest selection rather than the one captured at
        // creation.
        val onBack = remember(focusManager, viewModel) {
            {
                focusManager.clearFocus()
                isLeavingScreen.value = true
                viewModel.onBackClick(preselectedItemIndex.intValue)
            }
        }
        // Routes the system back press through the same handler the top bar uses, since onBack
        // becomes the scaffold's navigation callback.
        BackHandler { onBack() }

        // The view model receives these holders in onPhotoSelectionItemClick, and the camera
        // launcher and gallery picker below read them.
        val showCameraBottomSheet = remember { mutableStateOf(false) }
        val showGalleryBottomSheet = remember { mutableStateOf(false) }

        // Restarts whenever either flag changes; the running coroutine is cancelled and applyTasks
        // gets the new effect's coroutine scope.
        LaunchedEffect(viewModel.state.value.isSaveEnabled, viewModel.state.value.hasUnsavedChanges) {
            viewModel.applyTasks(this)
        }

        // A new scaffold lambda is built on each composition and invoked with changed flags 0,
        // which, as traced in that class, never lets it skip.
        Scaffold(
            modifier = Modifier.systemBarsPadding().imePadding(),
            containerColor = LocalAppColors.current.backgroundPrimary,
            content = { paddingValues ->
                EditProfileScaffoldLambda(
                    onBack,
                    viewModel,
                    context,
                    focusManager,
                    scrollState,
                    resolutionState,
                    preselectedItemIndex,
                ).invoke(
                    paddingValues,
                    composer,
                    0
                )
            }
        )

        // The list and option sheets exist only while personal info is present; a null listItems
        // is shown as an empty list.
        personalInfoUi?.let { personalInfoUi ->
            ListBottomSheet(
                personalInfoUi.isListBottomSheetVisible,
                false,
                false,
                false,
                false,
                null,
                0.0f,
                personalInfoUi.listItems ?: emptyList(),
                personalInfoUi.selectedListItem,
                { viewModel.onListBottomSheetDismiss() },
                { item -> viewModel.onListItemSelected(item) },
                composer,
                0,
                126
            )
            // The four option sheets differ only in their sheet ID, resource value and options.
            // Selection goes to one shared handler, while each dismiss reports its own ID.
            showOptionsBottomSheet(
                BottomSheetIds.PRONOUN,
                2131961767,
                personalInfoUi.pronounOptions,
                viewModel::onBottomSheetSelectedItem,
                { viewModel.onBottomSheetDismiss(BottomSheetIds.PRONOUN) },
                composer,
                6
            )
            showOptionsBottomSheet(
                BottomSheetIds.RACE,
                2131961768,
                personalInfoUi.raceOptions,
                viewModel::onBottomSheetSelectedItem,
                { viewModel.onBottomSheetDismiss(BottomSheetIds.RACE) },
                composer,
                6
            )
            showOptionsBottomSheet(
                BottomSheetIds.EDUCATION_LEVEL,
                2131961745,
                personalInfoUi.educationLevelOptions,
                viewModel::onBottomSheetSelectedItem,
                { viewModel.onBottomSheetDismiss(BottomSheetIds.EDUCATION_LEVEL) },
                composer,
                6
            )
            showOptionsBottomSheet(
                BottomSheetIds.EMPLOYMENT_STATUS,
                2131961746,
                personalInfoUi.employmentStatusOptions,
                viewModel::onBottomSheetSelectedItem,
                { viewModel.onBottomSheetDismiss(BottomSheetIds.EMPLOYMENT_STATUS) },
                composer,
                6
            )
            // Both selector wheels share the same dismiss and value-change handlers and differ
            // only in their resource value and wheel data.
            showSelectorWheelBottomSheet(
                2131968238,
                personalInfoUi.primarySelectorWheel,
                { viewModel.onSelectorWheelBottomSheetDismiss() },
                viewModel::onSelectorWheelBottomSheetPreselectedValuesChange,
                composer,
                0
            )
            showSelectorWheelBottomSheet(
                2131968250,
                personalInfoUi.secondarySelectorWheel,
                { viewModel.onSelectorWheelBottomSheetDismiss() },
                viewModel::onSelectorWheelBottomSheetPreselectedValuesChange,
                composer,
                0
            )
        }
        // The health insurance sheet is composed only when that section is non-null, and its
        // content is given the section and the view model.
        healthInsuranceUi?.let { healthInsuranceUi ->
            AppBottomSheet(
                null,
                healthInsuranceUi.isVisible,
                { viewModel.onHealthInsuranceBottomSheetDismiss() },
                0.0f,
                0.0f,
                0.0f,
                healthInsuranceUi.sheetConfig,
                { HealthInsuranceBottomSheetContent(healthInsuranceUi, viewModel) },
                composer,
                12582912,
                57
            )
        }

        // Item clicks pass both flag holders, so the view model decides whether the camera or the
        // gallery opens.
        showPhotoSelectionBottomSheet(
            0,
            composer,
            { item -> viewModel.onPhotoSelectionItemClick(item, showCameraBottomSheet, showGalleryBottomSheet) },
            viewModelState.photoSelectionItems,
            { viewModel.onPhotoSelectionBottomSheetDismiss() },
            viewModelState.isPhotoSelectionBottomSheetVisible
        )

        showSheetWithAction(viewModelState.isActionSheetVisible, {
            viewModel.onActionSheetAction()
        }, composer, 0)

        // Confirming first clears the leaving flag, then lets the view model discard changes with
        // the current index, and only then navigates back through onBackClick.
        showConfirmationBottomSheet(
            0,
            composer,
            {
                isLeavingScreen.value = false
                viewModel.onDiscardChanges(preselectedItemIndex.intValue)
                onBackClick()
            },
            {
                isLeavingScreen.value = false
                viewModel.onUnsavedChangesBottomSheetDismiss()
            },
            viewModel.state.value.isUnsavedChangesBottomSheetVisible
        )

        val isCameraSheetVisible = showCameraBottomSheet.value
        // The timestamp uses the pattern yyyyMMddHHmmss, so the file name has 14 digits for year
        // through seconds. It is recomputed on every composition.
        val timestamp = DateUtils2.formatNowUtc("yyyyMMddHHmmss")
        val fileName = "profile_picture_${timestamp}.jpeg"

        val directory = Environment.DIRECTORY_PICTURES
        // Every path out of the camera except the URI callback clears the camera flag. A captured
        // URI goes to onProfilePictureSelected together with the context.
        CameraCaptureLauncher(
            isCameraSheetVisible,
            CameraCaptureType.CAPTURE_PHOTO,
            fileName,
            ".jpeg",
            "profile",
            false,
            directory,
            null,
            { result ->
                showCameraBottomSheet.value = false
                viewModel.onCameraResult(result)
            },
            { uri -> viewModel.onProfilePictureSelected(context, uri) },
            { showCameraBottomSheet.value = false },
            { showCameraBottomSheet.value = false },
            composer,
            224304,
            54,
            128
        )

        val isGallerySheetVisible = showGalleryBottomSheet.value
        // A picked gallery URI goes to the same handler as a camera URI, so both sources end in
        // onProfilePictureSelected; dismissing only clears the gallery flag.
        GalleryPicker(
            isGallerySheetVisible,
            null,
            null,
            null,
            { uri -> viewModel.onProfilePictureSelected(context, uri) },
            { showGalleryBottomSheet.value = false },
            composer,
            196608,
            14
        )
    }
}
