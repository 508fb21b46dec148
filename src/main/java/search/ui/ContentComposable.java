package search.ui;

import storage.StorageValues;

public final class ContentComposable implements iK.o {

    public final int caseIndex;
    public final a1.i_2 content;

    /**
     * The int argument only selects this overload; its value is ignored and caseIndex is always 1.
     */
    public ContentComposable(a1.i_2 content, int i) {
        this.caseIndex = 1;
        this.content = content;
    }

    public ContentComposable(a1.i_2 content) {
        this.caseIndex = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object lambda, Object changedObj) {
        int index = this.caseIndex;
        S0.o composer = (S0.o) lambda;
        Integer integer = (Integer) changedObj;

        // Case 0 invokes content directly with zero changed flags, while case 1 hands content to
        // StorageValues.Content.
        switch (index) {
            case 0: {
                // Example: with i = 2 the second argument is false and the first is 0; with i = 3
                // the first is 1 and the second true.
                int i = integer;
                // Runs the content only when the composer has to execute this group.
                if(composer.r(i & 1, (i & 3) != 2)) {
                    Integer changedFlags = 0;
                    content.invoke(composer, changedFlags);
                } else {
                    composer.H();
                }

                return SJ.F_2.a;
            }
            default:{
                integer.intValue();
                int changed = Bp.h_2.j(7);
                StorageValues.Content(content, composer, changed);
                return SJ.F_2.a;
            }
        }
    }
}
