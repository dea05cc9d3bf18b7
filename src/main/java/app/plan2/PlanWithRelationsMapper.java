/*
 * Lets the plan-with-relations load be passed as a one-argument function: invoke forwards the DAO,
 * the DoubleBuffer and the given Continuation to PlanSyncer.getPlansWithRelations and returns its
 * result unchanged.
 */
package app.plan2;

import kotlin.coroutines.Continuation;

import app.contentsync.DoubleBuffer;

import kotlin.jvm.functions.Function1;

public final class PlanWithRelationsMapper implements Function1<Continuation, Object> {
    public final PlanDaoImpl dao;
    public final DoubleBuffer relationMapper;

    public PlanWithRelationsMapper(PlanDaoImpl dao, DoubleBuffer relationMapper) {
        this.dao = dao;
        this.relationMapper = relationMapper;
    }

    @Override
    public Object invoke(Continuation continuation) {
        return PlanSyncer.getPlansWithRelations(dao, relationMapper, continuation);
    }
}
