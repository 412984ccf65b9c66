// Stand-in for BaseRecyclerViewAdapterHelper's item click listener (minified name kept).
package com.chad.library.c.a.d;

import android.view.View;

public interface d_2 {
    void c(com.chad.library.c.a.a<?, ?> adapter, View view, int position);
}
