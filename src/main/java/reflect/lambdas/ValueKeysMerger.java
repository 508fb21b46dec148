/*
 * On each invoke, combines the keys of the memberNames source's b map with the iterable from the
 * session's p() through D.a_2.m, in the same way KeySetMerger does with the a map and o().
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;

public final class ValueKeysMerger implements Function0 {
    public final cL.x_2.b_2 $this_memberNames;
    public final cL.x_2 this$0;

    public ValueKeysMerger(final cL.x_2.b_2 sources, final cL.x_2 session) {
        this.$this_memberNames = sources;
        this.this$0 = session;
    }

    @Override
    public final Object invoke() {
        return D.a_2.m(this.$this_memberNames.b.keySet(), (Iterable) this.this$0.p());
    }
}
