/*
 * Binds an index name and a Gender2 into a function over Query: invoke casts the argument to Query
 * and returns whatever configureCarouselQuery on ProductRepositoryImpl$getPlpCarouselItems$1
 * produces for that index, gender and query.
 */
package com.gartedor.fitness.data.product;

import com.algolia.search.model.search.Query;

import app.goal.Gender2;

import kotlin.jvm.functions.Function1;

public final class CarouselQueryMapper implements Function1 {
    public final String indexName;
    public final Gender2 source;

    public CarouselQueryMapper(String str, Gender2 gender) {
        this.indexName = str;
        this.source = gender;
    }

    @Override
    public final Object invoke(Object obj) {
        Gender2 gender = this.source;
        Query query = (Query) obj;
        return ProductRepositoryImpl$getPlpCarouselItems$1.configureCarouselQuery(this.indexName, gender, query);
    }
}
