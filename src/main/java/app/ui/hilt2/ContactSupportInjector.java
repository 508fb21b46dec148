/*
 * Declares a single inject method taking a ContactSupportTranslucentActivity.
 */
package app.ui.hilt2;

import com.talratix.guarda.contact.support.ui.translucent.ContactSupportTranslucentActivity;

public interface ContactSupportInjector {
  void inject(ContactSupportTranslucentActivity activity);
}
