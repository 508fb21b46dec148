/*
 * On each invoke, combines the keys of the memberNames source's a map with the iterable from the
 * session's o() through D.a_2.m.
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;

public final class KeySetMerger implements Function0 {
    public final cL.x_2.b_2 $this_memberNames;
    public final cL.x_2 this$0;

    public KeySetMerger(final cL.x_2.b_2 sources, final cL.x_2 session) {
        this.$this_memberNames = sources;
        this.this$0 = session;
    }

    @Override
    public final Object invoke() {
        return D.a_2.m(this.$this_memberNames.a.keySet(), (Iterable) this.this$0.o());
    }
}
