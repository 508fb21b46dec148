package weekly.report.components;

import java.util.List;

public final class StringListLambda implements iK.o {
    public final String $subtitle;
    public final List $tags;
    public final String $title;
    public final int $$changed;
    public final h1.k_2 $modifier;
    public final int $$default;

    public StringListLambda(final h1.k_2 modifier, final String str, final String str2, final List list, final int i, final int i2) {
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$tags = list;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is ignored here, unlike the badge lambdas.
        S0.o composer = (S0.o) obj;
        // Only $$changed gets its lowest bit set. $$default is passed through unchanged, so
        // defaulted parameters keep their meaning.
        ProgressReportHeaderKt.ProgressReportHeader(
                this.$modifier,
                this.$title,
                this.$subtitle,
                this.$tags,
                composer,
                Bp.h_2.j(this.$$changed | 1),
                this.$$default);
        return SJ.F_2.a;
    }
}
