/*
 * One composable lambda class serves two layouts chosen by a variant tag. Variant 0 shows
 * scrollable expandable intro text, and any other variant shows a bottom sheet hosting profile
 * edit content. The public constructors store their arguments in three untyped slots, and invoke
 * casts them back by variant.
 */
package app.mind.screens

import androidx.compose.runtime.Composable
import app.layout3.SizeModifiers
import app.providers.ComposableLambdaFactory
import app.profile.edit.EditProfileContentLambda

/**
 * The types held in content, state and config depend on variant, so instances built other than
 * through the public constructors would fail the casts in invoke.
 */
class CbtIntroLambda private constructor(
    private val variant: Int,
    private val readOnly: Boolean,
    private val content: Any,
    private val state: Any,
    private val config: Any,
) : ComposeLambda {
    /**
     * Variant 1 puts sheetState in content, validationState in state and callback in config.
     */
    constructor(
        validationState: TextFieldValidationState,
        callback: Function1<Any, Unit>,
        sheetState: BottomSheetState,
        readOnly: Boolean,
    ) : this(1, readOnly, sheetState, validationState, callback)

    /**
     * Variant 0 puts the scroll state in content, the progress state in state and the UI state in
     * config.
     */
    constructor(
        scrollState: ScrollState,
        progressState: ComposeState,
        uiState: CbtIntroUiState,
        readOnly: Boolean,
    ) : this(0, readOnly, scrollState, progressState, uiState)

    @Composable
    override fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                val scrollState = content as ScrollState
                val progressState = state as ComposeState
                val uiState = config as CbtIntroUiState
                ExpandableText(
                    modifier = RowScopeHelper.scroll(SizeModifiers.fillWidth, scrollState),
                    progressState = progressState,
                    onNext = uiState.ptPhotoUrl,
                    compact = !this.readOnly,
                )
            }
            else -> {
                val sheetState = content as BottomSheetState
                val validationState = state as TextFieldValidationState
                val callback = config as Function1<Any, Unit>
                BottomSheetHost.show(
                    isReadOnly = this.readOnly,
                    content = ComposableLambdaFactory.rememberLambda(
                        -1714764228,
                        EditProfileContentLambda(sheetState, validationState, callback, 2),
                    ),
                )
            }
        }
    }
}
