/*
 * Each invoke runs the wrapped computation, casts its result to Iterable and passes it to
 * TJ.u_2.d1.
 */
package reflect.lambdas;

import kotlin.jvm.functions.Function0;

public final class LazyIterableSupplier implements Function0 {
    public final Function0 $computation;

    public LazyIterableSupplier(Function0 function0) {
        this.$computation = function0;
    }

    @Override
    public final Object invoke() {
        // A computation that returns a non-Iterable makes this cast throw.
        return TJ.u_2.d1((Iterable) this.$computation.invoke());
    }
}
