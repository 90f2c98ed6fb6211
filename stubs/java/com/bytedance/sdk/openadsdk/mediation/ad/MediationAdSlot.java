// Stand-in for MediationAdSlot of the openadsdk ad SDK (no network).
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Reward settings of a rewarded-video request; the stand-in's reward does not use them. */
public class MediationAdSlot {
    /** Builds a MediationAdSlot. */
    public static class Builder {
        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
