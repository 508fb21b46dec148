/*
 * Reports the current size of a held list as a boxed Integer each time it is invoked, so the count
 * reflects changes made to the list after construction.
 */
package app.chat.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeFunction implements Function0 {
    public final int classId;
    public final List list;

    public ListSizeFunction(List list, int classId) {
        this.classId = classId;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int size;
        switch (this.classId) {
            case 0:
                // Throws NullPointerException if the list passed to the constructor was null.
                size = this.list.size();
                break;
            default:
                size = this.list.size();
                break;
        }
        return Integer.valueOf(size);
    }
}
