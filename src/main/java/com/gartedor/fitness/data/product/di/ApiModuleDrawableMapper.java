/*
 * Picks its behaviour from variant, in the same way as ApiModuleDrawableFunction. Variant 0 treats
 * the argument as an EngineConfig and returns the result of ApiModule.configureEngine; any other
 * value treats it as a Drawable and delegates to WallpaperLoader.c.
 */
package com.gartedor.fitness.data.product.di;

import android.graphics.drawable.Drawable;

import engine.EngineConfig;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

import kotlin.jvm.functions.Function1;

public final class ApiModuleDrawableMapper implements Function1 {
    public final int variant;

    public ApiModuleDrawableMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ApiModule.configureEngine((EngineConfig) obj);
            default:
                return WallpaperLoader.c((Drawable) obj);
        }
    }
}
