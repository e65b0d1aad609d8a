/* Replaces flexbox's FlexWrap for this build: the wrap mode that callers pass. */
package com.google.android.flexbox;

public final class FlexWrap {
    /** An item that does not fit on the current line starts a new one. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
