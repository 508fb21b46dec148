@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package resetpassword

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import E1.G0_2
import app.callbacks.ViewModelActionCallback
import app.pair.ModifierExtKt
import app.textfield.PasswordTextFieldKt
import app.textfield.PasswordTextFieldState
import app.topnav.TopNavigationComposables
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import app.ui.components4.RememberArrangementKt
import app.ui.components4.ToastDataConfig
import app.ui.components4.ToastKt
import app.ui.dimens11.Dimens
import ui.topnav.TopNavigationConfigs

/**
 * Shows the full-width submit button.
 */
fun showSubmitButton(enabled: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1000726146)
    // The enabled check sets 4, or 2 otherwise. The onClick check sets 32, or 16 otherwise. Caller
    // bits from changed are merged in.
    val dirty = (if (restartComposer.changed(enabled)) 4 else 2) or changed or (if (restartComposer.changed(onClick)) 32 else 16)
    // 0x13 is 19 and 18 is 16 + 2. The check is false only when both "else" bits are set and bit 1
    // is clear.
    if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // (dirty shl 15) and 0x380000 lifts the onClick slot 0x70 to 0x380000, since 0x70 × 32768
        // = 0x380000.
        ToastKt.CustomToast(t0.m0_2.f(Modifier).fillMaxWidth(1.0f), ToastDataConfig(2131960655, null, null, enabled, true, 38), 0L, 0L, null, null, onClick, restartComposer, 0x40 or ((dirty shl 15) and 0x380000), 60)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = SubmitButtonRestart(changed, onClick, enabled)
    }
}

fun ResetPasswordContent(
    modifier: Modifier,
    viewModel: ResetPasswordViewModel,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(1148676822)
    val dirty = changed or
        (if (restartComposer.changedInstance(modifier)) 4 else 2) or
        (if (restartComposer.changed(viewModel)) 32 else 16)
    if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val uiState = viewModel.uiState.value as ResetPasswordUiState
        val newPasswordTextFieldState = PasswordTextFieldKt.rememberPasswordTextFieldState(48, 4, restartComposer, "")
        val confirmNewPasswordTextFieldState = PasswordTextFieldKt.rememberPasswordTextFieldState(48, 4, restartComposer, "")
        val newPassword = newPasswordTextFieldState.valueState.value as String
        val confirmPassword = confirmNewPasswordTextFieldState.valueState.value as String
        // Boolean `or` does not short-circuit, so all three checks always run.
        val inputsChanged = restartComposer.changed(viewModel) or restartComposer.changedInstance(newPassword) or restartComposer.changedInstance(confirmPassword)
        var onBack = restartComposer.rememberedValue()
        val empty = Composer.Empty
        if (inputsChanged || onBack === empty) {
            // onBack captures both current password strings. It is rebuilt whenever either string
            // or viewModel changes.
            onBack = CallbackRunner(viewModel, newPassword, confirmPassword, 0)
            restartComposer.updateRememberedValue(onBack)
        }
        i.d_2.a(0, 1, restartComposer, onBack as Function0<*>, false)
        TopNavigationComposables.TopNavigationScreen(
            null,
            TopNavigationConfigs.Factory.create(
                false, 0L, null, false, 0.0f, J1.g_2.g(restartComposer, 2131967108), null,
                a1.j_2.c(1065620909, TopBarActionContent(viewModel, newPassword, confirmPassword), restartComposer),
                restartComposer, 14335,
            ),
            null, null, null, null,
            a1.j_2.c(
                -162312807,
                ResetPasswordScreenContent(modifier, uiState, newPasswordTextFieldState, confirmNewPasswordTextFieldState, viewModel, newPassword, confirmPassword),
                restartComposer,
            ),
            restartComposer, 1572864, 61,
        )
        val isToShowToast = uiState.isToShowToast
        val viewModelChanged = restartComposer.changed(viewModel)
        var onSubmit = restartComposer.rememberedValue()
        if (viewModelChanged || onSubmit === empty) {
            onSubmit = ViewModelActionCallback(viewModel, 1)
            restartComposer.updateRememberedValue(onSubmit)
        }
        // isToShowToast becomes enabled. changed is 0, so showSubmitButton fills its dirty bits
        // only from its own checks.
        showSubmitButton(isToShowToast, onSubmit as Function0<Unit>, restartComposer, 0)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = ResetPasswordScreenLambda(modifier, changed, 0, viewModel)
    }
}

