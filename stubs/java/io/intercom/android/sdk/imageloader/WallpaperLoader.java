// Stand-in for the Intercom SDK's wallpaper loader (see io.intercom.android.sdk.Intercom): R8 merged its image
// callbacks into the app's shared callbacks, whose last branch calls these hooks. The loaded wallpaper is shown
// in the given view.
package io.intercom.android.sdk.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;

public final class WallpaperLoader {

    private WallpaperLoader() {
    }

    public static Object b(ImageView view, Drawable wallpaper) {
        view.setImageDrawable(wallpaper);
        return Unit.INSTANCE;
    }
}
