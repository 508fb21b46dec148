package academy.search.ui;

import com.talratix.guarda.academy.search.ui.AcademySearchActivity;

/**
 * Injects the academy search activity.
 */
public interface AcademySearchInjector {
    void injectAcademySearch(AcademySearchActivity activity);
}
