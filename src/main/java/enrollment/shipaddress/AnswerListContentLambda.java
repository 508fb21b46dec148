package enrollment.shipaddress;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.dialog.ItemPicker;
import app.enrollment2.Country;
import app.videoplayer.screens.NavHostBuilderAction;
import app.ui.dimens11.Dimens;
import app.ui.resources.ScreenHelper;
import app.util.common.MediaScreenHelpers;

import t0.E0_2;

import SJ.F_2;

/**
 * Composable content that shows an ItemPicker. Its size comes from Dimens.sizeMedium and
 * screenHeightFraction with 0.8f, and its title from a string resource.
 */
public final class AnswerListContentLambda implements iK.o {
    public final List answers;
    public final Country onAnswerClick;
    public final iK.k_2 onNext;
    public final Function0 onBack;
    public final iK.k_2 onAnswerChange;

    public AnswerListContentLambda(List list, iK.k_2 kFunction1, Country country, Function0 kFunction0, iK.k_2 kFunction12) {
        this.answers = list;
        this.onAnswerChange = kFunction1;
        this.onAnswerClick = country;
        this.onBack = kFunction0;
        this.onNext = kFunction12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o $composer = (S0.o) obj;
        int $changed = (Integer) obj2;
        // Runs the content unless the composer can skip it
        if ($composer.r($changed & 1, ($changed & 3) != 2)) {
            float f = Dimens.sizeMedium;
            float screenHeightFraction = MediaScreenHelpers.screenHeightFraction(0.8f, $composer);
            h1.k_2 modifier = E0_2.g(h1.k_2.a_2.a, f, screenHeightFraction);
            String stringResource = ScreenHelper.getStringResource($composer, 2131960599);
            List alcoholSelectedAnswer = this.answers;
            // A null answers list is replaced by TJ.w_2.a, so ItemPicker never receives null.
            if (alcoholSelectedAnswer == null) {
                alcoholSelectedAnswer = TJ.w_2.a;
            }
            List list = alcoholSelectedAnswer;
            boolean changed = $composer.O(this.onBack);
            iK.k_2 action = this.onNext;
            // The | operator, rather than ||, makes sure the check on onNext runs even when onBack
            // already reported a change.
            boolean xor = changed | $composer.O(action);
            Object rememberedValue = $composer.z();
            // A NavHostBuilderAction is built with 3, onBack and onNext when either check is true
            // or the stored value is S0.o.a_2.a. Otherwise the stored instance is passed on
            // unchanged.
            if (xor || rememberedValue == S0.o.a_2.a) {
                rememberedValue = new NavHostBuilderAction(3, this.onBack, action);
                $composer.s(rememberedValue);
            }
            ItemPicker.ItemPicker(modifier, stringResource, list, this.onAnswerChange, this.onAnswerClick, (iK.k_2) rememberedValue, false, $composer, 0, 64);
        } else {
            $composer.H();
        }
        return F_2.a;
    }
}
