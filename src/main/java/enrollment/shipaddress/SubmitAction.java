/*
 * Submits the address form. invoke first calls the FocusManager, validates each non-null field
 * state, and then checks a subset of them with isFocused(). If none returns true, it reads every
 * value into an AddressScreenForm and hands it to onSubmit; otherwise it calls onInvalid and
 * builds no form. The five core states are dereferenced without checks. firstAnswer, secondAnswer,
 * firstQuestion, dateField and secondQuestion may be null, and are skipped or read as null when
 * they are.
 */
package enrollment.shipaddress;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import address.AddressScreenForm;

import app.form.MultiTaskFunction0;

import app.textfield.TextFieldValidationState;

import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;

import app.ui.answer.CustomQuestionAnswerState;

import app.ui.composables.CheckBoxItem;
import app.ui.composables.CustomCheckBoxKt;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.ui.composables.CustomClickableTextState;


import S0.p1_2;

public final class SubmitAction implements kotlin.jvm.functions.Function0 {
    public final FocusManager screenState;
    public final TextFieldValidationState nameState;
    public final TextFieldValidationState emailState;
    public final CustomClickableFormTextFieldState phoneState;
    public final TextFieldValidationState commentState;
    public final TextFieldValidationState dateState;
    /**
     * Receives the built AddressScreenForm and is called only when the isFocused() check finds
     * nothing.
     */
    public final Function1 onSubmit;
    public final CustomClickableTextState firstAnswer;
    public final CustomClickableTextState secondAnswer;
    public final TextFieldValidationState dateField;
    public final CustomQuestionAnswerState firstQuestion;
    public final CustomQuestionAnswerState secondQuestion;
    /**
     * Called with no arguments when any checked state reports isFocused().
     */
    public final MultiTaskFunction0 onInvalid;

    /**
     * Arguments 7 to 11 map to firstAnswer, secondAnswer, firstQuestion, dateField and
     * secondQuestion, which is not the order in which the fields are declared.
     */
    public SubmitAction(FocusManager screenState, TextFieldValidationState textFieldValidationState, TextFieldValidationState textFieldValidationState2, CustomClickableFormTextFieldState customClickableFormTextFieldState, TextFieldValidationState textFieldValidationState3, TextFieldValidationState textFieldValidationState4, CustomClickableTextState customClickableTextState, CustomClickableTextState customClickableTextState2, CustomQuestionAnswerState customQuestionAnswerState, TextFieldValidationState textFieldValidationState5, CustomQuestionAnswerState customQuestionAnswerState2, Function1 kFunction1, MultiTaskFunction0 multiTaskFunction0) {
        this.screenState = screenState;
        this.nameState = textFieldValidationState;
        this.emailState = textFieldValidationState2;
        this.phoneState = customClickableFormTextFieldState;
        this.commentState = textFieldValidationState3;
        this.dateState = textFieldValidationState4;
        this.firstAnswer = customClickableTextState;
        this.secondAnswer = customClickableTextState2;
        this.firstQuestion = customQuestionAnswerState;
        this.dateField = textFieldValidationState5;
        this.secondQuestion = customQuestionAnswerState2;
        this.onSubmit = kFunction1;
        this.onInvalid = multiTaskFunction0;
    }

