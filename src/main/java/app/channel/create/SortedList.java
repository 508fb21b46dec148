/*
 * Keeps items in an order built on each item's key, which CreateChannelProvider.apply reads, and
 * offers a shared EMPTY instance.
 */
package app.channel.create;

import util.ChatPreferences;

import com.google.common.collect.E_2;
import com.google.common.collect.G_2;
import com.google.common.collect.s_2;

import java.util.List;

public final class SortedList {
    public static final com.google.common.collect.g_2 orderingByKey;
    public static final SortedList EMPTY;
    public final G_2 sortedItems;

    static {
        com.google.common.collect.g_2 g_2Var = new com.google.common.collect.g_2(new CreateChannelProvider(), E_2.a);
        orderingByKey = g_2Var;
        // Must follow the orderingByKey assignment, since the constructor reads that field and
        // would otherwise see null.
        EMPTY = new SortedList(G_2.r);
        ChatPreferences.toKey(0);
        ChatPreferences.toKey(1);
    }

    public SortedList(List list) {
        this.sortedItems = s_2.V(orderingByKey, list);
    }
}
