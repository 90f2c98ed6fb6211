// Stand-in for the openadsdk ad SDK (com.bytedance.sdk.openadsdk.FilterWord); no network.
package com.bytedance.sdk.openadsdk;

/** One reason for disliking an ad. */
public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
