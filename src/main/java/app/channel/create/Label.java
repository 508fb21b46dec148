/*
 * Holds one label string, plus a field key set once to "0" when the class initialises.
 */
package app.channel.create;

import util.ChatPreferences;

public final class Label implements ContentUpdater {
    public static final String FIELD_LABEL;
    public final String label;

    static {
        // Forces ChatPreferences to initialise.
        String str = ChatPreferences.INFO;
        FIELD_LABEL = Integer.toString(0, 36);
    }

    public Label(String str) { this.label = str; }
}
