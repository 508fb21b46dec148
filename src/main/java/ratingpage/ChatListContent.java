package ratingpage;

import app.compose.widgets.SettingsTogglesKt;
import questionnaire3.QuestionnaireData;
import questionnaire3.QuestionnaireValidation;

import java.util.List;

import kotlin.jvm.functions.Function0;

import SJ.F_2;

/**
 * Renders the toggles section for the rating questionnaire, with an answer handler built from the
 * six captured values.
 */
public final class ChatListContent implements iK.o {
    public final List messages;
    public final QuestionnaireData options;
    public final QuestionnaireValidation settings;
    public final Function0 onBack;
    public final iK.k_2 onSend;
    public final iK.k_2 onRetry;

    public ChatListContent(iK.k_2 onSend, iK.k_2 onRetry, QuestionnaireData options, QuestionnaireValidation settings, List messages, Function0 onBack) {
        this.messages = messages;
        this.options = options;
        this.settings = settings;
        this.onBack = onBack;
        this.onSend = onSend;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        if (composer.r(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
            QuestionnaireData questionnaire = options;
            boolean isLowQuality = questionnaire.isLowQuality;
            QuestionnaireValidation validation = settings;
            boolean areLowQualityReasonsValid = validation.areLowQualityReasonsValid;
            Function0 back = onBack;
            // Every value the handler captures is folded into the changed flag. Leaving one out
            // would keep a stale handler that still sees old callbacks or data.
            boolean changed = composer.O(back);
            iK.k_2 send = onSend;
            boolean changed1 = changed | composer.O(send) | composer.C(questionnaire);
            List list = messages;
            boolean changed2 = changed1 | composer.C(list);
            iK.k_2 retry = onRetry;
            boolean changed3 = changed2 | composer.O(retry) | composer.C(validation);
            // Reuse the remembered handler unless one of its captured values changed
            Object value = composer.z();
            if (changed3 || value == S0.o.a_2.a) {
                value = new SetupAnswerHandler(send, retry, questionnaire, validation, list, back);
                composer.s(value);
            }
            iK.o onAnswer = (iK.o) value;
            // isLowQuality and the validity flag are read fresh on each recomposition, outside the
            // remembered handler.
            SettingsTogglesKt.TogglesSection(null, 0x7f13050e, list, isLowQuality, areLowQualityReasonsValid, 0.0f, 0.0f, 0L, onAnswer, composer, 0, 0xE1);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
