/*
 * For a run of consecutive indices from startIndex, calls the scope's a method on each index. The
 * count comes from the scope's b().
 */
package app.compose.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import x0.p0_2;

public final class LazyItemsCallback implements Function1 {
    public final ReadyEvent owner;
    public final int startIndex;

    public LazyItemsCallback(ReadyEvent readyEvent, int startIndex) {
        this.owner = readyEvent;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        p0_2 scope = (p0_2) obj;
        DetectSleepContinuation detectSleepContinuation = this.owner.continuation;
        // The current f1.f_2, which may be null, is passed to a_2.d together with its b() value
        // and its e() observer; the observer is null when there is no current value.
        f1.f_2 current = f1.f_2.a_2.a();
        Function1 observer = current != null ? current.e() : null;
        f1.f_2.a_2.d(current, f1.f_2.a_2.b(current), observer);
        // getClass() throws NullPointerException if the owner's continuation is null.
        detectSleepContinuation.getClass();
        // -1 means the count is unknown; fall back to 2
        int count = scope.b() == -1 ? 2 : scope.b();
        // Example: startIndex 10 and b() returning -1 give count 2, so a(10) and a(11) run. If b()
        // returns 0, nothing runs.
        for (int i = 0; i < count; i++) {
            scope.a(this.startIndex + i);
        }
        return Unit.INSTANCE;
    }
}
