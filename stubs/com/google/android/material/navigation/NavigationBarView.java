// Stand-in for Material's NavigationBarView (its resources don't link with Debian's aapt): the listener type only.
package com.google.android.material.navigation;

import android.view.MenuItem;

/**
 * Unlike Material's FrameLayout subclass, this stub extends Object.
 */
public class NavigationBarView {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
