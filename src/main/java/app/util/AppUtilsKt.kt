/*
 * Gathers standalone helpers that share no state with one another: Compose screens for profile
 * editing and a confirm sheet, a camera quirk detector, week-day cell state mapping, ordered set
 * operations, density conversions and a semantics tree walker. The quirk detector reads settings
 * from a process-wide store, tests each quirk's device and camera condition in a fixed order, and
 * wraps the matches in one logged PaddingModifiers result. The set helpers return LinkedHashSet
 * results sized through mapCapacity, so iteration order follows the receiver and then any added
 * elements. The composable helpers must be called during composition, and the tree walker reports
 * scrollable clickable nodes to its callback.
 */
package app.util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.TypedValue
import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.Logger
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.composable
import bottomsheet.BottomSheetHost
import collections.CollectionHolder
import com.talratix.guarda.dashboard.home.logic.sections.MindWeekDaysStatus
import com.talratix.guarda.dashboard.home.logic.sections.SessionStatus
import com.talratix.guarda.dashboard.home.ui.weekday.WeekDayState
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.mind.session.logic.domain.ActivityTrackingDataType
import compat.PaddingModifiers
import compat.QuirkSettingsStore
import app.booking.slot.DateUtils2
import editprofile.EditProfileViewModel
import errors.ErrorFactory
import geometry.RectRounding
import layout.BoundsCalculator
import app.interop.ComposeLocals
import member.isMindUnit
import modal.ModalComponentState
import navcontrol.AppNavController
import navigation.AnimatedNavHost
import screens.ComposableScreens
import semantics.ConfigLookup
import semantics.SemanticsActionKeys
import semantics.SemanticsKeys
import semantics.SemanticsNodeChecks
import semantics.SemanticsTreeNode
import setutil.asCollection
import setutil.mapCapacity
import app.database.util.BallState
import app.activity3.TrackingData
import traversal.MoveHomeViewModel
import traversal.Sessions
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * All nine mode constants hold the same value, 0.
 */
const val MODE_A = 0
const val MODE_B = 0
const val MODE_C = 0
const val MODE_D = 0
const val MODE_E = 0
const val MODE_F = 0
const val MODE_G = 0
const val MODE_H = 0
const val MODE_I = 0

/**
 * Hosts a single-destination navigation graph for profile editing and passes the sub tab taken
 * from the route argument to the base screen.
 */
@Composable
fun EditProfileScreen(navController: AppNavController, viewModel: EditProfileViewModel?, onBackAction: () -> Unit){
    AnimatedNavHost(
        navController = navController,
        startDestination = "editProfile/{sub_tab}"
    ) {
        // The route argument is read under SUB_TAB_KEY; when the back stack entry has no
        // arguments, null is handed to getProfileSubTab, which must then choose the sub tab
        // itself.
        composable(AppScreen.EditProfile.route) { backStackEntry ->
            BaseEditProfileScreen(
                viewModel = viewModel,
                subTab = backStackEntry.arguments?.getString(SUB_TAB_KEY).getProfileSubTab(),
                onBackAction = onBackAction
            )
        }
    }
}

/**
 * Shows a bottom sheet whose title, description and both button labels all come from
 * ConfirmDialogTypeParser for the same modal type, so one type value drives the whole dialog text.
 */
