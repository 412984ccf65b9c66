// Stand-in for BaseRecyclerViewAdapterHelper's item long-click listener (minified name kept).
package com.chad.library.c.a.d;

import android.view.View;

public interface e_2 {
    /** Returns true when the long click was consumed. */
    boolean a(com.chad.library.c.a.a adapter, View view, int position);
}
