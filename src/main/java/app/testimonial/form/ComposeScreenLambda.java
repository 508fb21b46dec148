/*
 * Composable restart lambda for QuestionFormKt.questionFormContent. The constructor captures the
 * fifteen content arguments plus an int of changed flags, and invoke replays the call with the
 * Composer it receives. The flags are ORed with 1 and passed through
 * RecomposeScopeImplKt.updateChangedFlags before the call, while the caller's second argument is
 * only cast to Number. The constructor takes its values in the same order the call passes them, so
 * reordering either place changes which value reaches which parameter.
 */
package app.testimonial.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.textfield.TextFieldValidationState;
import app.ui.composables.CustomClickableTextState;
import function.Function1;
import sheet.BottomSheetState;
import lazy.LazyListState;

public final class ComposeScreenLambda implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        ((Number) obj2).intValue();
            BottomSheetState bottomSheetState = this.scaffold;
            TestimonialUiState testimonialUiState = this.presenter;
            LazyListState rememberLazyListState = this.navigator;
            MutableState mutableState = this.visible;
            CustomClickableTextState customClickableTextState = this.sheetState;
            TextFieldValidationState textFieldValidationState = this.loading;
            TextFieldValidationState textFieldValidationState2 = this.saving;
            Function1 function1 = this.onBack;
            Function1 function12 = this.onSave;
            Function1 function13 = this.onClose;
            Function1 function14 = this.onRetry;
            Function1 function15 = this.onOpen;
            Function1 function16 = this.onShare;
            Function1 function17 = this.onNext;
            Function1 function18 = this.onSkip;
            // Example: stored flags 6 become 6 | 1 = 7 before updateChangedFlags.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);


            // Arguments keep the constructor's order, with the Composer and the updated flags
            // last.
            QuestionFormKt.questionFormContent(bottomSheetState, testimonialUiState, rememberLazyListState, mutableState, customClickableTextState, textFieldValidationState, textFieldValidationState2, function1, function12, function13, function14, function15, function16, function17, function18, composer, updateChangedFlags);
            return Unit.INSTANCE;
    }

    /**
     * Each parameter lands in one final field with no null checks, so a null here reaches
     * questionFormContent as it is.
     */
    public ComposeScreenLambda(BottomSheetState bottomSheetState, TestimonialUiState testimonialUiState, LazyListState rememberLazyListState, MutableState mutableState, CustomClickableTextState customClickableTextState, TextFieldValidationState textFieldValidationState, TextFieldValidationState textFieldValidationState2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, int i) {

        this.scaffold = bottomSheetState;
        this.presenter = testimonialUiState;
        this.navigator = rememberLazyListState;
        this.visible = mutableState;
        this.sheetState = customClickableTextState;
        this.loading = textFieldValidationState;
        this.saving = textFieldValidationState2;
        this.onBack = function1;
        this.onSave = function12;
        this.onClose = function13;
        this.onRetry = function14;
        this.onOpen = function15;
        this.onShare = function16;
        this.onNext = function17;
        this.onSkip = function18;
        this.flags = i;
    }

    public final BottomSheetState scaffold;
    public final TestimonialUiState presenter;
    public final LazyListState navigator;
    public final MutableState visible;
    public final CustomClickableTextState sheetState;
    /**
     * This and saving are the two TextFieldValidationState values, passed sixth and seventh.
     */
    public final TextFieldValidationState loading;

    public final TextFieldValidationState saving;

    /**
     * Eight callbacks follow, passed in declaration order from onBack to onSkip.
     */
    public final Function1 onBack;
    public final Function1 onSave;
    public final Function1 onClose;

    public final Function1 onRetry;

    public final Function1 onOpen;

    public final Function1 onShare;
    public final Function1 onNext;
    public final Function1 onSkip;
    /**
     * Caller's changed flags, combined with bit 0 on every invoke.
     */
    public final int flags;

}