@Composable
fun ModalConfirmDialog(
    modalComponentState: ModalComponentState,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)?,
){
    // Visibility is read from the state on each composition; this function never changes it, so
    // closing the sheet is left to the callbacks or their owner.
    BottomSheetHost.Sheet(
        visible = modalComponentState.visible.value,
    ){
        Column(
            modifier = Modifier.fillMaxTechSize(padding = 24)
        ){
            ModalScreenTitle(text = ConfirmDialogTypeParser.getTitle(modalComponentState.type))
            VerticalSpace(height = 16)
            RegularText(
                text = ConfirmDialogTypeParser.getDescription(modalComponentState.type),
                bold = true
            )
            VerticalSpace(height = 24)
            SolidButton(
                text = ConfirmDialogTypeParser.getConfirmLabel(modalComponentState.type),
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpace(height = 16)
            // With a null onCancel the button still renders and is clickable, but the tap does
            // nothing.
            TransparentButton(
                text = ConfirmDialogTypeParser.getTransparentLabel(modalComponentState.type),
                onClick = { onCancel?.invoke() },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Returns the receiver unchanged when its backing storage holds at least one element, and the
 * shared EMPTY holder otherwise, so every empty holder collapses to one instance.
 */
fun CollectionHolder.getOnlyElements(): CollectionHolder {
    val backing = this.backing
    // Finish building the backing storage before checking its size.
    backing.build()

    if (backing.length > 0) {
        return this
    } else {
        return CollectionHolder.EMPTY
    }
}

/**
 * Decides which camera quirks apply to this device and camera: each isQuirkEnabled call gets the
 * quirk class and a condition computed here from Build fields and camera characteristics, and each
 * quirk it approves is added once, in the order written.
 */
fun getCameraQuirks(cameraCharacteristics: ComposableScreens): PaddingModifiers {
    // The settings are fetched synchronously with get(), which blocks the calling thread until the
    // observable delivers a value.
    val quirkSettings = try {
        QuirkSettingsStore.INSTANCE.observable.fetch().get()
    } catch (e: ExecutionException) {
        // Both execution and interruption failures are turned into an AssertionError carrying the
        // cause, so a caller sees no checked exception and the quirk list is never built from
        // missing settings.
        throw AssertionError(
            "Unexpected error in QuirkSettings StateObservable",
            e
        )
    } catch (e: InterruptedException) {
        throw AssertionError(
            "Unexpected error in QuirkSettings StateObservable",
            e
        )
    }
    val result = ArrayList<Any>()

    // Only this quirk and TorchFlashRequiredFor3aUpdateQuirk receive the characteristics object in
    // their constructors; the others are built with no arguments.
    if (quirkSettings.isQuirkEnabled(
            AeFpsRangeLegacyQuirk::class.java,
            cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        result.add(AeFpsRangeLegacyQuirk(cameraCharacteristics))
    }

    // The hardware level is read again here; the value is not used.
    cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
    // The condition passed here is the constant false, so the outcome depends only on what
    // isQuirkEnabled returns for that input.
    if (quirkSettings.isQuirkEnabled(
            AspectRatioLegacyApi21Quirk::class.java,
            false
        )
    ) {
        result.add(AspectRatioLegacyApi21Quirk())
    }

    // The device name is lower-cased with Locale.US before lookup, so a device reported as "AbC1"
    // is matched against the entry "abc1".
    if (quirkSettings.isQuirkEnabled(
            JpegHalCorruptImageQuirk::class.java,
            JpegHalCorruptImageQuirk.AFFECTED_DEVICES.contains(
                Build.DEVICE.lowercase(
                    Locale.US
                )
            )
        )
    ) {
        result.add(JpegHalCorruptImageQuirk())
    }

    // The model must be listed first; because && short-circuits, the lens-facing value, with its
    // !! that throws when the key is absent, is only read for listed models.
    if (quirkSettings.isQuirkEnabled(
            JpegCaptureDownsizingQuirk::class.java,
            JpegCaptureDownsizingQuirk.AFFECTED_MODELS.contains(
                Build.MODEL.lowercase(
                    Locale.US
                )
            ) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_FRONT
        )
    ) {
        result.add(JpegCaptureDownsizingQuirk())
    }

    if (quirkSettings.isQuirkEnabled(
            CamcorderProfileResolutionQuirk::class.java,
            cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        val quirk = CamcorderProfileResolutionQuirk()
        // Called only when this quirk applies, before the quirk is added; its return value is not
        // stored.
        cameraCharacteristics.loadStreamConfigurationMap()
        result.add(quirk)
    }

    // Either of two hardware names matches, case-insensitively, and only for a back-facing lens.
    if (quirkSettings.isQuirkEnabled(
            CaptureNoResponseQuirk::class.java,
            (("samsungexynos7420".equals(Build.HARDWARE, ignoreCase = true) ||
                    "universal7420".equals(Build.HARDWARE, ignoreCase = true)) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_BACK)
        )
    ) {
        result.add(CaptureNoResponseQuirk())
    }

    if (quirkSettings.isQuirkEnabled(
            LegacyCameraOutputConfigNullPointerQuirk::class.java,
            cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        result.add(LegacyCameraOutputConfigNullPointerQuirk())
    }

    // Needs both an SDK level below Q and a legacy hardware level; the SDK test runs first, so the
    // characteristics are not queried on newer releases.
    if (quirkSettings.isQuirkEnabled(
            LegacyCameraSurfaceCleanupQuirk::class.java,
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        result.add(LegacyCameraSurfaceCleanupQuirk())
    }

    // This lookup upper-cases the model, unlike the lower-casing lookups elsewhere, so the
    // AFFECTED_MODELS entries are compared in upper case.
    if (quirkSettings.isQuirkEnabled(
            ImageCaptureWashedOutImageQuirk::class.java,
            ImageCaptureWashedOutImageQuirk.AFFECTED_MODELS.contains(
                Build.MODEL.uppercase(Locale.US)
            ) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_BACK
        )
    ) {
        result.add(ImageCaptureWashedOutImageQuirk())
    }

    if (quirkSettings.isQuirkEnabled(
            CameraNoResponseWhenEnablingFlashQuirk::class.java,
            CameraNoResponseWhenEnablingFlashQuirk.AFFECTED_MODELS.contains(
                Build.MODEL.uppercase(Locale.US)
            ) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_BACK
        )
    ) {
        result.add(CameraNoResponseWhenEnablingFlashQuirk())
    }

    // Each clause pairs a brand and a model, both compared case-insensitively; any one matching
    // pair enables the condition for every lens direction.
    if (quirkSettings.isQuirkEnabled(
            YuvImageOnePixelShiftQuirk::class.java,
            ("motorola".equals(Build.BRAND, ignoreCase = true) &&
                    "MotoG3".equals(Build.MODEL, ignoreCase = true)) ||
                    ("samsung".equals(Build.BRAND, ignoreCase = true) &&
                            "SM-G532F".equals(Build.MODEL, ignoreCase = true)) ||
                    ("samsung".equals(Build.BRAND, ignoreCase = true) &&
                            "SM-J700F".equals(Build.MODEL, ignoreCase = true)) ||
                    ("samsung".equals(Build.BRAND, ignoreCase = true) &&
                            "SM-A920F".equals(Build.MODEL, ignoreCase = true)) ||
                    ("samsung".equals(Build.BRAND, ignoreCase = true) &&
                            "SM-J415F".equals(Build.MODEL, ignoreCase = true)) ||
                    ("xiaomi".equals(Build.BRAND, ignoreCase = true) &&
                            "Mi A1".equals(Build.MODEL, ignoreCase = true))
        )
    ) {
        result.add(YuvImageOnePixelShiftQuirk())
    }

    // Only the first matching model prefix decides.
    if (quirkSettings.isQuirkEnabled(
            FlashTooSlowQuirk::class.java,
            FlashTooSlowQuirk.AFFECTED_MODEL_PREFIXES.firstOrNull { model ->
                Build.MODEL.uppercase(Locale.US).startsWith(model)
            } != null &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_BACK
        )
    ) {
        result.add(FlashTooSlowQuirk())
    }

    // The brand must match case-insensitively, the SDK level must be below TIRAMISU and the lens
    // must face front; all three are required.
    if (quirkSettings.isQuirkEnabled(
            AfRegionFlipHorizontallyQuirk::class.java,
            Build.BRAND.equals("SAMSUNG", ignoreCase = true) &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_FRONT
        )
    ) {
        result.add(AfRegionFlipHorizontallyQuirk())
    }
    // Several quirks in a row share the same legacy hardware-level test and are decided
    // independently, so a legacy camera can collect all of them.
    if (quirkSettings.isQuirkEnabled(
            ConfigureSurfaceToSecondarySessionFailQuirk::class.java,
            cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        result.add(ConfigureSurfaceToSecondarySessionFailQuirk())
    }
    if (quirkSettings.isQuirkEnabled(
            PreviewOrientationIncorrectQuirk::class.java,
            cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        result.add(PreviewOrientationIncorrectQuirk())
    }
    if (quirkSettings.isQuirkEnabled(
            CaptureSessionStuckQuirk::class.java,
            cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        result.add(CaptureSessionStuckQuirk())
    }
    // Two routes enable this quirk: a model in FRONT_CAMERA_MODELS with a front lens, or a model
    // in AFFECTED_MODELS with any lens; the lens is read only on the first route.
    if (quirkSettings.isQuirkEnabled(
            ImageCaptureFlashNotFireQuirk::class.java,
            (ImageCaptureFlashNotFireQuirk.FRONT_CAMERA_MODELS.contains(
                Build.MODEL.lowercase(
                    Locale.US
                )
            ) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_FRONT) ||
                    ImageCaptureFlashNotFireQuirk.AFFECTED_MODELS.contains(
                        Build.MODEL.lowercase(
                            Locale.US
                        )
                    )
        )
    ) {
        result.add(ImageCaptureFlashNotFireQuirk())
    }
    if (quirkSettings.isQuirkEnabled(
            ImageCaptureWithFlashUnderexposureQuirk::class.java,
            ImageCaptureWithFlashUnderexposureQuirk.AFFECTED_MODELS.contains(
                Build.MODEL.lowercase(
                    Locale.US
                )
            ) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_BACK
        )
    ) {
        result.add(ImageCaptureWithFlashUnderexposureQuirk())
    }
    // Unlike the flash-not-fire check above, only the front-camera model list is consulted, so a
    // back lens never qualifies.
    if (quirkSettings.isQuirkEnabled(
            ImageCaptureFailWithAutoFlashQuirk::class.java,
            ImageCaptureFailWithAutoFlashQuirk.FRONT_CAMERA_MODELS.contains(
                Build.MODEL.lowercase(
                    Locale.US
                )
            ) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_FRONT
        )
    ) {
        result.add(ImageCaptureFailWithAutoFlashQuirk())
    }
    if (quirkSettings.isQuirkEnabled(
            IncorrectCaptureStateQuirk::class.java,
            cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        )
    ) {
        result.add(IncorrectCaptureStateQuirk())
    }

    // Only the first matching model decides.
    if (quirkSettings.isQuirkEnabled(
            TorchFlashRequiredFor3aUpdateQuirk::class.java,
            TorchFlashRequiredFor3aUpdateQuirk.AFFECTED_MODELS.firstOrNull { model ->
                Build.MODEL.uppercase(Locale.US) == model
            } != null &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_FRONT
        )
    ) {
        result.add(TorchFlashRequiredFor3aUpdateQuirk(cameraCharacteristics))
    }

    // Manufacturer and model are compared case-insensitively, so the mixed-case literals here
    // match any casing reported by the device.
    if (quirkSettings.isQuirkEnabled(
            PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java,
            ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true) &&
                    "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true)) ||
                    ("Samsung".equals(Build.MANUFACTURER, ignoreCase = true) &&
                            "sm-j320f".equals(Build.MODEL, ignoreCase = true)) ||
                    ("Samsung".equals(Build.MANUFACTURER, ignoreCase = true) &&
                            "sm-j700f".equals(Build.MODEL, ignoreCase = true)) ||
                    ("Samsung".equals(Build.MANUFACTURER, ignoreCase = true) &&
                            "sm-j111f".equals(Build.MODEL, ignoreCase = true)) ||
                    ("OPPO".equals(Build.MANUFACTURER, ignoreCase = true) &&
                            "A37F".equals(Build.MODEL, ignoreCase = true)) ||
                    ("Samsung".equals(Build.MANUFACTURER, ignoreCase = true) &&
                            "sm-j510fn".equals(Build.MODEL, ignoreCase = true))
        )
    ) {
        result.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
    }

    // Matches every device from that manufacturer, with no model or lens test.
    if (quirkSettings.isQuirkEnabled(
            PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java,
            "Huawei".equals(Build.MANUFACTURER, ignoreCase = true)
        )
    ) {
        result.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
    }

    // Because && binds tighter than ||, the final clause reads as (manufacturer or brand matches)
    // and hardware starting with "sp"; Build.SOC_MANUFACTURER is only read once the SDK check
    // confirms S or newer, where that field exists.
    if (quirkSettings.isQuirkEnabled(
            ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java,
            ("blu".equals(Build.BRAND, ignoreCase = true) &&
                    "studio x10".equals(Build.MODEL, ignoreCase = true)) ||
                    ("itel".equals(Build.BRAND, ignoreCase = true) &&
                            "itel w6004".equals(Build.MODEL, ignoreCase = true)) ||
                    ("vivo".equals(Build.BRAND, ignoreCase = true) &&
                            "vivo 1805".equals(Build.MODEL, ignoreCase = true)) ||
                    ("positivo".equals(Build.BRAND, ignoreCase = true) &&
                            "twist 2 pro".equals(Build.MODEL, ignoreCase = true)) ||
                    ("pixel 4 xl".equals(Build.MODEL, ignoreCase = true) &&
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ||
                    ("motorola".equals(Build.BRAND, ignoreCase = true) &&
                            "moto e13".equals(Build.MODEL, ignoreCase = true)) ||
                    ("samsung".equals(Build.BRAND, ignoreCase = true) &&
                            ("gta8".equals(Build.DEVICE, ignoreCase = true) ||
                                    "gta8wifi".equals(Build.DEVICE, ignoreCase = true))) ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                            "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true)) ||
                    Build.HARDWARE.lowercase(Locale.ROOT).startsWith("ums") ||
                    ("Itel".equals(
                        Build.MANUFACTURER,
                        ignoreCase = true
                    ) || "Itel".equals(
                        Build.BRAND,
                        ignoreCase = true
                    )) &&
                    Build.HARDWARE.lowercase(
                        Locale.ROOT
                    ).startsWith("sp")
        )
    ) {
        result.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
    }

    // Requires an exact, case-insensitive model match and a front-facing lens.
    if (quirkSettings.isQuirkEnabled(
            TemporalNoiseQuirk::class.java,
            "Pixel 8".equals(
                Build.MODEL,
                ignoreCase = true
            ) &&
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! ==
                    CameraCharacteristics.LENS_FACING_FRONT
        )
    ) {
        result.add(TemporalNoiseQuirk())
    }

    // Shares the Spreadtrum, "ums" and "sp" hardware tests with the quirk above, but lower-cases
    // with Locale.US there and requires the brand alone, not the manufacturer, for the "sp" case.
    if (quirkSettings.isQuirkEnabled(
            ImageCaptureFailedForVideoSnapshotQuirk::class.java,
            ImageCaptureFailedForVideoSnapshotQuirk.AFFECTED_MODELS.contains(
                Build.MODEL.lowercase(
                    Locale.US
                )
            ) ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                            "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true)) ||
                    Build.HARDWARE.lowercase(Locale.US).startsWith("ums") ||
                    ("itel".equals(Build.BRAND, ignoreCase = true) &&
                            Build.HARDWARE.lowercase(Locale.US).startsWith("sp")) ||
                    ("HUAWEI".equals(Build.BRAND, ignoreCase = true) &&
                            "FIG-LX1".equals(Build.MODEL, ignoreCase = true))
        )
    ) {
        result.add(ImageCaptureFailedForVideoSnapshotQuirk())
    }

    // The camera id is compared as the string "1", so this applies to one specific camera of that
    // model.
    if (quirkSettings.isQuirkEnabled(
            CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk::class.java,
            "motorola".equals(Build.BRAND, ignoreCase = true) &&
                    "moto e20".equals(Build.MODEL, ignoreCase = true) &&
                    cameraCharacteristics.cameraId == "1"
        )
    ) {
        result.add(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk())
    }

    if (quirkSettings.isQuirkEnabled(
            AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java,
            "samsung".equals(Build.BRAND, ignoreCase = true) &&
                    Build.DEVICE.equals("m55xq", ignoreCase = true)
        )
    ) {
        result.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
    }

    // The collected list is wrapped once and logged under the tag "CameraQuirks" before being
    // returned.
    val quirks = PaddingModifiers(result)
    Logger.d(
        "CameraQuirks",
        "camera2 CameraQuirks = " + PaddingModifiers.describe(
            quirks
        )
    )
    return quirks
}

/**
 * Sums the gap between each state's timestamp and its predecessor's; a state with no predecessor
 * adds 0. For unlinked timestamps 100, 300, 250, the list is sorted to 100, 250, 300 and the gaps
 * 0, 150 and 50 give 200. An empty or single-element list gives 0.
 */
fun calculateTotalDuration(list: ArrayList<BallState>): Long {
    var states: List<BallState> = list
    // When no state is linked yet, order them by time and link each one to its predecessor.
    if (list.all { it.previousBallState == null }) {
        // Sorting happens only when some neighbouring pair is out of order; sortedWith is stable,
        // so equal timestamps keep their input order and contribute 0 to the total.
        var ordered: List<BallState> = list
        if (list.zipWithNext().any { (first, second) -> first.timestampMs > second.timestampMs }) {
            ordered = list.sortedWith(compareBy<BallState> { it.timestampMs })
        }
        states = ordered.mapIndexed { index, state ->
            if (index != 0)
                // Each state after the first is passed to chain together with its predecessor,
                // itself passed through chain with null, and the sum below reads the result's
                // previousBallState.
                BallState.chain(state, BallState.chain(ordered[index - 1], null))
            else
                state
        }
    }

    // When any input state was already linked, the list is used as given and each state
    // contributes its own stored gap, without sorting.
    return states.sumOf { state ->
        state.timestampMs - (state.previousBallState?.timestampMs ?: state.timestampMs)
    }
}

/**
 * Chooses a cell state by checking, in order, whether the day is selected, is today, lies in the
 * past or lies in the future; within each case all-sessions-done beats one session done, which
 * beats no session.
 */
fun getWeekDayState(
    memberUnitType: MemberUnitType,
    date: Date?,
    isSelected: Boolean,
    status: MindWeekDaysStatus
): WeekDayState {
    // Both date checks are delegated to DateUtils2, including how a null date is handled.
    val isDateEqualsToday = DateUtils2.isToday(date)
    val isDateBeforeToday = DateUtils2.isBeforeToday(date)

    val isMissed = status == MindWeekDaysStatus.NO_SESSION
    val isCompleted = status == MindWeekDaysStatus.SESSION_PERFORMED
    val isCompletedAll = status == MindWeekDaysStatus.ALL_SESSIONS_PERFORMED

    // Example: a selected day with status SESSION_PERFORMED yields
    // SELECTED_DAY_WITH_SESSION_COMPLETED, regardless of whether it is today.
    return if (isSelected) {
        val interestdLightBlue = if (isCompletedAll) {
            WeekDayState.SELECTED_DAY_WITH_ALL_SESSION_PERFORMED
        } else if (isCompleted) {
            WeekDayState.SELECTED_DAY_WITH_SESSION_COMPLETED
        } else if (isMissed) {
            WeekDayState.SELECTED_DAY_WITH_NO_SESSION
        } else if (isDateBeforeToday) {
            WeekDayState.SELECTED_DAY_WITH_SESSION_MISSED
        } else {
            WeekDayState.SELECTED_DAY_WITH_SESSION_SCHEDULED
        }
        // For mind units the same colour resource is set as both border and background on the
        // chosen state object before it is returned.
        if(isMindUnit(memberUnitType)){
            interestdLightBlue.setWeekDayCellBorderColor(app.R.color.hypm_full_opacity)
            interestdLightBlue.setWeekDayCellBackgroundColor(app.R.color.hypm_full_opacity)
        }
        interestdLightBlue
    } else if (isDateEqualsToday) {
        val interestdLightBlue = if (isCompletedAll) {
            WeekDayState.CURRENT_DAY_WITH_ALL_SESSIONS_DONE
        } else if (isCompleted) {
            WeekDayState.CURRENT_DAY_WITH_SESSION_COMPLETED
        } else if (isMissed) {
            WeekDayState.CURRENT_DAY_WITH_NO_SESSION
        } else {
            WeekDayState.CURRENT_DAY_WITH_SESSION_SCHEDULED
        }
        // On today's cell only the border colour is changed for mind units; the background is left
        // as the state defines it.
        if(isMindUnit(memberUnitType)){
            interestdLightBlue.setWeekDayCellBorderColor(app.R.color.hypm_full_opacity)
        }

        interestdLightBlue
    } else if (isDateBeforeToday) {
        if (isCompletedAll) {
            WeekDayState.DEFAULT_DAY_WITH_ALL_SESSIONS_PERFORMED
        } else if (isCompleted) {
            WeekDayState.DEFAULT_DAY_WITH_SESSION_COMPLETED
        } else if (isMissed) {
            WeekDayState.DEFAULT_DAY_WITH_NO_SESSION
        } else {
            // A past day whose status is none of the three listed values is shown as missed.
            WeekDayState.DEFAULT_DAY_WITH_SESSION_MISSED
        }
    } else {
        // For future days only the no-session status is told apart; every other status, including
        // completed ones, is shown as scheduled.
        if (isMissed) {
            WeekDayState.DEFAULT_DAY_WITH_NO_SESSION
        } else {
            WeekDayState.DEFAULT_DAY_WITH_SESSION_SCHEDULED
        }
    }
}

/**
 * Maps a session status to a cell state, giving today its own variants; branches are tested in
 * order, so completed wins over every other check.
 */
fun getSessionWeekDayState(
    date: Date?,
    sessionStatus: SessionStatus
): WeekDayState {
    val isDateEqualsToday = DateUtils2.isToday(date)

    val isCompleted = sessionStatus == SessionStatus.DONE
    val isNotDone = sessionStatus == SessionStatus.NOT_DONE
    val isMissed = sessionStatus == SessionStatus.MISSED
    val isScheduled = sessionStatus == SessionStatus.SCHEDULED

    return if (isCompleted && isDateEqualsToday) {
        WeekDayState.CURRENT_DAY_WITH_SESSION_COMPLETED
    } else if (isCompleted) {
        WeekDayState.DEFAULT_DAY_WITH_SESSION_COMPLETED
    } else if (isMissed && isDateEqualsToday) {
        WeekDayState.CURRENT_DAY_WITH_SESSION_MISSED
    } else if (isMissed) {
        WeekDayState.DEFAULT_DAY_WITH_SESSION_MISSED
    } else if (isNotDone && isDateEqualsToday) {
        // NOT_DONE gets a today-specific state here; on other days it falls through to the final
        // default branch.
        WeekDayState.CURRENT_DAY_WITH_SESSION_NOT_DONE
    } else if (isScheduled && isDateEqualsToday) {
        WeekDayState.CURRENT_DAY_WITH_SESSION_SCHEDULED
    } else if (isScheduled) {
        WeekDayState.DEFAULT_DAY_WITH_SESSION_SCHEDULED
    } else {
        // Covers NOT_DONE on days other than today and any status not tested above.
        WeekDayState.DEFAULT_DAY_WITH_SESSION_NOT_DONE
    }
}



/**
 * Declared to return Nothing, so a call can stand wherever a value is expected, such as after an
 * elvis operator, and the compiler treats the code after it as unreachable.
 */
internal fun throwInvalidApplier(): Nothing {
    throw IllegalStateException("Invalid applier")
}

/**
 * Copies the receiver into a new LinkedHashSet with its iteration order kept, leaving out only the
 * first element equal to the argument; when no element matches, the result is an equal copy.
 */
fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
    var removed = false
    // Only the first equal element is left out.
    return filterTo(LinkedHashSet<T>(mapCapacity(size))) {
        if (!removed && it == element) {
            removed = true
            false
        } else {
            true
        }
    }
}

/**
 * Returns the receiver's elements not found in the given elements, keeping the receiver's order;
 * an empty argument yields a plain copy through toSet.
 */
fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = asCollection(elements)
    if (other.isEmpty())
        return this.toSet()
    // A Set argument is used directly for membership tests; any other collection is handled
    // through removeAll on a copy, which also copes with repeated entries.
    if (other is Set<T>)
        return this.filterNotTo(LinkedHashSet<T>()) { it in other }
    val set = LinkedHashSet<T>(this)
    set.removeAll(other)
    return set
}

/**
 * Builds an insertion-ordered set in which repeated values keep their first position, so setOf(3,
 * 1, 3) iterates as 3, 1.
 */
fun <T> setOf(vararg elements: T): Set<T> =
    elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))

/**
 * Pre-sizes the result for receiver plus argument when the argument's size is known; for an
 * iterable of unknown size it guesses twice the receiver's size. Receiver elements come first,
 * then new ones in iteration order.
 */
fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    val elementsSize = if (elements is Collection<*>) elements.size else null
    val result = LinkedHashSet<T>(
        mapCapacity(if (elementsSize != null) size + elementsSize else size * 2)
    )
    result.addAll(this)
    result.addAll(elements)
    return result
}

/**
 * Adding an element that is already present leaves both the size and the order unchanged.
 */
fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

/**
 * Returns the JDK immutable one-element set, so any attempt to modify it throws
 * UnsupportedOperationException.
 */
fun <T> singleton(element: T): Set<T> =
    Collections.singleton(element)

/**
 * Converts using the density from ComposeLocals at the point of composition, so the result follows
 * the current screen density.
 */
@Composable
fun pxToDp(px: Float): Float = with(ComposeLocals.density.current) { pxToDpValue(px) }

/**
 * Takes an integer pixel count but, like the Float overload, returns a Float.
 */
@Composable
fun pxToDpInt(px: Int): Float = with(ComposeLocals.density.current) { pxToDpValue(px) }

/**
 * Converts a text size to pixels with the current composition density, so it must be called from a
 * composable.
 */
@Composable
fun spToPx(sp: Float): Float {
    return with(ComposeLocals.density.current) {
        spToPxValue(sp)
    }
}

/**
 * Walks the semantics tree below root depth-first with an explicit stack, skipping hidden,
 * excluded and zero-area nodes; each node that is both clickable and scrollable with a positive
 * range is reported to edge at one level deeper and then searched recursively.
 */
fun traverseSemanticsTree(
    root: SemanticsTreeNode,
    depth: Int,
    edge: Sessions,
) {
    val stack = mutableListOf<SemanticsTreeNode>()
    // The root itself is never tested; only its children seed the stack.
    stack.addAll(root.childNodes(false, false))

    while (stack.isNotEmpty()) {
        // Popping from the end makes the last child pushed the next one visited, so siblings are
        // processed in reverse order.
        val node = stack.removeAt(stack.lastIndex)
        if (SemanticsNodeChecks.isHidden(node)) continue
        val config = node.config
        // Marked nodes are skipped together with their descendants.
        if (config.props.containsKey(SemanticsKeys.EXCLUDED)) continue

        // A node without a coordinator stops the whole walk with an error rather than being
        // skipped.
        val coordinator = node.findCoordinator()
            ?: throw ErrorFactory.create("Expected semantics node to have a coordinator.")

        // Bounds are clipped, then rounded to a pixel rectangle; a rect with left 10 and right 10
        // has no width and is skipped below.
        val intRect = RectRounding.toPixelRect(BoundsCalculator.clippedBounds(coordinator, true))

        // Empty nodes and their descendants are skipped.
        if (intRect.left >= intRect.right || intRect.top >= intRect.bottom) continue

        val click = ConfigLookup.find(config, SemanticsActionKeys.PRIMARY_ACTION)
        val scroll = ConfigLookup.find(config, SemanticsKeys.AXIS_RANGE)

        // Both the primary action and an axis range whose maximum exceeds 0 are required; a scroll
        // range with maximum 0 counts as not scrollable.
        if (click != null && scroll != null && scroll.maxValue() > 0f) {
            val childDepth = 1 + depth
            edge.invoke(MoveHomeViewModel(node, childDepth, intRect, coordinator))
            // The recursive call handles this node's descendants at the deeper level, so its
            // children are not pushed onto this stack as well.
            traverseSemanticsTree(node, childDepth, edge)
        } else {
            // Non-matching nodes pass their children to the same stack, so depth rises only at
            // matching scrollable nodes.
            stack.addAll(node.childNodes(false, false))
        }
    }
}
