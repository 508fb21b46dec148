/*
 * Provides a shared instance that wraps a base subject and exposes it as an observable built by
 * chaining two operators over the wrapped subject. Callers subscribe through observeSubject rather
 * than touching the subject directly.
 */
package app.util4;

import eventbus.BaseSubject;
import eventbus.WrappedSubject;
import eventextras.SideSubject;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.b_2;
import io.reactivex.internal.operators.observable.c_2;

public final class SubjectHolder {
    public static final SubjectHolder INSTANCE = new SubjectHolder();
    /**
     * Created once per instance in the constructor and shared by every chain that observeSubject
     * builds.
     */
    public final WrappedSubject subject;

    public SubjectHolder() {
        new SideSubject<>();
        BaseSubject base = new BaseSubject<>();
        this.subject = new WrappedSubject<>(base);
    }

    /**
     * Each call builds a fresh operator chain over this instance's single subject, so all
     * observers see the same underlying stream.
     */
    public final c_2 observeSubject() {
        WrappedSubject s = this.subject;
        s.getClass();
        Functions.b_2 filter = new Functions.b_2<>();
        b_2 filtered = new b_2<>(s, filter);
        Functions.a_2 mapper = new Functions.a_2<>();
        return new c_2<>(filtered, mapper);
    }
}