    @Override
    public final Object invoke() {
        boolean z;
        this.screenState.y(false);
        // All validations run before any isFocused() check, so every non-null state is validated
        // even if the form is later rejected; only emailState is validated with false.
        this.nameState.validate(true);
        this.emailState.validate(false);
        this.phoneState.validate(true);
        this.commentState.validate(true);
        this.dateState.validate(true);
        CustomClickableTextState it = this.firstAnswer;
        // Optional states are validated only when present; a null one is passed over rather than
        // causing a failure.
        if (it != null) {
            it.validate();
        }
        CustomClickableTextState it2 = this.secondAnswer;
        if (it2 != null) {
            it2.validate();
        }
        CustomQuestionAnswerState it3 = this.firstQuestion;
        if (it3 != null) {
            it3.validate();
        }
        TextFieldValidationState it4 = this.dateField;
        if (it4 != null) {
            it4.validate(true);
        }
        CustomQuestionAnswerState it5 = this.secondQuestion;
        if (it5 != null) {
            it5.validate();
        }
        // Among the optional states only dateField and secondAnswer take part here; firstAnswer,
        // firstQuestion and secondQuestion are validated but cannot route to onInvalid. Example:
        // if phoneState.isFocused() is true, || stops there, z is false and onInvalid runs.
        if (this.nameState.isFocused() || this.emailState.isFocused() || this.phoneState.isFocused() || this.commentState.isFocused() || this.dateState.isFocused() || ((it4 != null && it4.isFocused()) || (it2 != null && it2.isFocused()))) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            TextFieldValidationState textFieldValidationState = this.nameState;
            // Values map to the form as nameState to addressLine1, emailState to addressLine2,
            // commentState to zipCode, dateState to city and phoneState to countryName.
            String addressLine1 = (String) textFieldValidationState.valueState.getValue();
            TextFieldValidationState textFieldValidationState2 = this.emailState;
            String addressLine2 = (String) textFieldValidationState2.valueState.getValue();
            TextFieldValidationState textFieldValidationState3 = this.commentState;
            String zipCode = (String) textFieldValidationState3.valueState.getValue();
            TextFieldValidationState textFieldValidationState4 = this.dateState;
            String city = (String) textFieldValidationState4.valueState.getValue();
            CustomClickableFormTextFieldState customClickableFormTextFieldState = this.phoneState;
            String countryName = (String) customClickableFormTextFieldState.valueState.getValue();
            CustomClickableTextState customClickableTextState = this.firstAnswer;
            CheckBoxItem checkBoxItem = null;
            CheckBoxItem irbConsent;
            // Each checkbox state is converted with toCheckBoxData only when present; otherwise
            // irbConsent or wheelConsent stays null.
            if (customClickableTextState != null) {
                irbConsent = CustomCheckBoxKt.toCheckBoxData(customClickableTextState);
            } else {
                irbConsent = null;
            }
            CustomClickableTextState customClickableTextState2 = this.secondAnswer;
            if (customClickableTextState2 != null) {
                checkBoxItem = CustomCheckBoxKt.toCheckBoxData(customClickableTextState2);
            }
            CheckBoxItem wheelConsent = checkBoxItem;
            CustomQuestionAnswerState customQuestionAnswerState = this.firstQuestion;
            Answer answer = null;
            Answer ibdSelectedAnswer = null;
            // Each link from the question state to its answerStateView and current QuestionAnswer
            // is null-checked, so ibdSelectedAnswer stays null if any link is null.
            if (customQuestionAnswerState != null) {
                p1_2 answerStateView = customQuestionAnswerState.answerStateView;
                if (answerStateView != null) {
                    QuestionAnswer questionAnswer = (QuestionAnswer) answerStateView.getValue();
                    if (questionAnswer != null) {
                        ibdSelectedAnswer = questionAnswer.selectedAnswer;
                    }
                }
            }
            String xpbunsSelectedAnswer = null;
            TextFieldValidationState textFieldValidationState5 = this.dateField;
            // The date text is read only when both dateField and its valueState are non-null.
            if (textFieldValidationState5 != null && textFieldValidationState5.valueState != null) {
                xpbunsSelectedAnswer = (String) textFieldValidationState5.valueState.getValue();
            }
            CustomQuestionAnswerState it6 = this.secondQuestion;
            if (it6 != null) {
                p1_2 answerStateView2 = it6.answerStateView;
                if (answerStateView2 != null) {
                    QuestionAnswer questionAnswer2 = (QuestionAnswer) answerStateView2.getValue();
                    if (questionAnswer2 != null) {
                        answer = questionAnswer2.selectedAnswer;
                    }
                }
            }
            // The ten values are positional: five strings, two checkbox items, the first
            // question's answer, the date text and the second question's answer.
            AddressScreenForm form = new AddressScreenForm(addressLine1, addressLine2, zipCode, city, countryName, irbConsent, wheelConsent, ibdSelectedAnswer, xpbunsSelectedAnswer, answer);
            this.onSubmit.invoke(form);
        } else {
            this.onInvalid.invoke();
        }
        return Unit.INSTANCE;
    }
}
