/*
 * Immutable two-value pair whose equality accepts nulls.
 */
package app.util2;

import java.util.Objects;

import app.core.compat.BooleanLabeler;

public final class PairHolder<F, S> {
    public final F first;
    public final S second;

    public PairHolder(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PairHolder)) {
            return false;
        }
        PairHolder<?,?> p = (PairHolder<?,?>) o;
        // Objects.equals treats two nulls as equal, so (null, x) equals (null, x).
        return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        // XOR ignores order and cancels equal parts: (a, b) and (b, a) hash the same, and (a, a)
        // hashes to 0.
        return hashCode ^ (s != null ? s.hashCode() : 0);
    }

    @Override
    public String toString() {
        return BooleanLabeler.appendAndBuild(new StringBuilder("Pair{").append(this.first).append(" "), this.second, "}");
    }
}
