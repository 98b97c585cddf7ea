package com.belremex.bartoshyk.avif.coder;

import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Defines the bit depth and encoding of colors
 * that when there's a request to decode an image, and a choice of Config that the implementation
 * can support, which one to choose.
 */
public enum PreferredColorConfig {
    /**
     * Let decoder to select optimal color configuration
     */
    DEFAULT(1),

    /**
     * RGBA 32 bit per pixel image
     */
    RGBA_8888(2),


    /**
     * RGBA F16 64 bit per pixel image
     */
    @RequiresApi(Build.VERSION_CODES.O)
    RGBA_F16(3),

    /**
     * RGB 16 bit per pixel image without transparency
     */
    RGB_565(4),

    /**
     * RGBA 32 bit per pixel image
     * R 10 bits
     * G 10 bits
     * B 10 bits
     * A 2 bits
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    RGBA_1010102(5),

    /**
     * Image saved into hardware buffer
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    HARDWARE(6);

    /**
     * Each constant carries a distinct code from 1 to 6, exposed by the getter below rather than
     * the ordinal. Keep codes unique and unchanged when adding or reordering entries.
     */
    PreferredColorConfig(final int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue$avif_coder_release() {
        return value;
    }
}
