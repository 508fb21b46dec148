/*
 * Pairs a name with an int index; its two field keys are set once, after ChatPreferences loads, to
 * "0" and "1".
 */
package app.channel.create;

import util.ChatPreferences;

public final class NamedIndex implements ContentUpdater {
    public static final String FIELD_NAME;
    public static final String FIELD_INDEX;
    public final String name;
    public final int index;

    static {
        // Forces ChatPreferences to initialise.
        String str = ChatPreferences.INFO;
        FIELD_NAME = Integer.toString(0, 36);
        FIELD_INDEX = Integer.toString(1, 36);
    }

    public NamedIndex(String str, int index) {
        this.name = str;
        this.index = index;
    }
}
