/*
 * Every invoke returns the one ArrayList given at construction, so later changes to that list show
 * in every result.
 */
package reflect.lambdas;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final ArrayList $identities;

    public ListSupplier(ArrayList list) {
        this.$identities = list;
    }

    @Override
    public final Object invoke() {
        return this.$identities;
    }
}
