// Stand-in for DislikeInfo of the openadsdk ad SDK (no network).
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
