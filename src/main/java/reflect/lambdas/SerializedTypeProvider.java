/*
 * Each invoke passes the held class context's a0 and one metadata proto to H.a.e.a, then hands the
 * result to TJ.u_2.Y0.
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;

public final class SerializedTypeProvider implements Function0 {
    public final cL.n_2 this$0;
    public final kotlin.reflect.jvm.internal.impl.metadata.d_2 $proto;

    public SerializedTypeProvider(final cL.n_2 classContext, final kotlin.reflect.jvm.internal.impl.metadata.d_2 proto) {
        this.this$0 = classContext;
        this.$proto = proto;
    }

    @Override
    public final Object invoke() {
        return TJ.u_2.Y0(this.this$0.H.a.e.a(this.this$0.a0, this.$proto));
    }
}
