package contact;

import com.talratix.guarda.contact.support.ui.ContactSupportActivity;

/**
 * Receives the ContactSupportActivity that is to be injected.
 */
public interface ContactSupportActivityListener {
    void bindContactSupport(ContactSupportActivity activity);
}
