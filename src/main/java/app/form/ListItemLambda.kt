/*
 * Renders one slider question inside a lazy list item. It draws a title, then a fixed-height
 * column showing either a placeholder or the currently selected option, then the slider, then the
 * option rows. The slider's float values, the current input state and the derived selected option
 * are remembered. Only a change of label rebuilds them, so label is this item's reset key. Slider
 * movement goes to onChange and the end of a drag to onFinished; both are remembered callbacks,
 * rebuilt only when the values they capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.addSpacer
import app.ui.dimens11.Dimens
import app.feedback.SelectionFeedback
import app.node.applyCompositeKeyHash
import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.onboarding.FormOption
import app.sizes.FormSizes
import app.slider.FormSlider

class ListItemLambda(
    @JvmField val label: String,
    @JvmField val description: String,
    @JvmField val spacing: Float,
    @JvmField val slider: FormItem.Slider,
    @JvmField val enabled: Boolean,
    @JvmField val feedback: SelectionFeedback,
    @JvmField val onAnswer: Function2<Any?, Any?, Any?>,
    @JvmField val bottomSpacing: Float,
    @JvmField val values: FormAnswer.SingleChoiceAnswer?,
    @JvmField val placeholder: String,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // Masks bits 0 and 4 of the flags. changed = 16 gives 16, so parametersChanged is false
        // and the item may skip. changed = 17 or 0 gives a value other than 16, and the body runs.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val label = label
            // Each remember block below calls composer.changed(label) again because every changed
            // and rememberedValue call takes its own slot. These calls must happen in the same
            // order in every composition, or slots are read back mismatched.
            val optionsChanged = composer.changed(label)
            var options = composer.rememberedValue()
            val slider = slider
            if (optionsChanged || options === Composer.Empty) {
                // Converts the options to floats for the slider, e.g. option values 1, 2, 3 give
                // [1.0, 2.0, 3.0]. slider is not a key, so a new option list under the same label
                // keeps the old floats.
                options = slider.options.map { it.value.toFloat() }
                composer.updateRememberedValue(options)
            }
            val optionValues = options as List<*>

            val valueChanged = composer.changed(label)
            var valueState = composer.rememberedValue()
            if (valueChanged || valueState === Composer.Empty) {
                // A missing answer, or a value that does not parse as a number, starts the slider
                // with no value: "4" gives 4.0 and "abc" gives null.
                val maybeValue = values?.value?.toFloatOrNull()
                valueState = mutableStateOf(maybeValue)
                composer.updateRememberedValue(valueState)
            }
            @Suppress("UNCHECKED_CAST")
            val input = valueState as MutableState<Float?>

            val selectionChanged = composer.changed(label)
            var selectionState = composer.rememberedValue()
            if (selectionChanged || selectionState === Composer.Empty) {
                // derivedStateOf re-evaluates SelectedOptionLambda whenever a snapshot state it
                // reads changes. This remembered holder itself is replaced only when label
                // changes.
                selectionState = derivedStateOf(SelectedOptionLambda(0, slider, input))
                composer.updateRememberedValue(selectionState)
            }
            val selectedOption = selectionState as State<*>

            QuestionTitle(description, 0f, Dimens.titleSpacing, composer, 0, 2)
            addSpacer(composer, Modifier.height(spacing.dp))

            // Column holding either the placeholder or the currently selected option.
            val columnModifier = Modifier.height(FormSizes.sliderSectionHeight)
            // A column layout node built by hand. The start, create-or-reuse and updater sequence
            // must be closed by the endNode call after the branch below.
            val measurePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(columnModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only for a newly inserted node, or when it differs
            // from the remembered one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val selected = selectedOption.value as FormOption?
            if (selected == null) {
                // Each branch has its own group key, so the composer replaces one branch's content
                // with the other's when a selection appears or disappears.
                composer.startReplaceGroup(954416416)
                renderPlaceholder(placeholder, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(954599130)
                renderSelectedOption(selected, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endNode()

            addSpacer(composer, Modifier.height(spacing.dp))
            val currentValue = input.value
            val step = slider.step
            // hasValue is false until an answer exists, e.g. when values was null or held a
            // non-numeric value.
            val hasValue = input.value != null
            val feedback = feedback
            // The non-short-circuit or runs both changed calls every time, so the slot count stays
            // the same whichever key changed.
            val changeKeysChanged = composer.changedInstance(feedback) or composer.changed(input)
            var onValueChange = composer.rememberedValue()
            if (changeKeysChanged || onValueChange === Composer.Empty) {
                onValueChange = ValueChangeLambda(0, feedback, input)
                composer.updateRememberedValue(onValueChange)
            }
            val onChange = onValueChange as Function1<*, *>
            val selectedChanged = composer.changed(selectedOption)
            val onAnswer = onAnswer
            val finishKeysChanged = selectedChanged or composer.changed(onAnswer) or composer.changed(label)
            var onValueChangeFinished = composer.rememberedValue()
            if (finishKeysChanged || onValueChangeFinished === Composer.Empty) {
                // Receives the selection State holder itself, not a copy of its current value.
                onValueChangeFinished = ValueFinishedLambda(selectedOption, onAnswer, label)
                composer.updateRememberedValue(onValueChangeFinished)
            }
            val onFinished = onValueChangeFinished as Function0<*>
            FormSlider(
                null, currentValue, step, enabled, hasValue, onChange, onFinished, optionValues,
                null, null, 0f, composer, 0, 1793,
            )
            renderItemRange(slider.options, composer, 0)
            addSpacer(composer, Modifier.height(bottomSpacing.dp))
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
