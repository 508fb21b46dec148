/*
 * Member-injection entry point: InjectOnContextListener casts the activity's generated component
 * to this type and calls injectPrescription at most once.
 */
package ui.base.hilt;

import com.talratix.guarda.move.prescription.ui.PrescriptionActivity;

public interface PrescriptionActivityInjector {
    void injectPrescription(PrescriptionActivity activity);
}
