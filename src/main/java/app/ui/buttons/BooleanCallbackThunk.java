/*
 * Binds a boolean to a one-argument callback so the pair can run as a no-argument function.
 */
package app.ui.buttons;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class BooleanCallbackThunk implements Function0 {
  public final Function1 callback;
  public final boolean value;

  public BooleanCallbackThunk(boolean value, Function1 callback) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // value is boxed to Boolean when passed; the callback's own result is discarded and Unit is
    // returned.
    callback.invoke(value);
    return Unit.INSTANCE;
  }
}
