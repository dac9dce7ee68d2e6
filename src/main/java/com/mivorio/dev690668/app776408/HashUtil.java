package com.mivorio.dev690668.app776408;

import java.util.Arrays;

/** Combines hash codes into a seed, so that equal values give equal hashes. */
final class HashUtil {
    private static final int MULTIPLIER = 37;

    private HashUtil() {
    }

    static int hash(int seed, int value) {
        return seed * MULTIPLIER + value;
    }

    /** Element by element, like Arrays.hashCode; a null array hashes as 0. */
    static int hash(int seed, Object[] values) {
        return hash(seed, Arrays.hashCode(values));
    }
}
