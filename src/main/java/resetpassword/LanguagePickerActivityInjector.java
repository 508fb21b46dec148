package resetpassword;

import com.talratix.guarda.languagepicker.ui.LanguagePickerActivity;

/**
 * Injects LanguagePickerActivity; the activity component implements it.
 */
public interface LanguagePickerActivityInjector {

    void injectLanguagePickerActivity(LanguagePickerActivity activity);

}
