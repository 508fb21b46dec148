/*
 * Writes into one captured MutableState, with $r8$classId choosing how the incoming value maps to
 * the new state value.
 */
package app.metrics2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.Function1;

import motion2.PackedValue;



public final class BooleanStateSetter implements Function1 {
   public final int $r8$classId;
   public final MutableState state;

   public BooleanStateSetter(MutableState state, int classId) {
      this.$r8$classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.$r8$classId) {
      case 0:
         ((Number)value).floatValue();
         // The float is only cast, so any value, such as 0.0f, stores TRUE.
         this.state.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      case 1:
         ((Boolean)value).booleanValue();
         // A value that is not a Boolean fails the cast above and throws before the state changes.
         this.state.setValue(value);
         return Unit.INSTANCE;
      default:
         this.state.setValue((PackedValue)value);
         return Unit.INSTANCE;
      }
   }
}
