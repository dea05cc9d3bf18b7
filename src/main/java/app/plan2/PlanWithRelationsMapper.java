package app.plan2;

import app.contentsync.DoubleBuffer;

import kotlin.jvm.functions.Function1;

public final class PlanWithRelationsMapper implements Function1<Hl.a_2, Object> {
    public final PlanDaoImpl dao;
    public final DoubleBuffer relationMapper;

    public PlanWithRelationsMapper(PlanDaoImpl dao, DoubleBuffer relationMapper) {
        this.dao = dao;
        this.relationMapper = relationMapper;
    }

    @Override
    public Object invoke(Hl.a_2 continuation) {
        return PlanDao.getPlansWithRelations(dao, relationMapper, continuation);
    }
}
