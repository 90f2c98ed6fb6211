// Stand-in for TTAdConstant of the openadsdk ad SDK (no network).
package com.bytedance.sdk.openadsdk;

/** Interaction types of an ad. */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
