/*
 * Component contract for injecting dependencies into a LegalDocumentsActivity.
 */
package app.legal;

import com.talratix.guarda.legal.documents.ui.LegalDocumentsActivity;

public interface LegalDocumentsInjector {
    void injectLegalDocuments(LegalDocumentsActivity activity);
}
