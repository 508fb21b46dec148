/*
 * Reacts to a chosen label by loading that label's wheel values and deriving the two displayed
 * values from them. The class is a (String) -> Unit, so it can be passed wherever a label callback
 * is expected. Each invoke writes wheelValues first, then firstValue and secondValue, then copies
 * both into firstValueOut and secondValueOut. For the primary label, initialValues supplies the
 * starting pair; otherwise the values come from ArrayUtils.defaultValueLabel.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import app.ui.hilt.ArrayUtils
import com.talratix.guarda.domain.form.SelectorWheelValues

/**
 * All constructor arguments are stored as given. The MutableState arguments are shared with the
 * caller, which sees every write made in invoke.
 */
class SelectorWheelUpdater(wheelValues: MutableState<SelectorWheelValues?>, valuesByLabel: Map<String, SelectorWheelValues?>?, primaryLabel: String?, initialValues: List<String>?, firstValue: MutableState<String>, secondValue: MutableState<String>, firstValueOut: MutableState<Any?>, secondValueOut: MutableState<Any?>) : Function1<String, Unit> {
    private val wheelValues: MutableState<SelectorWheelValues?>
    private val valuesByLabel: Map<String, SelectorWheelValues?>?
    private val primaryLabel: String?
    private val initialValues: List<String>?
    private val firstValue: MutableState<String>
    private val secondValue: MutableState<String>
    private val firstValueOut: MutableState<Any?>
    private val secondValueOut: MutableState<Any?>
    init {
        this.wheelValues = wheelValues
        this.valuesByLabel = valuesByLabel
        this.primaryLabel = primaryLabel
        this.initialValues = initialValues
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.firstValueOut = firstValueOut
        this.secondValueOut = secondValueOut
    }

    override fun invoke(label: String) {
        // wheelValues is set before the reads below, which all go through wheelValues.value. A
        // label with no entry sets it to null, and for a non-primary label both values then end up
        // empty.
        val existing = SelectorWheelDialog.findValuesByLabel(label, valuesByLabel)
        wheelValues.value = existing
        val secondValues = if ((wheelValues.value != null)) wheelValues.value!!.secondMeasuringUnit else null
        // currentSecondValues is the wheel values only when a second measuring unit exists.
        // nonNullSecondValues is that second unit, or the wheel values when there is none.
        val currentSecondValues = if ((secondValues != null)) wheelValues.value else null
        val nonNullSecondValues = if (secondValues != null) secondValues else wheelValues.value
        val isPrimary = label == primaryLabel

        // Without a second unit, a non-primary label leaves the first value empty. For example,
        // the primary label with initialValues ["3", "kg"] gives "3" here and "kg" below, and no
        // defaults are used.
        val firstValueName = if (isPrimary) {
            val initialValue = if (initialValues == null) null else initialValues.getOrNull(0)
            initialValue?.takeUnless { it == null } ?: if (currentSecondValues?.let { ArrayUtils.defaultValueLabel(it) } == null) null else 
                currentSecondValues?.let { ArrayUtils.defaultValueLabel(it) }
        } else if (currentSecondValues?.let { ArrayUtils.defaultValueLabel(it) } == null) {
            null
        } else {
            currentSecondValues?.let { ArrayUtils.defaultValueLabel(it) }
        }
        // The second value defaults from the second unit if there is one, otherwise from the wheel
        // values themselves. A missing initialValues[1] falls back the same way.
        val secondValueName = if (label == primaryLabel) {
            val initialValue = if (initialValues == null) null else initialValues.getOrNull(1)
            initialValue?.takeUnless { it == null } ?: if (nonNullSecondValues?.let { ArrayUtils.defaultValueLabel(it) } == null) null else 
                nonNullSecondValues?.let { ArrayUtils.defaultValueLabel(it) }
        } else if (nonNullSecondValues?.let { ArrayUtils.defaultValueLabel(it) } == null) {
            null
        } else {
            nonNullSecondValues?.let { ArrayUtils.defaultValueLabel(it) }
        }
        // Null names become empty strings. The out states receive these final strings, so after
        // each call they match firstValue and secondValue.
        firstValue.value = firstValueName ?: ""
        secondValue.value = secondValueName ?: (if (nonNullSecondValues?.let { ArrayUtils.defaultValueLabel(it) } == null) null else 
            nonNullSecondValues?.let { ArrayUtils.defaultValueLabel(it) }) ?: ""
        firstValueOut.value = firstValue.value
        secondValueOut.value = secondValue.value
    }
}
