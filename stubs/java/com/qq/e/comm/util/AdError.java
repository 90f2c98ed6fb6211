// Stand-in for AdError of the com.qq.e ad SDK (no network).
package com.qq.e.comm.util;

/** Why no ad came; this stand-in never fails a load. */
public class AdError {
}
