/*
 * Reads and writes IndexedItem values by int position. IndexedList implements it.
 */
package com.mivorio.dev690668.app776408;

public interface IndexedCollection {
    IndexedItem get(int i);

    void set(int i, IndexedItem indexedItem);
}
