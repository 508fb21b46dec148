/*
 * Composable lambda that renders the toggles section for the stored answer list. It shows
 * low-quality state from the questionnaire and validation objects and routes answers through a
 * remembered SetupAnswerHandler. That handler captures onSend, onRetry, both state objects, the
 * list and onBack. It is rebuilt only when one of those six values reports a change or when
 * nothing has been remembered yet.
 */
package ratingpage;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.widgets.SettingsTogglesKt;
import questionnaire3.QuestionnaireData;
import questionnaire3.QuestionnaireValidation;

import java.util.List;

import kotlin.jvm.functions.Function0;


public final class ChatListContent implements Function2 {
    public final List messages;
    public final QuestionnaireData options;
    public final QuestionnaireValidation settings;
    public final Function0 onBack;
    public final Function1 onSend;
    public final Function1 onRetry;

    public ChatListContent(Function1 onSend, Function1 onRetry, QuestionnaireData options, QuestionnaireValidation settings, List messages, Function0 onBack) {
        this.messages = messages;
        this.options = options;
        this.settings = settings;
        this.onBack = onBack;
        this.onSend = onSend;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if (composer.shouldExecute((((Integer) p2).intValue() & 3) != 2, ((Integer) p2).intValue() & 1)) {
            QuestionnaireData questionnaire = options;
            boolean isLowQuality = questionnaire.isLowQuality;
            QuestionnaireValidation validation = settings;
            boolean areLowQualityReasonsValid = validation.areLowQualityReasonsValid;
            Function0 back = onBack;
            boolean changed = composer.changedInstance(back);
            Function1 send = onSend;
            boolean changed1 = changed | composer.changedInstance(send) | composer.changed(questionnaire);
            List list = messages;
            boolean changed2 = changed1 | composer.changed(list);
            Function1 retry = onRetry;
            // All six checks use | so each one runs and keeps its slot on every composition. For
            // example, if only the list instance changes, changed2 becomes true and the handler is
            // rebuilt with the new list.
            boolean changed3 = changed2 | composer.changedInstance(retry) | composer.changed(validation);
            // Reuse the remembered handler unless one of its captured values changed
            Object value = composer.rememberedValue();
            if (changed3 || value == Composer.Companion.getEmpty()) {
                value = new SetupAnswerHandler(send, retry, questionnaire, validation, list, back);
                composer.updateRememberedValue(value);
            }
            // The remembered value is cast to Function2, so a SetupAnswerHandler that did not
            // implement it would throw here.
            Function2 onAnswer = (Function2) value;
            SettingsTogglesKt.TogglesSection(null, 0x7f13050e, list, isLowQuality, areLowQualityReasonsValid, 0.0f, 0.0f, 0L, onAnswer, composer, 0, 0xE1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
