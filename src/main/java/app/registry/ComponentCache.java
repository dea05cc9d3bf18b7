/*
 * Holds a raw HashMap, empty when built, and the lazily provided AnalyticsBridge passed in. The
 * Context argument is not stored.
 */
package app.registry;

import analytics.AnalyticsBridge;

import android.content.Context;

import inject.LazyProvider;

import java.util.HashMap;

public final class ComponentCache {

    public final HashMap mBoltFactories = new HashMap();

    public final LazyProvider<AnalyticsBridge> mFallbackFactory;

    public ComponentCache(Context context, LazyProvider<AnalyticsBridge> provider) {
        this.mFallbackFactory = provider;
    }

}
