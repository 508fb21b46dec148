/*
 * Supplies one string. It returns the single text when hasSingle is set. Otherwise it picks an
 * element from texts: the first element, or one indexed by the current value of an AnimatedValue
 * when randomEnabled is true.
 */
package app.onboarding.ui;

import animation.AnimatedValue;

import collections.ListUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ranges.ClampUtils;

public final /* synthetic */ class FirstOrJoinedTextSupplier implements Function0 {
    public final /* synthetic */ boolean hasSingle;
    public final /* synthetic */ String singleText;
    public final /* synthetic */ List texts;
    public final /* synthetic */ boolean randomEnabled;
    public final /* synthetic */ AnimatedValue random;

    public /* synthetic */ FirstOrJoinedTextSupplier(boolean z, String str, List list, boolean z2, AnimatedValue animatedValue) {
        this.hasSingle = z;
        this.singleText = str;
        this.texts = list;
        this.randomEnabled = z2;
        this.random = animatedValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean hasSingle = this.hasSingle;
        if (hasSingle) {
            return this.singleText;
        }
        List list = this.texts;
        // An empty list yields the empty string before first or get is reached.
        boolean isEmpty = list.isEmpty();
        if (isEmpty) {
            return "";
        }
        if (!this.randomEnabled) {
            return (String) ListUtils.first(list);
        }
        int maxValue = ListUtils.lastIndex(list);
        // Each element owns a band of width 0.98 / size. With 4 texts the band is 0.245, so a
        // value of 0.5 gives index 2. A value of 0.98 would give 4, which coerceAtMost pulls back
        // to the last index, 3.
        float range = 0.98f / list.size();
        float value = ((Number) this.random.getValue()).floatValue();
        int listOfDigits = (int) (value / range);
        int index = ClampUtils.coerceAtMost(listOfDigits, maxValue);
        return (String) list.get(index);
    }
}
