/*
 * Fixed-capacity array of IndexedItem addressed by position, with the array allocated on the first
 * valid set. size is one past the highest position ever set to a non-null item. get returns null
 * outside 0..size-1, and set silently ignores positions outside 0..capacity-1, so the list never
 * grows beyond the capacity it was built with. equals, hashCode and toString all read size and the
 * array.
 */
package com.mivorio.dev690668.app776408;

import java.util.Arrays;

public final class IndexedList implements IndexedCollection {
    private int capacity;
    private int size;
    private IndexedItem[] elements;

    public IndexedList() {
        this(10);
    }

    public IndexedList(int capacity) {
        // A capacity of zero or less makes every set a no-op, so the list stays empty.
        this.capacity = capacity;
    }

    public final IndexedItem get(int index) {
        // Returns null before any set, beyond size, or for a negative index, and never throws.
        if (index < 0 || index >= this.size || this.elements == null) {
            return null;
        }
        return this.elements[index];
    }

    public final void set(int index, IndexedItem element) {
        if (index >= 0 && index < this.capacity) {
            if (this.elements == null) {
                this.elements = new IndexedItem[this.capacity];
            }
            this.elements[index] = element;
            // Setting null never shrinks size. For example, set(4, x) makes size 5, then set(4,
            // null) leaves size at 5 and get(4) returns null.
            if (element != null && index >= this.size) {
                this.size = index + 1;
            }
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!getClass().equals(obj.getClass())) {
            return false;
        }
        IndexedList rhs = (IndexedList) obj;
        // Arrays.equals compares lengths too, so two lists with the same items but different
        // capacities are not equal.
        if (IntEquality.areEqual(this.size, rhs.size) && Arrays.equals(this.elements, rhs.elements)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return HashUtil.hash(HashUtil.hash(23, this.size), this.elements);
    }

    public final String toString() {
        String result = getClass().getName() + "{";
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                result = result + ", ";
            }
            // Null slots below size are printed as index:null, for example {0:null, 1:item}.
            if (this.elements[i] == null) {
                result = result + i + ":null";
            } else {
                result = result + i + ":" + this.elements[i].toString();
            }
        }
        return result + "}";
    }
}
