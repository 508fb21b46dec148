/*
 * Builds the scrollable body of a scaffold: a Box padded by the scaffold's inner padding, holding
 * a vertically scrolling Column of feedback sections. The sections appear in a fixed order: an
 * optional rating section with a divider, then the option section, the items section and an
 * optional notes section, with spacers between them. Each section reports its position through
 * onSectionPositioned into its own MutableState, and the notes scroll effect reads the notes one.
 * Change callbacks are kept in remembered slots and rebuilt when the focus manager or view model
 * instance changes. Slots are matched by position, so the order of rememberedValue calls and
 * replace groups must stay the same from one composition to the next.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.workout.feedback

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import colors.AppColors
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
import app.ui.common.ComposeOutlines
import app.ui.common.Dividers
import app.ui.components.Spacers
import app.ui.modifiers.ModifierExtensions
import app.workout.feedback.items.FeedbackItem
import app.workout.feedback.mapping.AnswerMappers
import app.workout.feedback.model.FeedbackAnswers
import app.workout.feedback.model.FeedbackErrors
import app.workout.feedback.sections.ItemsSection
import app.workout.feedback.sections.OptionSection
import app.workout.feedback.sections.RatingSection
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope

/**
 * Feedback screen scrollable content.
 */
class FeedbackScreenContent(
    val scrollState: ScrollState,
    val focusManager: FocusManager,
    val viewModel: MoveFeedbackViewModel,
    val optionTitleRes: Int,
    val answers: FeedbackAnswers,
    val errors: FeedbackErrors,
    val uiState: MoveFeedbackUiState,
    val ratingTitleRes: Int,
    val ratingPosition: MutableState<Any?>,
    val optionPosition: MutableState<Any?>,
    val itemsPosition: MutableState<Any?>,
    val notesLabelRes: Int,
    val notesPosition: MutableState<Any?>
) : (PaddingValues, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // This runs only when the caller left bits 1 and 2 (mask 6) at zero. In that case the
        // padding's change state is computed here: 4 when composer.changed reports a different
        // innerPadding, otherwise 2.
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(innerPadding)) 4 else 2
        }
        // With mask 0x13 only the value 18 lets the composer skip. For example, changed 16 with
        // unchanged padding gives flags 18 and may skip. Changed 0 with unchanged padding gives
        // flags 2, which always executes.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // Box that applies the scaffold's inner padding
            val boxModifier = Modifier.padding(innerPadding)
            // Top-start alignment, without passing minimum constraints on to the child.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materializeModifier(boxModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A new UI node is created only while inserting. On recomposition the node already at
            // this position is reused, and the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written on first insert, or when it differs from the value
            // read from the slot.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)

            // Scrollable column holding the feedback sections
            val large = Dimens.large
            val scrollState = this.scrollState
            val focusManager = this.focusManager
            // The padding comes before verticalScroll in the chain, so it stays outside the
            // scrolled content.
            val columnModifier = ModifierExtensions.clearFocusOnTap(
                Modifier.fillMaxSize().padding(top = large).padding(horizontal = large).verticalScroll(scrollState),
                focusManager
            )
            // The Column stacks its children from the top and aligns them to the start edge.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materializeModifier(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            val viewModel = this.viewModel
            // Rating visibility is read from the view model's current state value. The items and
            // notes sections read from the uiState passed to the constructor.
            val isRatingVisible = (viewModel.state.value as MoveFeedbackUiState).isRatingVisible
            val answers = this.answers
            val errors = this.errors
            val empty = Composer.Empty
            // Both branches open a replace group, each under its own key. Showing or hiding the
            // rating section therefore swaps the whole group, and the remembered slots that follow
            // keep their positions.
            if (isRatingVisible) {
                composer.startReplaceGroup(-1977844983)
                // This slot is checked only against Composer.Empty, so the position callback is
                // built on first composition and reused afterwards.
                var ratingPositionBlock = composer.rememberedValue()
                if (ratingPositionBlock === empty) {
                    ratingPositionBlock = RatingPositionLambda(ratingPosition, 0)
                    composer.updateRememberedValue(ratingPositionBlock)
                }
                val ratingModifier = ModifierExtensions.onSectionPositioned(ratingPositionBlock as (Any?) -> Unit)
                // Every RatingScale value is converted to a Float on each composition.
                val ratingValues = RatingScale.values.map { it.toFloat() }
                val selectedRating = answers.rating
                val ratingError = errors.ratingError
                // The rating callback is rebuilt when either the focus manager or the view model
                // instance changes. The non-short-circuit or makes both changedInstance calls run
                // every time, which keeps the composer's slot reads in step.
                val ratingInputsChanged = composer.changedInstance(focusManager) or composer.changedInstance(viewModel)
                var onRatingChange = composer.rememberedValue()
                if (ratingInputsChanged || onRatingChange === empty) {
                    onRatingChange = RatingChangeLambda(0, focusManager, viewModel)
                    composer.updateRememberedValue(onRatingChange)
                }
                RatingSection.content(
                    ratingModifier, ratingTitleRes, 2131964116, 2131964115, selectedRating, null, 3, ratingValues,
                    null, null, ratingError, 5, false, onRatingChange as (Any?) -> Unit, null, composer,
                    1572864, 0, 21280
                )
                // The divider belongs to the rating group, so it appears only when the rating
                // section is shown.
                Dividers.divider(Modifier, Dimens.medium, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1978103678)
                composer.endReplaceGroup()
            }

            // The option section uses the same remember-or-create pattern as the rating section.
            // It is not wrapped in a group, so it is emitted on every composition.
            var optionPositionBlock = composer.rememberedValue()
            if (optionPositionBlock === empty) {
                optionPositionBlock = OptionPositionLambda(optionPosition, 0)
                composer.updateRememberedValue(optionPositionBlock)
            }
            val optionModifier = ModifierExtensions.onSectionPositioned(optionPositionBlock as (Any?) -> Unit)
            val optionTitle = stringResource(optionTitleRes, composer)
            val optionStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body
            val colorsLocal = ThemeLocals.LocalColors
            val optionColor = (composer.consume(colorsLocal) as AppColors).textPrimary
            val selectedOption = AnswerMappers.toOptionIndex(answers.selectedAnswer)
            val optionError = errors.optionError
            val optionInputsChanged = composer.changedInstance(focusManager) or composer.changedInstance(viewModel)
            var onOptionChange = composer.rememberedValue()
            if (optionInputsChanged || onOptionChange === empty) {
                onOptionChange = OptionChangeLambda(0, focusManager, viewModel)
                composer.updateRememberedValue(onOptionChange)
            }
            OptionSection.content(
                optionModifier, selectedOption, optionTitle, optionStyle, optionColor, null, optionError,
                onOptionChange as (Any?) -> Unit, composer, 0, 32
            )
            // One spacing value serves as the gap after both the option and items sections, and it
            // is also passed to ItemsSection twice.
            val spacing = Dimens.large
            Spacers.spacer(composer, Modifier.height(spacing))

            var itemsPositionBlock = composer.rememberedValue()
            if (itemsPositionBlock === empty) {
                itemsPositionBlock = ItemsPositionLambda(itemsPosition, 0)
                composer.updateRememberedValue(itemsPositionBlock)
            }
            val itemsModifier = ModifierExtensions.onSectionPositioned(itemsPositionBlock as (Any?) -> Unit)
            val uiState = this.uiState
            val itemsTitleRes = uiState.itemsTitleRes
            val itemsColor = (composer.consume(colorsLocal) as AppColors).textPrimary
            val items: List<FeedbackItem> = answers.items
            val isItemsExpanded = uiState.isItemsExpanded
            val itemsError = errors.itemsError
            // The item callback is rebuilt under the same rule as the rating and option callbacks:
            // a new focus manager or view model instance.
            val itemInputsChanged = composer.changedInstance(focusManager) or composer.changedInstance(viewModel)
            var onItemChange = composer.rememberedValue()
            if (itemInputsChanged || onItemChange === empty) {
                onItemChange = ItemChangeLambda(focusManager, viewModel, 0)
                composer.updateRememberedValue(onItemChange)
            }
            ItemsSection.content(
                itemsModifier, itemsTitleRes, items, isItemsExpanded, itemsError, spacing, spacing, itemsColor,
                onItemChange as (Int, FeedbackItem) -> Unit, composer, 0, 0
            )
            Spacers.spacer(composer, Modifier.height(spacing))

            // The notes branch and the else branch each open a replace group, and the single
            // endReplaceGroup after the if/else closes whichever one was opened.
            if (uiState.isNotesVisible) {
                composer.startReplaceGroup(-1977844983)
                var notesPositionBlock = composer.rememberedValue()
                val notesPosition = this.notesPosition
                if (notesPositionBlock === empty) {
                    notesPositionBlock = NotesPositionLambda(notesPosition, 0)
                    composer.updateRememberedValue(notesPositionBlock)
                }
                val notesModifier = ModifierExtensions.onSectionPositioned(notesPositionBlock as (Any?) -> Unit)
                val notesLabel = stringResource(notesLabelRes, composer)
                val notes = answers.notes
                val viewModelChanged = composer.changedInstance(viewModel)
                var onNotesChange = composer.rememberedValue()
                if (viewModelChanged || onNotesChange === empty) {
                    // A bound reference to the view model's notes handler. It is rebuilt only when
                    // a different view model instance arrives.
                    val notesReference: KFunction1<String, Unit> = viewModel::onFeedbackNotesChanged
                    composer.updateRememberedValue(notesReference)
                    onNotesChange = notesReference
                }
                FeedbackComponents.notesSection(
                    notesModifier, notesLabel, notes, onNotesChange as KFunction1<String, Unit>, composer, 0
                )
                val scrollToNotes = answers.scrollToNotes
                // The effect block is rebuilt when answers changes instance or scrollState
                // compares as changed. It captures answers, scrollState and notesPosition.
                val effectInputsChanged = composer.changedInstance(answers) or composer.changed(scrollState)
                var notesEffect = composer.rememberedValue()
                if (effectInputsChanged || notesEffect === empty) {
                    notesEffect = FeedbackComponents.NotesScrollEffect(answers, scrollState, notesPosition, null)
                    composer.updateRememberedValue(notesEffect)
                }
                // Keyed on scrollToNotes: when that value changes, the running effect is cancelled
                // and restarted with the remembered block.
                LaunchedEffect(scrollToNotes, notesEffect as suspend CoroutineScope.() -> Unit, composer)
            } else {
                composer.startReplaceGroup(-1978103678)
            }
            composer.endReplaceGroup()
            // The Column node is closed first and then the Box, the reverse of the order they were
            // started.
            composer.endNode()
            composer.endNode()
        } else {
            // Reached when shouldExecute returns false: the whole group is skipped and no section
            // is recomposed.
            composer.skipToGroupEnd()
        }
    }
}
