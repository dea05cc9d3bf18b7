// Stand-in for the StickyHeaders library (com.jay.widget), which is not served by Maven Central:
// the adapter side of sticky list headers, as the app's adapters implement it.
package com.jay.widget;

public interface StickyHeaders {
    /** True for the adapter positions whose views are section headers. */
    boolean isStickyHeader(int position);
}
