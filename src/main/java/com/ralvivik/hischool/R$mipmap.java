package com.ralvivik.hischool;

/**
 * The only mipmap id: type 0x03, entry 0.
 */
public final class R$mipmap {
    public static final int ic_launcher = 0x7f030000;
}
