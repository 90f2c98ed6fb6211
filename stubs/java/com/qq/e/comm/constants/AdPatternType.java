// Stand-in for AdPatternType of the com.qq.e ad SDK (no network).
package com.qq.e.comm.constants;

/** Kinds of ad content. */
public class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;
}
