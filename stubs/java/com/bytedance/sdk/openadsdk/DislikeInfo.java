// Stand-in for the openadsdk ad SDK (com.bytedance.sdk.openadsdk.DislikeInfo); no network.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** The reasons offered for disliking an ad. */
public class DislikeInfo {
    private final List<FilterWord> filterWords;

    public DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}
