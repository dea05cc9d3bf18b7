/*
 * Adapts a BodyArea to a Kotlin one-argument function that returns the area's JSON value.
 */
package app.bodyarea;

import com.gartedor.fitness.common.api.fitness.model.BodyArea;
import com.gartedor.fitness.common.api.fitness.model.BodyAreaParser;

import kotlin.jvm.functions.Function1;

public final class BodyAreaMapper implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return ((BodyArea) obj).getJson();
    }
}
