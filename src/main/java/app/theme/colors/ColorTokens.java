/*
 * Builds a lookup from color token names to R.color identifiers. Each string key is spelled the
 * same as the resource field it is paired with. The palette covers primary, secondary, neutral and
 * grey scales, positive, negative and warning shades, gradient start and end colors, and black,
 * white and transparent.
 */
package app.theme.colors;


import app.R;
import kotlin.Pair;
import TJ.G_2;

import dagger.internal.d_2;

import java.util.Map;

/**
 * Maps color token names to their color resource IDs.
 */
public final class ColorTokens implements d_2 {
	/**
	 * Returns a mapping of color token names to color resource identifiers. Each entry is a
	 * key-value pair, where the key is the color name and the value is the corresponding resource ID.
	 *
	 * @return a map containing color token resource IDs
	 */
	public static Map<String, Integer> colorResourceMap() {
		// G_2.p receives 64 pairs, in the order listed, and a new Pair is created for each one on
		// every call. Only the R.color reference on the right of a pair is checked by the
		// compiler, so a misspelled key string still compiles; when adding a color, keep the key
		// identical to the resource name, as in "primary_500" paired with R.color.primary_500.
		// Opacity variants such as "primary_500_opacity_30" and "grey_900_opacity_20" are separate
		// keys with their own resources, not derived from the base shade. Each gradient is two
		// keys, for example "neutral_800_gradient_start" and "neutral_800_gradient_end", and
		// "blue_red_gradient_400_start" and "blue_red_gradient_400_end".
		return G_2.p(
			new Pair<String, Integer>("primary_900", R.color.primary_900),
			new Pair<String, Integer>("primary_800", R.color.primary_800),
			new Pair<String, Integer>("primary_700", R.color.primary_700),
			new Pair<String, Integer>("primary_600", R.color.primary_600),
			new Pair<String, Integer>("primary_500", R.color.primary_500),
			new Pair<String, Integer>("primary_500_opacity_30", R.color.primary_500_opacity_30),
			new Pair<String, Integer>("primary_400", R.color.primary_400),
			new Pair<String, Integer>("primary_300", R.color.primary_300),
			new Pair<String, Integer>("primary_200", R.color.primary_200),
			new Pair<String, Integer>("primary_100", R.color.primary_100),
			new Pair<String, Integer>("primary_50", R.color.primary_50),
			new Pair<String, Integer>("secondary_900", R.color.secondary_900),
			new Pair<String, Integer>("secondary_800", R.color.secondary_800),
			new Pair<String, Integer>("secondary_700", R.color.secondary_700),
			new Pair<String, Integer>("secondary_600", R.color.secondary_600),
			new Pair<String, Integer>("secondary_500", R.color.secondary_500),
			new Pair<String, Integer>("secondary_400", R.color.secondary_400),
			new Pair<String, Integer>("secondary_300", R.color.secondary_300),
			new Pair<String, Integer>("secondary_200", R.color.secondary_200),
			new Pair<String, Integer>("secondary_100", R.color.secondary_100),
			new Pair<String, Integer>("secondary_50", R.color.secondary_50),
			new Pair<String, Integer>("neutral_900", R.color.neutral_900),
			new Pair<String, Integer>("neutral_800", R.color.neutral_800),
			new Pair<String, Integer>("neutral_800_gradient_start", R.color.neutral_800_gradient_start),
			new Pair<String, Integer>("neutral_800_gradient_end", R.color.neutral_800_gradient_end),
			new Pair<String, Integer>("neutral_700", R.color.neutral_700),
			new Pair<String, Integer>("neutral_600", R.color.neutral_600),
			new Pair<String, Integer>("neutral_500", R.color.neutral_500),
			new Pair<String, Integer>("neutral_400", R.color.neutral_400),
			new Pair<String, Integer>("neutral_300", R.color.neutral_300),
			new Pair<String, Integer>("neutral_200", R.color.neutral_200),
			new Pair<String, Integer>("neutral_100", R.color.neutral_100),
			new Pair<String, Integer>("neutral_50", R.color.neutral_50),
			new Pair<String, Integer>("grey_900", R.color.grey_900),
			new Pair<String, Integer>("grey_900_opacity_20", R.color.grey_900_opacity_20),
			new Pair<String, Integer>("grey_800", R.color.grey_800),
			new Pair<String, Integer>("grey_700", R.color.grey_700),
			new Pair<String, Integer>("grey_600", R.color.grey_600),
			new Pair<String, Integer>("grey_500", R.color.grey_500),
			new Pair<String, Integer>("grey_400", R.color.grey_400),
			new Pair<String, Integer>("grey_300", R.color.grey_300),
			new Pair<String, Integer>("grey_200", R.color.grey_200),
			new Pair<String, Integer>("grey_100", R.color.grey_100),
			new Pair<String, Integer>("grey_50", R.color.grey_50),
			new Pair<String, Integer>("positive_800", R.color.positive_800),
			new Pair<String, Integer>("positive_700", R.color.positive_700),
			new Pair<String, Integer>("positive_500", R.color.positive_500),
			new Pair<String, Integer>("positive_300", R.color.positive_300),
			new Pair<String, Integer>("positive_100", R.color.positive_100),
			new Pair<String, Integer>("negative_700", R.color.negative_700),
			new Pair<String, Integer>("negative_600", R.color.negative_600),
			new Pair<String, Integer>("negative_500", R.color.negative_500),
			new Pair<String, Integer>("negative_100", R.color.negative_100),
			new Pair<String, Integer>("negative_50", R.color.negative_50),
			new Pair<String, Integer>("warning_800", R.color.warning_800),
			new Pair<String, Integer>("warning_600", R.color.warning_600),
			new Pair<String, Integer>("warning_500", R.color.warning_500),
			new Pair<String, Integer>("warning_200", R.color.warning_200),
			new Pair<String, Integer>("warning_100", R.color.warning_100),
			new Pair<String, Integer>("blue_red_gradient_400_start", R.color.blue_red_gradient_400_start),
			new Pair<String, Integer>("blue_red_gradient_400_end", R.color.blue_red_gradient_400_end),
			new Pair<String, Integer>("black", R.color.black),
			new Pair<String, Integer>("white", R.color.white),
			new Pair<String, Integer>("transparent", R.color.transparent)
		);
	}
}
