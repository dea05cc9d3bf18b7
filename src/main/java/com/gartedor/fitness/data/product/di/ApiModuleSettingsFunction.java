/*
 * Serves three unrelated callbacks selected by variant, returning Unit or an Integer as the chosen
 * branch requires. Variant 0 configures an OkHttpConfig, 1 doubles an Integer, and any other value
 * updates counters in the coordinate caches from a packed size.
 */
package com.gartedor.fitness.data.product.di;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import scroll.coordinates.TrackingCoordinatesCache;


import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tracking2.Set;

import scroll.coordinates.NonTrackingCoordinatesCache;
import scroll.coordinates.SetCoordinates;

public final class ApiModuleSettingsFunction implements Function1 {
    public final int variant;

    public ApiModuleSettingsFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // ApiModule's engine block: the OkHttp client follows redirects.
                ((OkHttpConfig) obj).config(builder -> {
                    builder.followRedirects(true);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 1:
                // Doubling wraps on overflow: 21 gives 42, but Integer.MAX_VALUE gives -2; a null
                // argument throws when it is unboxed.
                return Integer.valueOf(((Integer) obj).intValue() * 2);
            default:
                long packed = TrackingCoordinatesCache.INSTANCE.packedSize(obj);
                HashMap<Set, SetCoordinates> map = NonTrackingCoordinatesCache.INSTANCE.getCache();
                // low 32 bits of the packed value
                int lowBits = (int) (packed & 4294967295L);
                // Both caches get the same counter value. A packed value of 4294967295 masks to -1
                // after the int cast, so the min index drops to -1 unless it is already lower.
                NonTrackingCoordinatesCache.INSTANCE.setCounter(lowBits);
                TrackingCoordinatesCache.INSTANCE.setCounter(lowBits);
                TrackingCoordinatesCache.INSTANCE.setMinIndex(Math.min(TrackingCoordinatesCache.INSTANCE.getMinIndex(), lowBits));
                return Unit.INSTANCE;
        }
    }
}
