/*
 * Supplies a class descriptor on demand from the held context's class proto. When the flag test
 * passes, it turns the proto's s index into a name through the H.b table and asks the object from
 * H0() for that name via g.
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;

public final class ClassDescriptorProvider implements Function0 {
    public final cL.n_2 this$0;

    public ClassDescriptorProvider(final cL.n_2 classContext) {
        this.this$0 = classContext;
    }

    @Override
    public final Object invoke() {
        final ProtoBuf$Class proto = this.this$0.r;
        // only when bit 4 of the class proto's flags is set
        if ((proto.e & 4) != 4) {
            return null;
        }
        final kotlin.reflect.jvm.internal.impl.name.f_2 name = app.metadata.loading.G_2.b(this.this$0.H.b, proto.s);
        final wK.d_2 find = this.this$0.H0().g(name, NoLookupLocation.FROM_DESERIALIZATION);
        // A lookup result that is not a wK.b_2, null included, becomes null, so callers get either
        // that type or null.
        return (find instanceof wK.b_2) ? ((wK.b_2) find) : null;
    }
}
