package app.metrics2;

import function.Function1;

import motion2.PackedValue;

import results.Unit;

import runtime.MutableState2;

public final class BooleanStateSetter implements Function1 {
   public final int $r8$classId;
   public final MutableState2 state;

   public BooleanStateSetter(MutableState2 state, int classId) {
      this.$r8$classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.$r8$classId) {
      case 0:
         ((Number)value).floatValue();
         // The number is discarded; any value sets the state to true.
         this.state.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      case 1:
         ((Boolean)value).booleanValue();
         // Writes the boxed Boolean itself.
         this.state.setValue(value);
         return Unit.INSTANCE;
      default:
         // Any other classId stores a PackedValue, not a Boolean.
         this.state.setValue((PackedValue)value);
         return Unit.INSTANCE;
      }
   }
}
