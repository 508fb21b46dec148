/*
 * Compose pieces for a reason-question screen: a header, a list of switch rows with one selected
 * reason, a fading badge and a free-text answer field. RenvoLinList emits a spacer and a
 * sessionReasonItem per reason. It marks a row checked by equality with selectedReason and reports
 * taps only through onAnswerChecked, so the caller owns the selection. Test tags are applied only
 * when a tag or tag format is passed.
 */
package app.renvolin

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.modifier.testTagged
import app.reason.Reason
import app.textfield.DecoratedTextField
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.composables.LabeledSwitch
import app.ui.dimens11.Dimens
import app.ui.resources.getStringResource

////////////////////////////////////////////////////////////////////////////////////////////////////
//
// Screen Components
//
////////////////////////////////////////////////////////////////////////////////////////////////////

@Composable
fun RenvoLinTitle(rowTestTag: String?) {
    // A null tag leaves the plain Modifier, so no test tag is set.
    val rowTestTagModifier = if (rowTestTag == null) Modifier else Modifier.testTagged(rowTestTag)

    Text(
        text = stringResource(R.string.Cancellation_QuestionCancel_Header_Text),
        style = LocalAppTypography.current.bodyMedium,
        color = LocalAppColors.current.textPrimary,
        modifier = rowTestTagModifier
    )
}

@Composable
fun RenvoLinList(
    reasons: List<Reason>?,
    selectedReason: Reason?,
    vacationEventsNelEnabled: Boolean,
    responseTestTag: String?,
    onAnswerChecked: (reason: Reason) -> Unit
) {
    // A null list draws nothing, and each row is preceded by a Dimens.sizeSixteen spacer, so the
    // first row also gets top spacing.
    reasons?.forEachIndexed { index, reason ->
        Spacer(modifier = Modifier.size(Dimens.sizeSixteen))

        // Selection uses equals on Reason, so every entry equal to selectedReason shows as
        // checked.
        sessionReasonItem(
            reason = reason,
            index = index,
            isReasonSelected = selectedReason == reason,
            vacationEventsNelEnabled = vacationEventsNelEnabled,
            responseTestTag = responseTestTag,
            onAnswerChecked = onAnswerChecked
        )
    }
}

@Composable
fun sessionReasonItem(
    reason: Reason,
    index: Int,
    isReasonSelected: Boolean,
    vacationEventsNelEnabled: Boolean,
    responseTestTag: String?,
    onAnswerChecked: (reason: Reason) -> Unit
) {
    // responseTestTag is a format string given the one-based position: index 0 with "reason_%d"
    // yields the tag "reason_1".
    val rowTestTagModifier =
        responseTestTag?.let { Modifier.testTagged(String.format(responseTestTag, index + 1)) }
            ?: Modifier

    // Any switch change, on or off, reports the same reason, so unchecking does not clear anything
    // here and the caller decides the new selection.
    LabeledSwitch(
        modifier = rowTestTagModifier,
        item = reason,
        checked = isReasonSelected,
        onCheckedChange = { onAnswerChecked(reason) },
        label = getStringResource(reason.copyKey),
        color = if (vacationEventsNelEnabled) LocalAppColors.current.itemColorVariant else LocalAppColors.current.itemColor,
        titleMaxLines = 2,
        subtitleMaxLines = 2
    )
}

@Composable
fun reasonNumberBadge(number: Int?) {
    // number is a string resource id
    val text = number?.let { stringResource(it) } ?: ""

    // Visibility follows number being non-null, fading in and out.
    AnimatedVisibility(
        visible = number != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Text(text = text)
    }
}

/**
 * The field stays read-only until the other reason is selected, and each edit goes straight to
 * onOtherTextAnswer, so the caller holds the text.
 */
@Composable
fun renvoLinOtherText(
    text: String,
    isOtherReasonSelected: Boolean,
    focusManager: FocusManager,
    onOtherTextAnswer: (otherTextAnswer: String) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached below is
    // the one that gets focused.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, the focus request runs once when this enters composition, not on each
    // recomposition, even while the field is read-only.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }

    // Done on the keyboard clears focus through the passed FocusManager, and the field shows up to
    // four lines.
    DecoratedTextField(
        modifier = Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth(),
        label = stringResource(R.string.Cancellation_QuestionOther_Text),
        value = text,
        onValueChange = { otherTextAnswer -> onOtherTextAnswer(otherTextAnswer) },
        readOnly = !isOtherReasonSelected,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        maxLines = 4,
        horizontalPadding = Dimens.horizontalPadding,
        cornerRadius = Dimens.cornerRadius
    )
}
