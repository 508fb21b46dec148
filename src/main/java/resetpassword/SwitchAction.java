/*
 * Runs one of two actions. Kind 0 calls y(false) on a focus manager and then the submit callback.
 * Any other kind checks i() on the navigation object and finishes the language picker activity
 * when it returns false.
 */
package resetpassword;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.languagepicker.ui.LanguagePickerActivity;

import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    FocusManager controller = (FocusManager) this.first;
                    Function0 onSubmit = (Function0) this.second;
                    controller.y(false);
                    onSubmit.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // first must be an i5.J_2 and second a LanguagePickerActivity, or these casts
                    // throw ClassCastException.
                    i5.x_2 navController = (i5.J_2) this.first;
                    BaseComposeActivity languagePickerActivity = (LanguagePickerActivity) this.second;
                    int defaultValue = LanguagePickerActivity.DEFAULT_VALUE;
                    // Close the screen when there is nothing to navigate back to.
                    if (!navController.i()) {
                        // This is the only effect of the branch. When i() returns true, nothing
                        // happens and Unit is returned.
                        languagePickerActivity.finish();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
