// Stand-in for NegativeFeedbackListener of the com.qq.e ad SDK (no network).
package com.qq.e.comm.listeners;

/** Called when a complaint about an ad was sent. */
public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