fun PasswordForm(
    modifier: Modifier,
    canSubmit: Boolean,
    passwordVisible: Boolean,
    newPasswordTextFieldState: PasswordTextFieldState,
    confirmPasswordTextFieldState: PasswordTextFieldState,
    onResetPasswordBtnClick: Function0<*>,
    onConfirmPasswordChanged: Function0<*>,
    onNewPasswordChanged: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1745285381)
    val dirty = changed or
        (if (restartComposer.changedInstance(modifier)) 4 else 2) or
        (if (restartComposer.changed(canSubmit)) 32 else 16) or
        (if (restartComposer.changed(passwordVisible)) 256 else 128) or
        (if (restartComposer.changedInstance(newPasswordTextFieldState)) 2048 else 1024) or
        (if (restartComposer.changedInstance(confirmPasswordTextFieldState)) 16384 else 8192) or
        (if (restartComposer.changed(onResetPasswordBtnClick)) 131072 else 65536) or
        (if (restartComposer.changed(onConfirmPasswordChanged)) 1048576 else 524288) or
        (if (restartComposer.changed(onNewPasswordChanged)) 8388608 else 4194304)
    // 0x492493 is 4793491, and 4793490 (0x492492) is the sum of the else values 2 + 16 + 128 +
    // 1024 + 8192 + 65536 + 524288 + 4194304. So the check is false only when every slot holds its
    // else value and bit 0 is clear.
    if (restartComposer.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        val focusManager = restartComposer.consume(G0_2.i_3) as FocusManager
        val empty = Composer.Empty
        // The three flags start false and are created only when the empty marker is read. No input
        // change rebuilds them, so their values persist.
        var callOnInitValue = restartComposer.rememberedValue()
        if (callOnInitValue === empty) {
            callOnInitValue = Al.a_2.o(false)
            restartComposer.updateRememberedValue(callOnInitValue)
        }
        val callOnInit = callOnInitValue as MutableState
        var resetPasswordButtonEnabledValue = restartComposer.rememberedValue()
        if (resetPasswordButtonEnabledValue === empty) {
            resetPasswordButtonEnabledValue = Al.a_2.o(false)
            restartComposer.updateRememberedValue(resetPasswordButtonEnabledValue)
        }
        val resetPasswordButtonEnabled = resetPasswordButtonEnabledValue as MutableState
        var isFormValidValue = restartComposer.rememberedValue()
        if (isFormValidValue === empty) {
            isFormValidValue = Al.a_2.o(false)
            restartComposer.updateRememberedValue(isFormValidValue)
        }
        val isFormValid = isFormValidValue as MutableState
        val filledModifier = modifier.then(Modifier.fillMaxSize())
        var onFocusChanged = restartComposer.rememberedValue()
        if (onFocusChanged === empty) {
            // Built once, holding callOnInit. Later changes to inputs never replace it.
            onFocusChanged = FocusStateAndOffsetLambda(callOnInit, 0)
            restartComposer.updateRememberedValue(onFocusChanged)
        }
        val columnModifier = ModifierExtKt.withFocusManager(l1.d_2.a(filledModifier, onFocusChanged as Function1), focusManager)
        val contentPadding = t0.q0_2.a(2, Dimens.contentSpacing, 0.0f)
        val arrangement = RememberArrangementKt.rememberArrangement(restartComposer)
        // Each term is true when a slot holds its "then" value: 32 canSubmit, 256 passwordVisible,
        // 2048 and 16384 the field states, 131072, 1048576 and 8388608 the callbacks. The modifier
        // slot is skipped because the column does not capture modifier.
        val inputsChanged = ((dirty and 0x380) == 256) or
            (((dirty and 0x70) == 32) or restartComposer.changed(focusManager)) or
            ((dirty and 0x1c00) == 2048) or
            ((0xe000 and dirty) == 16384) or
            ((0x1c00000 and dirty) == 8388608) or
            ((0x70000 and dirty) == 131072) or
            ((dirty and 0x380000) == 1048576)
        var content = restartComposer.rememberedValue()
        if (inputsChanged || content === empty) {
            // The column captures all three persistent flags, so it shares them across rebuilds.
            val column = PasswordFormColumn(
                canSubmit, focusManager, passwordVisible, newPasswordTextFieldState, confirmPasswordTextFieldState,
                onConfirmPasswordChanged, resetPasswordButtonEnabled, isFormValid, callOnInit,
                onNewPasswordChanged, onResetPasswordBtnClick,
            )
            restartComposer.updateRememberedValue(column)
            content = column
        }
        v0.e_2.b(columnModifier, null, contentPadding, false, arrangement, null, null, false, null, content as Function1, restartComposer, 0, 490)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = ScreenLambda(
            modifier, canSubmit, passwordVisible, newPasswordTextFieldState,
            confirmPasswordTextFieldState, onResetPasswordBtnClick, onConfirmPasswordChanged,
            onNewPasswordChanged, changed,
        )
    }
}

