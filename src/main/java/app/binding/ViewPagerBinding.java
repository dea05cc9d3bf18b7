/*
 * Holds a LinearLayout root, a CustomViewPager and the binding of an included control bar, all
 * supplied through the constructor; there is no inflate or bind here.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gartedor.fitness.ui.common.CustomViewPager;

public final class ViewPagerBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ControlBarBinding includedLayout;

    @NonNull
    public final CustomViewPager viewPager;

    public ViewPagerBinding(@NonNull LinearLayout rootView,
            @NonNull ControlBarBinding includedLayout, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.viewPager = viewPager;
    }

}
