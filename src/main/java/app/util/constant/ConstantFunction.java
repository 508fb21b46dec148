/*
 * Returns the long given to the constructor, boxed, for every input, ignoring the argument.
 */
package app.util.constant;

import function.Function1;

public final class ConstantFunction implements Function1 {
  public final long value;

  public ConstantFunction(long interval) {
    value = interval;
  }

  @Override
  public Object invoke(Object o) {
    return Long.valueOf(value);
  }
}
