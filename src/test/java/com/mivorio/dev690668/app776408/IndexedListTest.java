/*
 * Plain JUnit tests of IndexedList. Reads and writes outside the capacity are ignored, and
 * toString lists every index up to the highest one ever set to an item. Equality compares
 * contents, and capacity counts only once both lists hold items.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IndexedListTest {
    /**
     * A fixed toString keeps the expected strings readable.
     */
    private final IndexedItem item = new IndexedItem() {
        @Override
        public String toString() {
            return "item";
        }
    };

    @Test
    public void readsAndWritesOnlyWithinCapacity() {
        IndexedList list = new IndexedList(3);
        assertNull(list.get(0));

        list.set(2, item);
        // Index 3 equals the capacity of 3, so this write and the -1 write below are dropped.
        list.set(3, item);
        list.set(-1, item);
        assertSame(item, list.get(2));
        assertNull(list.get(1));
        assertNull(list.get(3));
        assertNull(list.get(-1));
        assertEquals(IndexedList.class.getName() + "{0:null, 1:null, 2:item}", list.toString());
    }

    @Test
    public void sizeFollowsTheHighestNonNullIndexAndNeverShrinks() {
        IndexedList list = new IndexedList();
        list.set(1, null);
        assertEquals(IndexedList.class.getName() + "{}", list.toString());
        list.set(4, item);
        // Clearing index 4 does not shrink the list; it still lists five slots.
        list.set(4, null);
        assertEquals(IndexedList.class.getName() + "{0:null, 1:null, 2:null, 3:null, 4:null}", list.toString());
    }

    @Test
    public void equalListsHashEqualAndCapacityCountsOnceBothHoldItems() {
        IndexedList a = new IndexedList(5);
        IndexedList b = new IndexedList(5);
        // Empty lists with capacities 5 and 8 are equal.
        assertEquals(a, new IndexedList(8));
        a.set(1, item);
        b.set(1, item);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        IndexedList wider = new IndexedList(8);
        wider.set(1, item);
        // Same item at the same index, but different capacities make the lists unequal once they
        // hold items.
        assertNotEquals(a, wider);
        b.set(0, item);
        assertNotEquals(a, b);
    }
}
