/*
 * Handles a pair of '~' delimiter runs for the commonmark parser. a and c both return '~', and b
 * returns 1. d checks that the runs match, builds a new aN.a_2 node, and fills it with the nodes
 * found between the opener and the closer. It then links that node into the tree directly after
 * the opener and reports how many delimiter characters it used.
 */
package bN;

import app.providers.FeedNotificationChannelProvider;

import referral3.r_2;
import referral3.s_2;
import referral3.x_2;
import referral3.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.commonmark.internal.f_2;

public final class a_2 implements hN.a_2 {

    @Override
    public final char a() {
        return '~';
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final char c() {
        return '~';
    }

    @Override
    public final int d(f_2 opening, f_2 closing) {
        ArrayList openingChars = opening.a;
        int size = openingChars.size();
        ArrayList closingChars = closing.a;
        // Runs of different lengths, or runs longer than two characters, return 0 and leave the
        // tree untouched. For example, "~~x~~" passes with 2 and 2, "~x~~" fails with 1 against 2,
        // and "~~~x~~~" fails because 3 exceeds 2.
        if (size != closingChars.size() || openingChars.size() > 2) {
            return 0;
        }
        // Takes the last node of the opening run, which is the delimiter node closest to the
        // enclosed text.
        r_2 opener = (z_2) FeedNotificationChannelProvider.getFromEnd(1, openingChars);
        r_2 strikethrough = new aN.a_2();
        x_2 spans = new x_2();
        spans.b(opening.b(openingChars.size()));
        z_2 closer = (z_2) closingChars.get(0);
        r_2 first = opener.e;
        // Walks the nodes that s_2 yields, starting at the node after the opener and running
        // toward the closer. Each node is handed to strikethrough.a and its b() value is added to
        // spans. The spans from both runs go before and after these.
        s_2 nodes = new s_2(first, closer);
        while (nodes.hasNext()) {
            r_2 next = (r_2) nodes.next();
            strikethrough.a(next);
            spans.a(next.b());
        }
        spans.b(closing.a(closingChars.size()));
        List spanList = (ArrayList) spans.a;
        // If nothing was collected into spans.a, an empty list is passed to strikethrough.d in
        // place of null.
        if (spanList == null) {
            spanList = Collections.EMPTY_LIST;
        }
        strikethrough.d(spanList);
        // link the new node in right after the opener
        strikethrough.f();
        // e acts as the forward link and d as the backward link, so these steps place the new node
        // between the opener and its former successor. The new node takes the opener's a as its
        // own a. If nothing follows it, it becomes that parent's c.
        r_2 following = opener.e;
        strikethrough.e = following;
        if (following != null) {
            following.d = strikethrough;
        }
        strikethrough.d = opener;
        opener.e = strikethrough;
        r_2 parent = strikethrough.a = opener.a;
        if (strikethrough.e == null) {
            parent.c = strikethrough;
        }
        // The return value is the opener run's length (1 or 2), which equals the closer's length
        // because of the check above.
        return openingChars.size();
    }
}
