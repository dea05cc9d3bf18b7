// Stand-in for the StickyHeaders library (com.jay.widget), which is not served by Maven Central:
// a vertical LinearLayoutManager for adapters that mark header positions. This stand-in lays the
// list out like LinearLayoutManager; it does not pin the current header at the top.
package com.jay.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter<?>> extends LinearLayoutManager {
    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
