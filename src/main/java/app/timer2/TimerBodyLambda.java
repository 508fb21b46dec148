/*
 * Captures every argument of TimerComposables.timerLayout and replays that call each time it is
 * invoked with a Composer and an Integer. The constructor stores twenty values in matching fields.
 * invoke casts the composer, rejects a null or non-Integer second argument through getClass,
 * builds the changed bits, and forwards the rest in constructor order.
 */
package app.timer2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.timer.TimerState;





public final class TimerBodyLambda implements Function2 {

   public final TimerState timerState;

	public final long duration;

	public final int index;

	public final Long endTime;

	public final State shape;

	public final Integer color;

	public final int flags;

	public final long offset;

	public final Brush brush;

	public final float width;

	public final float height;

	public final float radius;

	public final TextStyle titleStyle;

	public final long titleOffset;

	public final TextStyle labelStyle;

	public final long labelOffset;

	public final TextStyle valueStyle;

	public final Function2 content;

	/**
	 * Passed through updateChangedFlags with bit 0 set, so it becomes the composer's changed bits.
	 * defaultFlags instead reaches timerLayout unchanged as its last argument.
	 */
	public final int changedFlags;

	public final int defaultFlags;

	/**
	 * Parameter order matches the field list and, apart from the two trailing bit sets, the
	 * argument order of timerLayout.
	 */
	public TimerBodyLambda(TimerState timerState, long duration, int index, Long endTime, State shape, Integer color, int flags, long offset, Brush brush, float width, float height, float radius, TextStyle titleStyle, long titleOffset, TextStyle labelStyle, long labelOffset, TextStyle valueStyle, Function2 content, int changedFlags, int defaultFlags) {
		this.timerState = timerState;
		this.duration = duration;
		this.index = index;
		this.endTime = endTime;
		this.shape = shape;
		this.color = color;
		this.flags = flags;
		this.offset = offset;
		this.brush = brush;
		this.width = width;
		this.height = height;
		this.radius = radius;
		this.titleStyle = titleStyle;
		this.titleOffset = titleOffset;
		this.labelStyle = labelStyle;
		this.labelOffset = labelOffset;
		this.valueStyle = valueStyle;
		this.content = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

   @Override

	public final Object invoke(Object composerArg, Object intArg) {

		Composer composer = (Composer) composerArg;
		((Integer) intArg).getClass();

      // Example: changedFlags 0x10 becomes 0x11 before updateChangedFlags. The flags field takes
      // no part here and is forwarded as an ordinary argument.
      int bits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

		// Many arguments share a type: three TextStyle styles, three floats, and the longs offset,
		// titleOffset and labelOffset. Swaps compile, so keep the order matching timerLayout.
		TimerComposables.timerLayout(timerState, duration, index, endTime, shape, color, flags, offset, brush, width, height, radius, titleStyle, titleOffset, labelStyle, labelOffset, valueStyle, content, composer, bits, defaultFlags);

      return Unit.INSTANCE;
	}
}
