/*
 * Holds a Gender2. When invoked, it casts its argument to SearchResponse, passes both to
 * mapCarouselSearchResult and returns that result; an argument of any other type fails with
 * ClassCastException.
 */
package com.gartedor.fitness.data.product;

import app.goal.Gender2;

import kotlin.jvm.functions.Function1;

import search.SearchResponse;

public final class CarouselSearchResultMapper implements Function1 {
    public final Gender2 source;

    public CarouselSearchResultMapper(Gender2 gender) {
        this.source = gender;
    }

    @Override
    public final Object invoke(Object obj) {
        return ProductRepositoryImpl$getPlpCarouselItems$1.mapCarouselSearchResult(this.source, (SearchResponse) obj);
    }
}
