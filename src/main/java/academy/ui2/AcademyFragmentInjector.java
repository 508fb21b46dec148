/*
 * Injection entry point that a component implements to populate an AcademyFragment.
 */
package academy.ui2;

import com.talratix.guarda.dashboard.academy.ui.AcademyFragment;

public interface AcademyFragmentInjector {
  void injectFragment(AcademyFragment fragment);
}
