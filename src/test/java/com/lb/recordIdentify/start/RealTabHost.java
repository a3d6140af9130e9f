package com.lb.recordIdentify.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code. Robolectric's default shadows put each tab's
 * indicator on the TabHost itself instead of in its TabWidget, so the tab bar would stay empty and
 * the indicators would be drawn over the screen.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The TabSpec's own code, with its indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
