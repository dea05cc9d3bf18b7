package app.fragments;

import kotlin.jvm.functions.Function1;

import shop.product.ProductItem;

// Returns the sku of a product item.
public final class ItemHeaderGetter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ProductItem) obj).getSku();
    }
}
