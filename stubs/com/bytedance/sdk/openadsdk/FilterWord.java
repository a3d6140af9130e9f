// Stand-in for the Pangle (Bytedance) ad SDK class of this name: no ad is ever served.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