/**
 * Returns the error message displayed under a password field for [errorType], or null.
 *
 * When bit 2 of [shouldShowErrorMessage] is set, the minimum length message is shown and the
 * invalid password message is not; when it is clear, the other way round.
 */
fun errorMessage(errorType: PasswordTextFieldErrorType, composer: Composer, shouldShowErrorMessage: Int): String? {
    // Only bit 2 is read. Any other bits of the argument have no effect.
    val isFlagSet = (shouldShowErrorMessage and 2) != 0
    return when (errorType) {
        // EMPTY returns its message whatever the flag.
        PasswordTextFieldErrorType.EMPTY -> Q.e_2.b(composer, -312281801, 2131968406, composer)
        PasswordTextFieldErrorType.MIN_CHARACTERS -> {
            var message: String? = null
            composer.startReplaceGroup(-312278913)
            if (isFlagSet) {
                message = Q.e_2.b(composer, -312278179, 2131960657, composer)
            } else {
                composer.startReplaceGroup(-1090629064)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            message
        }
        PasswordTextFieldErrorType.INVALID -> {
            var message: String? = null
            composer.startReplaceGroup(-312274983)
            if (!isFlagSet) {
                message = Q.e_2.b(composer, -312274280, 2131967197, composer)
            } else {
                composer.startReplaceGroup(-1090513000)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            message
        }
        else -> {
            // NONE and any other type yield null.
            composer.startReplaceGroup(-1090491176)
            composer.endReplaceGroup()
            null
        }
    }
}

/**
 * Applies the result of a password submission to the field states.
 *
 * On success [onSuccess] runs and the error type of [passwordState] is reset. On a validation
 * error [message] is set on [passwordState]; when bit 0x10 of [defaultsMask] is set it goes to
 * [confirmPasswordState] instead and [passwordState] is marked as erroneous. Bit 4 of
 * [defaultsMask] drops [confirmPasswordState].
 */
fun handleSubmitResult(
    isSuccess: Boolean,
    passwordState: PasswordTextFieldState,
    confirmPasswordState: PasswordTextFieldState?,
    isValidationError: Boolean,
    message: String,
    onSuccess: Function0<*>,
    defaultsMask: Int,
) {
    var confirmState = confirmPasswordState
    // With both 4 and 0x10 set, the message goes to a null confirmState and is dropped. Only the
    // error flag on passwordState remains.
    if ((defaultsMask and 4) != 0) {
        confirmState = null
    }
    val showOnPassword = (defaultsMask and 0x10) == 0
    // Success is checked first, so isValidationError and message are ignored then.
    if (isSuccess) {
        onSuccess.invoke()
        passwordState.updateErrorType(PasswordTextFieldErrorType.NONE)
        return
    }
    // A failure that is not a validation error changes no field state.
    if (!isValidationError) {
        return
    }
    if (showOnPassword) {
        passwordState.updateErrorMessage(message)
        return
    }
    confirmState?.updateErrorMessage(message)
    passwordState.updateIsError(true)
}
