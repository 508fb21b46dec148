/*
 * Draws the login-code entry screen: a row of digit boxes built from uiState.loginCode, an
 * instruction label under it, and a shared number pad below. Digit and backspace presses go
 * straight to the caller's callbacks. The screen keeps no code state of its own and redraws from
 * each new uiState. Focus follows the data: a box requests focus when its digit is marked focused,
 * and focus is cleared once the last box holds text.
 */
package app.input2

import com.talratix.guarda.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.auth.dimens.LoginSpacing
import colors.AppColors
import app.theme.shape.RoundedCornerShapes
import app.ui.callback.ThemeTypography
import app.typography.Typography
import app.ui.dimens11.Dimens
import app.auth.login.LoginCodeDigit
import authentication.LoginOnDTAuthenticationUiState

/**
 * Lays out the digit row with its label and the number pad. The pad's buttons are enabled or
 * disabled only through uiState.loginCodeNumPadButtonsEnabled.
 */
@Composable
internal fun Keypad(
    uiState: LoginOnDTAuthenticationUiState,
    onDigitButtonClick: (Int) -> Unit,
    onBackSpaceButtonClick: () -> Unit
) {
    // Keypad
    Column(
        modifier = Modifier.fillMaxSize().padding(bottom = LoginSpacing.bottomPadding),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Digits, spacer and label are grouped in one inner column, so SpaceEvenly treats them as
        // a single block spaced against the pad.
        Column {
            // Display input digits
            ItemList(uiState.loginCode)

            Spacer(modifier = Modifier.height(LoginSpacing.labelSpacing))

            Label(modifier = Modifier.padding(horizontal = LoginSpacing.labelHorizontalPadding))
        }

        //  num pad
        Column(modifier = Modifier.wrapContentHeight()) {
            // The name is fully qualified to keep the shared pad apart from this function, which
            // has the same name.
            app.ui.components4.Keypad(
                enabled = uiState.loginCodeNumPadButtonsEnabled,
                onDigitButtonClick = onDigitButtonClick,
                onBackSpaceButtonClick = onBackSpaceButtonClick
            )
        }
    }
}

@Composable
internal fun Label(modifier: Modifier) {
    Text(
        text = stringResource(R.string.login_code_view_insert_code_info),
        modifier = modifier,
        color = AppColors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = ThemeTypography.current.bodyMedium
    )
}

/**
 * Adds one box per LoginCodeDigit, in list order. An empty list gives an empty row.
 */
@Composable
internal fun ItemList(items: List<LoginCodeDigit>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall, Alignment.CenterHorizontally)
    ) {
        // isLast is true for the final index only. With six digits, only index 5 gets isLast =
        // true.
        items.forEachIndexed { index, item ->
            ListItem(
                text = item.value,
                isFocused = item.isFocused,
                isLast = index == items.size - 1
            )
        }
    }
}

@Composable
internal fun ListItem(
    text: String,
    isFocused: Boolean,
    isLast: Boolean,
    borderColor: Color = AppColors.current.border,
    focusedBorderColor: Color = AppColors.current.text
) {
    // The focus manager is read during composition because LaunchedEffect bodies cannot read
    // CompositionLocals.
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions. The requester attached in the
    // modifier chain is therefore the same one that requestFocus is called on.
    val focusRequester = remember { FocusRequester() }
    // The border colour animates between the two colours when isFocused changes instead of
    // switching at once.
    val animatedBorderColor by animateColorAsState(if (isFocused) focusedBorderColor else borderColor)

    // Keyed on isFocused, so this effect reruns only when the flag flips. When the flag becomes
    // false, nothing happens here; focus moves only when another box requests it.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            focusRequester.requestFocus()
        }
    }

    // Keyed on text, so this runs on first composition and on every change to the digit. Once the
    // last box holds a value, focus is cleared for the whole screen.
    LaunchedEffect(text) {
        if (isLast && text.isNotEmpty()) {
            focusManager.clearFocus()
        }
    }

    // focusRequester must come before focusable in the chain so that the requester targets this
    // box's focusable node.
    Box(
        modifier = Modifier
            .size(LoginSpacing.digitSize)
            .background(AppColors.current.surface, RoundedCornerShapes.current.radiusS)
            .clip(RoundedCornerShapes.current.radiusS)
            .border(
                width = Dimens.borderWidth,
                color = animatedBorderColor,
                shape = RoundedCornerShapes.current.radiusS
            )
            .focusRequester(focusRequester)
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = AppColors.current.text,
            textAlign = TextAlign.Center,
            style = Typography.current.bodySmall,
        )
    }
}
