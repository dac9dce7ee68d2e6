/*
 * Holder idiom: INSTANCE is created when InstanceHolder is first used, and the private constructor
 * blocks any other instance.
 */
package com.mivorio.dev690668.app776408;

public final class Singleton {
    private Singleton() {
    }

    static final class InstanceHolder {
        public static final Singleton INSTANCE = new Singleton();
    }
}
