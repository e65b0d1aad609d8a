/* Replaces flexbox's FlexDirection for this build: the direction that callers pass. */
package com.google.android.flexbox;

public final class FlexDirection {
    /** Items run left to right. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
