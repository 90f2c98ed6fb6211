// Stand-in for ADSize of the com.qq.e ad SDK (no network).
package com.qq.e.ads.nativ;

/** Requested size of an express ad in dp, or FULL_WIDTH / AUTO_HEIGHT. */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
