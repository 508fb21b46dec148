/*
 * Contract for anything that returns a Block node from create().
 */
package markdown;

import node.Block;

public interface BlockFactory {
    Block create();
}
