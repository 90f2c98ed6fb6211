// Stand-in for the com.qq.e ad SDK (com.qq.e.comm.util.AdError); no network.
package com.qq.e.comm.util;

/** Why no ad came; this stand-in never fails a load. */
public class AdError {
}
