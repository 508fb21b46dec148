/*
 * Exposes a content object together with a label string.
 */
package content;

import contentdata.ContentData;

public interface ContentSource {
    ContentData getContent();

    String getLabel();
}
