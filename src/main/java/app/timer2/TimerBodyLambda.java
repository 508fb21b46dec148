package app.timer2;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

import com.talratix.guarda.common.timer.TimerState;

import n1.B_2;

import S0.B1_2;

import function.o;

import ui.common.PermissionEffects;

public final class TimerBodyLambda implements o {

   public final TimerState timerState;

	public final long duration;

	public final int index;

	public final Long endTime;

	public final B1_2 shape;

	public final Integer color;

	public final int flags;

	public final long offset;

	public final B_2 brush;

	public final float width;

	public final float height;

	public final float radius;

	public final S_2 titleStyle;

	public final long titleOffset;

	public final S_2 labelStyle;

	public final long labelOffset;

	public final S_2 valueStyle;

	public final o content;

	public final int changedFlags;

	public final int defaultFlags;

	/**
	 * Three int fields play different roles. changedFlags is ORed with 1 and spread, defaultFlags
	 * passes through last, and flags is an ordinary argument.
	 */
	public TimerBodyLambda(TimerState timerState, long duration, int index, Long endTime, B1_2 shape, Integer color, int flags, long offset, B_2 brush, float width, float height, float radius, S_2 titleStyle, long titleOffset, S_2 labelStyle, long labelOffset, S_2 valueStyle, o content, int changedFlags, int defaultFlags) {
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

		// The cast and getClass throw unless intArg is a non-null Integer; its value is not used.
		S0.o composer = (S0.o) composerArg;
		((Integer) intArg).getClass();

      // For example, changedFlags 6 gives spreadBits(7), and bit 0 is always set.
      int bits = PermissionEffects.spreadBits(changedFlags | 1);

		// Many arguments share a type: three S_2 styles, three floats, and the longs offset,
		// titleOffset and labelOffset. Swaps compile, so keep the order matching timerLayout.
		TimerComposables.timerLayout(timerState, duration, index, endTime, shape, color, flags, offset, brush, width, height, radius, titleStyle, titleOffset, labelStyle, labelOffset, valueStyle, content, composer, bits, defaultFlags);

      return F_2.a;
	}
}
