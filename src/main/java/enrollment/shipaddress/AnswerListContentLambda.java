/*
 * Shows an ItemPicker for the answers list. When the composer does not skip, invoke builds the
 * modifier from Dimens.sizeMedium and 0.8 of the screen height, loads the title string resource,
 * and uses TJ.w_2.a in place of a null list. It remembers a NavHostBuilderAction built from onBack
 * and onNext and passes it as the picker's sixth argument.
 */
package enrollment.shipaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.dialog.ItemPicker;
import app.enrollment2.Country;
import app.videoplayer.screens.NavHostBuilderAction;
import app.ui.dimens11.Dimens;
import app.ui.resources.ScreenHelper;
import app.util.common.MediaScreenHelpers;



public final class AnswerListContentLambda implements Function2 {
    public final List answers;
    public final Country onAnswerClick;
    public final Function1 onNext;
    public final Function0 onBack;
    public final Function1 onAnswerChange;

    /**
     * Positions map to fields as follows: list to answers, first Function1 to onAnswerChange,
     * Country to onAnswerClick, Function0 to onBack and second Function1 to onNext.
     */
    public AnswerListContentLambda(List list, Function1 kFunction1, Country country, Function0 kFunction0, Function1 kFunction12) {
        this.answers = list;
        this.onAnswerChange = kFunction1;
        this.onAnswerClick = country;
        this.onBack = kFunction0;
        this.onNext = kFunction12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // Runs the content unless the composer can skip it
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            float f = Dimens.sizeMedium;
            float screenHeightFraction = MediaScreenHelpers.screenHeightFraction(0.8f, $composer);
            Modifier modifier = t0.E0_2.g(Modifier.Companion, f, screenHeightFraction);
            String stringResource = ScreenHelper.getStringResource($composer, 2131960599);
            List alcoholSelectedAnswer = this.answers;
            // The substitution is local, so a null answers field stays null and TJ.w_2.a is read
            // again on each pass.
            if (alcoholSelectedAnswer == null) {
                alcoholSelectedAnswer = TJ.w_2.a;
            }
            List list = alcoholSelectedAnswer;
            boolean changed = $composer.changedInstance(this.onBack);
            Function1 action = this.onNext;
            // | evaluates both changedInstance calls even when onBack has changed, so onNext is
            // still checked.
            boolean xor = changed | $composer.changedInstance(action);
            Object rememberedValue = $composer.rememberedValue();
            // A NavHostBuilderAction is built with 3, onBack and onNext when either check is true
            // or the stored value is Composer.Companion.getEmpty(). Otherwise the stored instance is passed on
            // unchanged.
            if (xor || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new NavHostBuilderAction(3, this.onBack, action);
                $composer.updateRememberedValue(rememberedValue);
            }
            // onAnswerChange and the Country are passed straight through; the boolean argument is
            // false and the trailing ints are 0 and 64.
            ItemPicker.ItemPicker(modifier, stringResource, list, this.onAnswerChange, this.onAnswerClick, (Function1) rememberedValue, false, $composer, 0, 64);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
