/*
 * Packs two unrelated one-argument functions into one class, chosen by the variant field. Variant
 * 0 casts the argument to Request and returns the result of ApiModule.configureRequest; any other
 * value casts it to Drawable and forwards it to WallpaperLoader.a.
 */
package com.gartedor.fitness.data.product.di;

import http.Request;

import android.graphics.drawable.Drawable;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

import kotlin.jvm.functions.Function1;

public final class ApiModuleDrawableFunction implements Function1 {
    public final int variant;

    public ApiModuleDrawableFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ApiModule.configureRequest((Request) obj);
            default:
                return WallpaperLoader.a((Drawable) obj);
        }
    }
}
