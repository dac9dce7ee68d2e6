/*
 * Compares two ints for equality with plain ==, nothing more.
 */
package com.mivorio.dev690668.app776408;

final class IntEquality {
    private IntEquality() {
    }

    static boolean areEqual(int a, int b) {
        return a == b;
    }
}
