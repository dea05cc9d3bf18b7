package ui.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Access point for creating themed {@link Context} wrappers.
 */
public final class ThemeOverlays {
    public static final int[] themeAttrs;
    public static final int[] styleAttrs;

    static {
        themeAttrs = new int[]{android.R.attr.theme, 2130969882};
        styleAttrs = new int[]{2130969436};
    }

    /**
     * Wraps the given context in the theme overlay found in the attribute set or the default style.
     * <p>
     * If the set also holds {@code android:theme} or, failing that, the app theme attribute, that style
     * is applied on top of the wrapper's theme.
     *
     * @param context      is used as the basis for the returned themed context.
     * @param attrs        is an attribute set which may contain a theme overlay attribute.
     * @param styleAttr    is used to fetch the attribute from the attribute set.
     * @param defaultStyle is the default style to use if the one in attributes is 0/not found.
     * @return <var>context</var> if no overlay theme is available or it is already applied, otherwise the
     * overlay themed context.
     */
    @NonNull
    public static Context resolveThemedContext(@NonNull final Context context, final AttributeSet attrs,
                                               final int styleAttr,
                                               final int defaultStyle) {
        final TypedArray a;
        a = context.obtainStyledAttributes(attrs, styleAttrs, styleAttr, defaultStyle);
        final int themeId;
        themeId = a.getResourceId(0, 0);
        a.recycle();
        final boolean hasStyleId;
        hasStyleId = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId()
                == themeId;
        if (themeId != 0 && !hasStyleId) {
            Context wrappedContext;
            wrappedContext = new ContextThemeWrapper(context, themeId);
            final TypedArray ta;
            ta = context.obtainStyledAttributes(attrs, themeAttrs);
            final int id;
            id = ta.getResourceId(0, 0);

            final int appThemeId;
            appThemeId = ta.getResourceId(1, 0);
            ta.recycle();

            final int themeToApply;
            themeToApply = id != 0 ? id : appThemeId;
            if (themeToApply != 0) {
                wrappedContext.getTheme().applyStyle(themeToApply, true);
            }

            return wrappedContext;
        }
        return context;
    }
}
