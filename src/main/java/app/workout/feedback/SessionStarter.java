/*
 * Handles a selected Integer level. It calls y(false) on the stored FocusManager, passes a copy of
 * the questionnaire data carrying the new level to the first callback, then passes a copy of the
 * validation options built with false to the second callback. The stored data and options are
 * never modified; each call builds new copies from them.
 */
package app.workout.feedback;


import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import function.k_2;

import questionnaire2.QuestionnaireData;
import questionnaire2.QuestionnaireValidation;

public final class SessionStarter implements k_2 {
    public final FocusManager $state;
    public final k_2 $onConfigured;
    public final QuestionnaireData $config;
    public final k_2 $onReady;
    public final QuestionnaireValidation $options;

    public SessionStarter(QuestionnaireData config, QuestionnaireValidation options, k_2 function1, k_2 function12, FocusManager state) {
        this.$state = state;
        this.$onConfigured = function1;
        this.$config = config;
        this.$onReady = function12;
        this.$options = options;
    }

    @Override
    public final Object invoke(Object p0) {
        Integer level = (Integer) p0;
        this.$state.y(false);
        // The data callback always runs before the validation callback, and both receive copies
        // built from the originally stored objects.
        this.$onConfigured.invoke(QuestionnaireData.copy$default(this.$config, null, level, 0, null, null, 1983));
        this.$onReady.invoke(QuestionnaireValidation.copy$default(this.$options, false, 29));
        return Unit.INSTANCE;
    }
}
