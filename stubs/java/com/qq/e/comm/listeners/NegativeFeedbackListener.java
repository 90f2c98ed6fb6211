// Stand-in for the com.qq.e ad SDK (com.qq.e.comm.listeners.NegativeFeedbackListener); no network.
package com.qq.e.comm.listeners;

/** Called when a complaint about an ad was sent. */
public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
