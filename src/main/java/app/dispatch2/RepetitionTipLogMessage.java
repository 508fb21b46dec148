/*
 * Builds, on invoke, the repetition-tip log text from tipType and tipId.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class RepetitionTipLogMessage implements Function0 {
    public final int tipType;
    public final String tipId;

    public RepetitionTipLogMessage(int tipType, String tipId) {
        this.tipType = tipType;
        this.tipId = tipId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("onRepetitionTipAvailable tipType: ");
        sb.append(this.tipType);
        sb.append(", tipId: ");
        // Example: tipType 2 and tipId "x" give "onRepetitionTipAvailable tipType: 2, tipId: x".
        sb.append(this.tipId);
        return sb.toString();
    }
}
