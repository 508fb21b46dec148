/*
 * Builds bottom-sheet confirmation dialogs in Compose from one shared column layout.
 * alertDialogContent stacks a title, a caller-supplied content slot, a full-width primary button
 * and an optional secondary button. alertDialog fills that slot with a description. actionDialog
 * and simpleDialog place these inside BottomSheet and pass their click callbacks unchanged to the
 * buttons. No state is held here, and default colours, typography and labels are read from
 * ThemeLocals and string resources during composition.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.R
import app.compose.screen.ThemeLocals
import app.pair.testTagged
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens

/**
 * The description text, style and colour feed only the content slot. Every other argument is
 * forwarded unchanged to alertDialogContent, and the button labels default to the shared continue
 * and cancel resources.
 */
@Composable
fun alertDialog(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle,
    titleColor: Color = ThemeLocals.colors.current.textPrimary,
    titleTag: String? = null,
    description: String,
    descriptionStyle: TextStyle,
    descriptionColor: Color = ThemeLocals.colors.current.textPrimary,
    primaryTag: String? = null,
    primaryText: String = stringResource(R.string.common_btn_continue),
    primaryAction: () -> Unit,
    secondaryText: String? = stringResource(R.string.common_btn_cancel),
    secondaryTag: String? = null,
    secondaryAction: () -> Unit
) {
    // The result of ConfirmationBottomSheetContent is invoked with this column's ColumnScope
    // receiver, so the description is laid out as a child of the dialog column.
    alertDialogContent(
        modifier = modifier,
        title = title,
        titleColor = titleColor,
        titleStyle = titleStyle,
        titleTag = titleTag,
        primaryTag = primaryTag,
        primaryText = primaryText,
        primaryAction = primaryAction,
        secondaryText = secondaryText,
        secondaryTag = secondaryTag,
        secondaryAction = secondaryAction,
        content = {
            ConfirmationBottomSheetContent(
                descriptionColor, descriptionStyle, description
            )(this)
        })
}

/**
 * The vertical order is fixed: title, sectionSpacing, content, a 32-unit gap, the primary button,
 * then optionally a 16-unit gap and the secondary button, and finally a trailing sectionSpacing.
 * With an empty content slot, as in simpleDialog, sectionSpacing plus the 32-unit gap separate the
 * title from the primary button.
 */
@Composable
fun alertDialogContent(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle,
    titleColor: Color = ThemeLocals.colors.current.textPrimary,
    titleTag: String?,
    primaryTag: String?,
    primaryText: String,
    primaryAction: () -> Unit,
    secondaryText: String?,
    secondaryTag: String?,
    secondaryAction: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title passes titleTag to testTagged even when it is null, whereas the button tags
        // below are applied only when set.
        Text(
            modifier = Modifier
                .testTagged(titleTag)
                .fillMaxWidth(),
            text = title,
            color = titleColor,
            style = titleStyle
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        content.invoke(this)
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        // The primary button is always shown, and fillMaxWidth is applied whether or not a tag
        // modifier was added.
        OutlinedTextButton(
            modifier = (if (primaryTag != null) Modifier.testTagged(primaryTag) else Modifier)
                .fillMaxWidth(),
            text = primaryText,
            onClick = primaryAction
        )
        // A null or empty secondaryText drops both the 16-unit spacer and the secondary button, so
        // secondaryAction can never fire. For example, actionDialog with secondaryText = null
        // shows a single button.
        if (!secondaryText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            textButton(
                modifier = (if (secondaryTag != null) Modifier.testTagged(secondaryTag) else Modifier)
                    .fillMaxWidth(),
                text = secondaryText,
                onClick = secondaryAction
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
    }
}

/**
 * This maps dismissible to allowHidden and expanded to expandOnly on BottomSheet. The title
 * defaults to a fixed string resource, and the description style defaults to the secondary
 * typography's bodyMedium.
 */
@Composable
fun actionDialog(
    modifier: Modifier = Modifier,
    dismissible: Boolean,
    expanded: Boolean = true,
    draggable: Boolean = true,
    title: String = stringResource(2131953311),
    titleStyle: TextStyle = ThemeLocals.typography.current.bodyLarge,
    titleTag: String? = null,
    description: String,
    descriptionStyle: TextStyle = ThemeLocals.secondaryTypography.current.bodyMedium,
    primaryText: String = stringResource(R.string.common_btn_continue),
    primaryTag: String? = null,
    secondaryText: String? = stringResource(R.string.common_btn_cancel),
    secondaryTag: String? = null,
    onDismiss: (() -> Unit)?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // onDismiss may be null; BottomSheet then gets a no-op.
    BottomSheet(
        modifier = modifier,
        allowHidden = dismissible,
        expandOnly = expanded,
        draggable = draggable,
        content = {
            alertDialog(
                title = title,
                titleStyle = titleStyle,
                titleTag = titleTag,
                description = description,
                descriptionStyle = descriptionStyle,
                primaryTag = primaryTag,
                primaryText = primaryText,
                primaryAction = onPrimaryButtonClick,
                secondaryText = secondaryText,
                secondaryTag = secondaryTag,
                secondaryAction = onSecondaryButtonClick
            )
        },
        onDismiss = onDismiss ?: {}
    )
}

/**
 * This variant has no description: it calls alertDialogContent directly with an empty content slot
 * and no test tags. secondaryText is non-null here, but passing an empty string still hides the
 * secondary button.
 */
@Composable
fun simpleDialog(
    modifier: Modifier = Modifier,
    dismissible: Boolean,
    expanded: Boolean = true,
    draggable: Boolean = true,
    title: String,
    titleStyle: TextStyle = ThemeLocals.typography.current.bodyLarge,
    primaryText: String,
    secondaryText: String,
    onDismiss: (() -> Unit)?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    BottomSheet(
        modifier = modifier,
        allowHidden = dismissible,
        expandOnly = expanded,
        draggable = draggable,
        content = {
            alertDialogContent(
                title = title,
                titleStyle = titleStyle,
                titleTag = null,
                primaryTag = null,
                primaryText = primaryText,
                primaryAction = onPrimaryButtonClick,
                secondaryText = secondaryText,
                secondaryTag = null,
                secondaryAction = onSecondaryButtonClick,
                content = {})
        },
        onDismiss = onDismiss ?: {}
    )
}
