/*
 * Hands out integer slots per name, starting at 9, and returns a name's existing slot on any later
 * lookup.
 */
package app.callback2;

import java.util.HashMap;

import config.ConfigHolder;

public final class SymbolTable {
    public final ConfigHolder[] entries;
    public final HashMap indexByName = new HashMap();
    /**
     * Next unassigned slot: indexOf advances it by one for each new name, and reserveWideIndex
     * advances it by two.
     */
    public int nextIndex = 9;
    public final ClassInfo owner;
    public final String name;
    public final boolean hidden;
    public final boolean enumLike;

    public SymbolTable(ConfigHolder[] entries, ClassInfo owner, String name, boolean hidden, boolean enumLike) {
        this.entries = entries;
        this.name = name;
        this.owner = owner;
        this.hidden = hidden;
        // Counts as enum-like whenever the flag is set or the owner's type reports itself as an
        // enum.
        this.enumLike = enumLike || owner.type.isEnum();
    }

    public final int indexOf(String key) {
        HashMap indexes = this.indexByName;
        if ((Integer) indexes.get(key) == null)
            indexes.put(key, this.nextIndex++);
        return ((Integer) indexes.get(key)).intValue();
    }

    // Reserves two consecutive slots for a new name.
    public final int reserveWideIndex(String key) {
        HashMap indexes = this.indexByName;
        // Example: after indexOf("a") returns 9, reserveWideIndex("b") returns 10 and moves
        // nextIndex to 12; a second call for "b" returns 10 without advancing.
        if ((Integer) indexes.get(key) == null) {
            indexes.put(key, this.nextIndex);
            this.nextIndex = (2 + this.nextIndex);
        }
        return ((Integer) indexes.get(key)).intValue();
    }
}
