/*
 * For kind 0, returns the KClass held by the list's first element, which throws on an empty list;
 * any other kind returns the stored list itself.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import reflection.KClassKey;

public final class ItemAccessor implements Function0 {
    public final int kind;
    public final List items;

    public ItemAccessor(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((KClassKey) this.items.get(0)).getKClass();
            default:
                return this.items;
        }
    }
}
