/*
 * Produces float tick values from start upward in steps of step, ending at the int that p_2.a
 * returns for start, the truncated end and the step.
 */
package app.math.range;

import Hp.p_2;

import app.text.ComposeHashHelper;

import java.util.ArrayList;

public final class FloatStepRange implements TickSource {
  public final Integer step;
  public final int start;

  public FloatStepRange(int i, Integer num) {
    this.step = num;
    this.start = i;
  }

  @Override
  public final ArrayList valuesBetween(float start, float end) {
    // step is unboxed here, so a null step throws NullPointerException before the positivity check
    // runs.
    int integer = step;
    ArrayList arrayList = new ArrayList();

    float f = end;
    // end is truncated toward zero, so 7.9 becomes 7 and -0.5 becomes 0.
    int i = (int) f;
    if (!(integer > 0)) {
      throw new IllegalArgumentException(ComposeHashHelper.format(integer, "Step must be positive, was: ", "."));
    }
    int i2 = this.start;
    int lastProgressionElement = p_2.a(i2, i, integer);
    // If the last value is below start the list stays empty; with start 0, step 5 and a last value
    // of 10 the list is 0.0, 5.0, 10.0.
    if (i2 <= lastProgressionElement) {
      while (true) {
        arrayList.add(Float.valueOf((float) i2));
        if (i2 == lastProgressionElement) {
          break;
        }
        i2 += integer;
      }
    }
    return arrayList;
  }
}
