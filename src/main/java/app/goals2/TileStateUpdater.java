/*
 * Function1 over a MutableIntState whose behaviour is chosen by tag. Tag 0 passes the Integer
 * argument to state.e, tag 1 does so only while state.s() returns 0, and any other tag passes the
 * low 32 bits of field a of an a2.l_2 argument.
 */
package app.goals2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;




public final class TileStateUpdater implements Function1 {
   public final int tag;
   public final MutableIntState state;
    public TileStateUpdater(MutableIntState state, int index) {
        this.tag = index;
        this.state = state;
    }

    @Override
   public final Object invoke(Object value) {
      switch (tag) {
         case 0:
            state.e((Integer)value);
            return Unit.INSTANCE;
         case 1:
            int newValue = (Integer)value;

            if (state.s() == 0) {
                state.e(newValue);
            }

            return Unit.INSTANCE;
         default:
            // Low 32 bits of the packed size
            int height = (int)(((a2.l_2)value).a & 4294967295L);
            state.e(height);
            return Unit.INSTANCE;
      }
   }
}
