/*
 * Draws a read-only form field that behaves as one button: a tap anywhere on it calls the click
 * callback, and accessibility services see a single node that reads the label, value and support
 * text together. rememberCustomClickableFormTextFieldState builds a
 * CustomClickableFormTextFieldState that survives recreation through textSaver. Effects then copy
 * the caller's text and visibility into that state and force enabled to false. When the text
 * changes, they also clear the error.
 */
package app.ui.composables

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import app.textfield.DecoratedTextField
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.formtextfield.FormTextFieldTypography
import app.compose.screen.ThemeLocals
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

@Composable
fun CustomClickableFormTextField(
  modifier: Modifier,
  labelText: String,
  value: String,
  onValueChange: (String) -> Unit = {},
  textStyle: FormTextFieldTypography = FormTextFieldDefaults.defaultTypography(),
  errorType: CustomClickableFormTextFieldErrorType = CustomClickableFormTextFieldErrorType.NONE,
  iconResId: Int? = R.drawable.ic_auth_chevron_right,
  iconSize: Dp = Dimens.sizeIconDefault,
  iconPadding: Dp = Dimens.sizeFour,
  supportText: String? = null,
  onCustomClickableTextFieldClick: () -> Unit,
  enabled: Boolean = true
) {
  // isEditable is false, so the value changes only through the click handler and whatever the
  // caller does in response; onValueChange defaults to a no-op.
  DecoratedTextField(
    value = value,
    onValueChange = onValueChange,
    label = labelText,
    errorText = supportText,
    enabled = enabled,
    isEditable = false,
    typography = textStyle,
    trailingIcon = iconResId?.let { resId ->
      {
        // When iconResId is null, trailingIcon is null too, so the field shows no icon slot at
        // all.
        Box(Modifier.padding(iconPadding)) {
          // The icon is decorative, with no description, because the semantics below replace
          // everything inside with one text.
          Image(painter = painterResource(resId), contentDescription = null, modifier = Modifier.size(iconSize))
        }
      }
    },
    modifier =
      modifier
        .clip(ThemeLocals.roundedCornerShapes.current.radiusL)
        .clickable(onClick = onCustomClickableTextFieldClick)
        // One clickable element: the read-only field inside takes no click of its own.
        .clearAndSetSemantics {
          // An empty value becomes null so listOfNotNull drops it, which avoids a double space.
          // For example, label "Country" with value "" gives "Country", and with value "Spain"
          // gives "Country Spain".
          text = AnnotatedString(listOfNotNull(labelText, value.ifEmpty { null }, supportText).joinToString(" "))
          // Returning true reports the accessibility click as handled.
          onClick { onCustomClickableTextFieldClick(); true }
        },
    isValid = errorType.isValid(),
  )
}

@Composable
fun rememberCustomClickableFormTextFieldState(
  text: String,
  visible: Boolean = true
): CustomClickableFormTextFieldState {
  val errorType = CustomClickableFormTextFieldErrorType.NONE
  // init runs only on first composition. After a restore, the saved values win over the parameters
  // until the effects below run.
  val state = rememberSaveable(
    saver = textSaver,
    init = {
      CustomClickableFormTextFieldState(
        text = text,
        enabled = false,
        visible = visible,
        error = errorType
      )
    }
  )

  // Keep the saved state in sync with the values passed in.
  LaunchedEffect(text) {
    val newText = text
    val currentText = state.value.value
    // The effect also runs on first composition, so the comparison keeps a restored error when the
    // saved text already matches the new text.
    if (currentText != newText) {
      state.valueState.value = newText
      state.setError(CustomClickableFormTextFieldErrorType.NONE)
    }
  }
  LaunchedEffect(visible) {
    state.visible.value = visible
  }
  // The key is a constant, so this runs once each time the composable enters composition. It
  // overrides any restored enabled value with false.
  LaunchedEffect(false) {
    state.enabled.value = false
  }

  return state
}
