/*
 * Runs one of seven no-argument actions chosen by kind, using two untyped slots, payload and
 * target, whose types depend on that kind. Kinds 0, 1, 5 and 6 pass a value to a callback or
 * update state and return Unit. Kinds 2 and 3 return a message string, and kind 4 returns a new
 * EmailTextFieldState. The general constructor stores its first Object in target and its second in
 * payload.
 */
package app.onboarding.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.onboarding7.Option;

import app.vision2.ChatHelpers;

import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType;
import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType;
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider;
import com.talratix.sessionmanager.filetracker.KmpResultsRecorder;

import format.JsonEncoder;

import function.Function1;

import app.ui.textfields.EmailTextFieldState;
import app.ui.textfields.OtpTextFieldState;

import kotlin.jvm.functions.Function0;

import movement.event.forwarder.MovementEventForwarder;

import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionEvent;


import serialization.SerializationStrategy;

public final /* synthetic */ class MultiActionLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ Object target;

    /**
     * Callers must pass objects that match the branch for kind i; kind 4, for example, expects a
     * String and then an EmailTextFieldErrorType. A mismatch fails with ClassCastException at
     * invoke.
     */
    public /* synthetic */ MultiActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * This overload fixes kind 1 and puts its first argument, the MutableState, in payload, the
     * reverse of the general constructor's slot order.
     */
    public /* synthetic */ MultiActionLambda(MutableState mutableState2, Function1 function1) {
        this.kind = 1;
        this.payload = mutableState2;
        this.target = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String key;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Function1 onValueChange = (Function1) target;
                key = ((Option) payload).key;
                // A null option key is sent as the empty string, so this callback never receives
                // null.
                if (key == null) {
                    key = "";
                }
                onValueChange.invoke(key);
                return Unit.INSTANCE;
            case 1:
                MutableState isInvalidState = (MutableState) payload;
                Function1 onValueChange2 = (Function1) target;
                // The boolean is flipped first and then read again, so the callback gets the new
                // value: if the state was false, true is set and passed.
                isInvalidState.setValue(!((Boolean) isInvalidState.getValue()));
                onValueChange2.invoke(isInvalidState.getValue());
                return Unit.INSTANCE;
            case 2:
                int ZERO = KmpResultsRecorder.ZERO;
                // Joins the name held in target with the message of the exception held in payload
                // into one string.
                return ChatHelpers.concat("Error closing CSV writer ", (String) target, ": ", ((Exception) payload).getMessage());
            case 3:
                MovementEventForwarder forwarder = (MovementEventForwarder) target;
                IncorrectDirectionEvent event = (IncorrectDirectionEvent) payload;
                JsonEncoder lazyLogger = forwarder.lazyLogger;
                // getClass throws NullPointerException if the forwarder has no encoder, before any
                // encoding starts.
                lazyLogger.getClass();
                // The event is serialized with its companion serializer, and the encoded text is
                // appended to a fixed prefix.
                return "handleIncorrectDirectionEvent: "
                        .concat(lazyLogger.encode((SerializationStrategy) IncorrectDirectionEvent.Companion.serializer(), event));
            case 4:
                EmailTextFieldErrorType errorType = (EmailTextFieldErrorType) payload;
                key = (String) target;
                return new EmailTextFieldState(key, errorType);
            case 5:
                Function1 onUrlResolved = (Function1) target;
                CalendarProvider provider = (CalendarProvider) payload;
                // Only the provider's URL, not the provider itself, reaches the callback.
                onUrlResolved.invoke(provider.getUrl());
                return Unit.INSTANCE;
            default:
                OtpTextFieldState otpState = (OtpTextFieldState) target;
                Function0 onRequestFocusChange = (Function0) payload;
                // Errors are recomputed only while showErrors is true. A text whose length differs
                // from otpLength, such as 4 characters against a length of 6, gets INVALID_LENGTH;
                // otherwise the error is NONE.
                Boolean value = (Boolean) otpState.showErrors.getValue();
                if (value.booleanValue()) {
                    String text = ((String) otpState.text.getValue());
                    OtpTextErrorType otpError = text.length() != otpState.otpLength ?
                            OtpTextErrorType.INVALID_LENGTH : OtpTextErrorType.NONE;
                    otpState.setErrorType(otpError);
                }
                boolean isFocused = otpState.isFocused();
                // The callback runs only when the field is not already focused.
                isFocused = !isFocused;
                if (isFocused) {
                    onRequestFocusChange.invoke();
                }

                return Unit.INSTANCE;
        }
    }
}
