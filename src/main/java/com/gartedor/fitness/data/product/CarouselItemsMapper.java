/*
 * Wraps a Gender2 as a one-argument function: invoke casts its input to CarouselResponse and hands
 * it, with the stored gender, to mapCarouselItems on ProductRepositoryImpl$getPlpCarouselItems$1.
 */
package com.gartedor.fitness.data.product;

import app.goal.Gender2;

import kotlin.jvm.functions.Function1;

import search.CarouselResponse;

public final class CarouselItemsMapper implements Function1 {
    public final Gender2 source;

    public CarouselItemsMapper(Gender2 gender) {
        this.source = gender;
    }

    @Override
    public final Object invoke(Object obj) {
        return ProductRepositoryImpl$getPlpCarouselItems$1.mapCarouselItems(this.source, (CarouselResponse) obj);
    }
}
