/*
 * Composable wrappers that show the edit profile bottom sheets, plus a Context extension that
 * copies a picked photo into the profile. Each sheet is driven by a visibility flag or sheet state
 * and callbacks from the caller, and keeps no state beyond remembered mapper and callback objects.
 * The copy path creates a JPEG file and writes the image from the URI, retrying once after running
 * out of memory. It removes partly written files, optionally deletes the original, and then gives
 * the view model either the new photo or a null file.
 */
package app.profile.edit

import com.talratix.guarda.R
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import appconfig.LocalAppConfig
import bottomsheets.ConfirmationBottomSheet
import bottomsheets.ContainerBottomSheet
import bottomsheets.ListBottomSheet
import app.dialog.SelectionBottomSheet
import callbacks.SheetItemSelection
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import dates.formatCurrentDate
import app.ui.dimens11.Dimens
import editprofile.EditProfileViewModel
import editprofile.SelectionSheetState
import imagefiles.createImageFile
import imagefiles.deleteUri
import imagefiles.fileProviderUri
import imagefiles.writeJpegFromUri
import logging.AppLogger
import mappers.SelectionItemMapper
import screen.screenHeightFraction
import selection.SelectionItem
import selectorwheel.SelectorWheelSheetState
import sheetcomponents.InfoBottomSheet
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyStyles
import app.compose.screen.ThemeLocals.LocalHeadingStyles
import java.io.File

@Composable
fun ShowPhotoSelectionBottomSheet(
    bottomSheetId: BottomSheetIds,
    id: Int,
    effectState: SelectionSheetState,
    onItemSelected: (BottomSheetIds, SelectionItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet is at least the minimum sheet height and at most 0.8 of the screen height.
    val modifier = Modifier.heightIn(min = Dimens.sheetMinHeight, max = screenHeightFraction(0.8F))
    val values = effectState.values
    val selectedValue = effectState.selectedValue
    // Remembered without keys, so a single mapper instance lasts for the whole composition.
    val itemMapper = remember { SelectionItemMapper(1) }
    val isToShowBottomSheet = effectState.isToShowBottomSheet
    // Keyed on onItemSelected and bottomSheetId, so a new sheet id rebuilds the callback.
    val onSelectionCallback = remember(onItemSelected, bottomSheetId) {
        SheetItemSelection(2, onItemSelected, bottomSheetId)
    }
    SelectionBottomSheet(
        modifier,
        id,
        values,
        selectedValue,
        itemMapper,
        isToShowBottomSheet,
        onSelectionCallback,
        false,
        null,
        onDismiss,
    )
}


@Composable
fun showSelectionSheet(
    isToShowBottomSheet: Boolean,
    items: List<String>,
    onDismiss: () -> Unit,
    onItemSelected: (String) -> Unit,
) {
    // Both dp arguments are zero, and each list row is built by SheetListContent, which receives
    // the item callback.
    ListBottomSheet(
        isToShowBottomSheet,
        0.dp,
        0.dp,
        stringResource(2131969674),
        LocalHeadingStyles.current.large,
        LocalAppColors.current.primaryText,
        items,
        SheetListContent(onItemSelected, 0),
        onDismiss,
    )
}

@Composable
fun showSelectorWheelBottomSheet(
    id: Int,
    effectState: SelectorWheelSheetState,
    onDismiss: () -> Unit,
    onValuesSet: (SelectorWheelBottomSheetIds, List<String>) -> Unit,
) {
    // Visibility comes from the wheel state, and ContentSection gets both onValuesSet and
    // onDismiss, so it can hand over values and close the sheet.
    ContainerBottomSheet(
        isToShowBottomSheet = effectState.isToShowBottomSheet,
        onDismiss = onDismiss,
        content = ContentSection(id, effectState, onValuesSet, onDismiss),
    )
}


@Composable
fun showConfirmationBottomSheet(
    isToShowBottomSheet: Boolean,
    onConfirmationPositive: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = stringResource(2131953308)
    val description = stringResource(2131953295)
    val descriptionTextStyle = LocalBodyStyles.current.regular
    // The buttons are crossed over. The primary button only dismisses, and onConfirmationPositive
    // runs only from the secondary button; dismissing the sheet also just calls onDismiss.
    ConfirmationBottomSheet(
        isToShowBottomSheet = isToShowBottomSheet,
        title = title,
        titleTestTag = "edit_profile_confirmation_bottom_sheet_title",
        description = description,
        descriptionTextStyle = descriptionTextStyle,
        primaryButtonTestTag = "edit_profile_confirmation_bottom_sheet_primary_button",
        secondaryButtonTestTag = "edit_profile_confirmation_bottom_sheet_secondary_button",
        onPrimaryButtonClick = onDismiss,
        onSecondaryButtonClick = onConfirmationPositive,
        onDismiss = onDismiss,
    )
}

@Composable
fun showSheetWithAction(
    isToShowBottomSheet: Boolean,
    onDismiss: () -> Unit,
) {
    // The description puts the app name from the current app config into values_brackets. Both the
    // button and dismissal simply close the sheet.
    InfoBottomSheet(
        isToShowBottomSheet = isToShowBottomSheet,
        title = stringResource(2131969791),
        description = stringResource(
            R.string.values_brackets,
            stringResource(LocalAppConfig.current.nameRes),
        ),
        onPrimaryButtonClick = onDismiss,
        onDismiss = onDismiss,
    )
}

/**
 * The default file name stamps the current time down to the second between the profile_picture_
 * prefix and the .jpeg suffix, so calls in different seconds get distinct names.
 */
fun Context.copyPhotoToProfile(
    viewModel: EditProfileViewModel,
    uri: Uri,
    deleteOriginal: Boolean = false,
    fileName: String = "profile_picture_" + formatCurrentDate("yyyyMMddHHmmss") + ".jpeg",
) {
    // result stays null unless writeJpegFromUri returns. file lives outside the loop so the catch
    // blocks can delete a partly written file.
    var result: File? = null
    var attempt = 1
    var useFile = false
    var file: File? = null

    // One retry with useFile set after running out of memory; any other failure gives up.
    while (true) {
        try {
            file = createImageFile(this, "profile", fileName, ".jpeg")
            result = writeJpegFromUri(this, uri, file, deleteOriginal, useFile)
            break
        } catch (e: OutOfMemoryError) {
            AppLogger.error("Out of memory creating JPEG file, retry: $attempt", e)
            if (file?.exists() == true) {
                file.delete()
            }
            // attempt starts at 1, becomes 2 after the first out-of-memory error, and becomes 3
            // after a second one, which exceeds 2 and ends the loop with no result.
            attempt++
            if (attempt > 2) {
                break
            }
            // The retry calls writeJpegFromUri with useFile set to true.
            useFile = true
        } catch (e: Exception) {
            AppLogger.error("Failed to create JPEG file from URI", e)
            if (file?.exists() == true) {
                file.delete()
            }
            break
        }
    }
    // Runs once after the last attempt, successful or not.
    if (deleteOriginal) {
        deleteUri(this, uri)
    }

    // On success the view model gets a file provider URI for the new file along with the file
    // itself; after any failure it gets only a null file.
    if (result != null) {
        viewModel.setProfilePhoto(
            imageSource = fileProviderUri(this, result),
            file = result,
        )
    } else {
        viewModel.setProfilePhoto(
            file = null,
        )
    }
}
