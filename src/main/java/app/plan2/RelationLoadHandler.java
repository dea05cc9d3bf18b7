/*
 * Exposes the DAO's fillVideos as a Kotlin function value: invoke hands the given video map to
 * dao.fillVideos and then returns Unit, so the caller gets no result.
 */
package app.plan2;

import app.followalong.hero.VideoEntity;
import androidx.collection.ArrayMap;

import asset.AssetEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationLoadHandler implements Function1<ArrayMap<String, VideoEntity>, Unit> {
    public final PlanDaoImpl dao;

    public RelationLoadHandler(PlanDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit invoke(ArrayMap<String, VideoEntity> arrayMap) {
        dao.fillVideos(arrayMap);
        return Unit.INSTANCE;
    }
}
