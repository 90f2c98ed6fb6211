// Stand-in for the openadsdk ad SDK (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot); no network.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Reward settings of a rewarded-video request. */
public class MediationAdSlot {
    String rewardName;
    int rewardAmount;

    /** Builds a MediationAdSlot. */
    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
