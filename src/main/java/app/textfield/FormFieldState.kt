package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Base of the form field states: the field's value, its error type, whether it is visible and
 * enabled, an optional validation pattern and a maximum length (-1 means no limit).
 * text and error are the names the text-field callers read value and errorType under.
 */
abstract class FormFieldState<V, P, E>(
    value: V,
    validationPattern: P? = null,
    visible: Boolean = true,
    enabled: Boolean = true,
    errorType: E,
    maxCounter: Int = -1,
) : OtpFieldState {
    constructor(value: V, visible: Boolean, enabled: Boolean, errorType: E) :
        this(value, null, visible, enabled, errorType)

    val valueState: MutableState<V> = mutableStateOf(value)
    val value: State<V> get() = valueState
    val text: State<V> get() = valueState
    val errorTypeState: MutableState<E> = mutableStateOf(errorType)
    val errorType: State<E> get() = errorTypeState
    val error: State<E> get() = errorTypeState
    val visible: MutableState<Boolean> = mutableStateOf(visible)
    val enabled: MutableState<Boolean> = mutableStateOf(enabled)
    val validationPattern: MutableState<P?> = mutableStateOf(validationPattern)
    val maxCounter: MutableState<Int> = mutableStateOf(maxCounter)

    fun setError(errorType: E) {
        errorTypeState.value = errorType
    }

    abstract override fun isFocused(): Boolean

    override fun isVisible(): Boolean = visible.value
}
