/*
 * Callback that carries two ints, a and b, whose meaning is set by the callers.
 */
package com.ralvivik.hischool.api;

public interface IntPairListener {
    void onIntPair(int a, int b);
}
