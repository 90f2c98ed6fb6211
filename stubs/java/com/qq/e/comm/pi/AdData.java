// Stand-in for AdData of the com.qq.e ad SDK (no network).
package com.qq.e.comm.pi;

/** Facts about a loaded ad. */
public interface AdData {
    int getAdPatternType();
}
