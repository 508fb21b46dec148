/*
 * Runs a placement pass: the given Placeable has its a field set to true, every item in
 * measurables and then every item in placeables gets q with that Placeable and the reverse flag,
 * and a is set back to false. Finally the state's value is read and the result discarded.
 */
package app.compose.lazy;


import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ComposableScreens implements Function1 {
    public final ArrayList measurables;
    public final MutableState measureScope;
    public final boolean reverse;
    /**
     * Stored as Object but built from a List, so invoke casts it back to Collection and List.
     */
    public final Object placeables;

    public ComposableScreens(MutableState measureScope, ArrayList measurables, List placeables, boolean reverse) {
        this.measureScope = measureScope;
        this.measurables = measurables;
        this.placeables = placeables;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable measureScope = (Placeable) obj;
        // a stays true for the whole loop and is reset only at the end. An exception thrown from q
        // leaves it true.
        measureScope.a = true;
        ArrayList arrayList = this.measurables;
        int size = arrayList.size();
        // measurables are all handled before any of the placeables, so that order holds within
        // each pass.
        for (int i = 0; i < size; i++) {
            ((app.compose.lazy.A_2) arrayList.get(i)).q(measureScope, this.reverse);
        }
        Object obj2 = this.placeables;
        int size2 = ((Collection) obj2).size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((app.compose.lazy.A_2) ((List) obj2).get(i2)).q(measureScope, this.reverse);
        }
        Unit unit = Unit.INSTANCE;
        measureScope.a = false;
        // Only the read happens; the returned value is not used.
        this.measureScope.getValue();
        return Unit.INSTANCE;
    }
}
