/*
 * Trie node holding a character, a list of codes and its children, plus a 256-slot lookup table
 * built once in the constructor that maps a character value to its child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrieNode {
    public final char symbol;
    public final List codes;
    public final ArrayList nodes;
    public final TrieNode[] table;

    public TrieNode(char c, List list, ArrayList arrayList) {
        this.symbol = c;
        this.codes = list;
        this.nodes = arrayList;
        // Only char values 0 to 255 get a slot, so a child whose symbol is above 255 stays in
        // nodes but is absent from the table.
        TrieNode[] trieNodeArr = new TrieNode[256];
        for (int i = 0; i < 256; i++) {
            Object obj = null;
            Object obj2 = null;
            boolean z = true;
            // Scans every child for each slot and stops at the second match, so building costs up
            // to 256 times the child count.
            for (Object obj3 : this.nodes) {
                if (((TrieNode) obj3).symbol == i) {
                    if (z) {
                        obj = obj3;
                        z = false;
                    } else {
                        obj2 = obj3;
                        break;
                    }
                }
            }
            // Only a single matching child is stored; duplicates leave the slot empty
            if (obj2 != null) {
                obj = null;
            }
            trieNodeArr[i] = (TrieNode) obj;
        }
        this.table = trieNodeArr;
    }
}
