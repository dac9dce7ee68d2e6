/*
 * Stand-in for the analytics SDK's session listener, which is not served (see a.java).
 */
package com.flurry.android;

public interface b {
    /** Called when a session has started. */
    void a();
}
