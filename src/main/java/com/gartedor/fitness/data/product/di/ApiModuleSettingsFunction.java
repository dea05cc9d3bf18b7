package com.gartedor.fitness.data.product.di;

import workout.WorkoutDayModel;

import scroll.coordinates.TrackingCoordinatesCache;

import plan.Plan;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tracking2.ExerciseSet;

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
                return ApiModule.configureClientOptions((WorkoutDayModel.Options) obj);
            case 1:
                // Doubling wraps on overflow, so 1,500,000,000 becomes -1,294,967,296. A null
                // argument throws on unboxing.
                return Integer.valueOf(((Integer) obj).intValue() * 2);
            default:
                // Any variant other than 0 and 1 lands here.
                long packed = ((Plan) obj).value;
                HashMap<ExerciseSet, SetCoordinates> map = NonTrackingCoordinatesCache.cache;
                // low 32 bits of the packed value
                int lowBits = (int) (packed & 4294967295L);
                // For example, 0x1_0000_0005 gives 5, while 0xFFFFFFFF has bit 31 set and gives
                // -1. Both caches get the same counter.
                NonTrackingCoordinatesCache.counter = lowBits;
                TrackingCoordinatesCache.counter = lowBits;
                // minIndex only ever decreases here, so it keeps the smallest low value seen.
                TrackingCoordinatesCache.minIndex = Math.min(TrackingCoordinatesCache.minIndex, lowBits);
                return Unit.INSTANCE;
        }
    }
}
