// Stand-in for FilterWord of the openadsdk ad SDK (no network).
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
