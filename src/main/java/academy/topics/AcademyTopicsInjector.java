package academy.topics;

import com.talratix.guarda.dashboard.academy.ui.topics.AcademyAllTopicsFragment;

/** Injects the dependencies of an {@link AcademyAllTopicsFragment}. */
public interface AcademyTopicsInjector {
    /**
     * HiltAcademyTopicsFragment.injectIfNeeded calls this at most once per fragment instance.
     */
    void injectFragment(AcademyAllTopicsFragment fragment);
}
