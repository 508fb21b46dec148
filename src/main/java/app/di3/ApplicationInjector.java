/*
 * Declares the one callback through which the application component injects the MemberApplication
 * instance.
 */
package app.di3;

import com.talratix.guarda.MemberApplication;

public interface ApplicationInjector {
    void injectApplication(MemberApplication app);
}
