// Stand-in for the com.qq.e ad SDK (com.qq.e.comm.pi.AdData); no network.
package com.qq.e.comm.pi;

/** Facts about a loaded ad. */
public interface AdData {
    int getAdPatternType();
}
