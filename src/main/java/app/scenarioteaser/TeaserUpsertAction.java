/*
 * Function1 that treats its single argument as a Continuation and passes it, together with the
 * stored input, to the DAO's superExecute. It returns whatever that call returns.
 */
package app.scenarioteaser;

import kotlin.coroutines.Continuation;

import app.contentsync.DoubleBuffer;

import kotlin.jvm.functions.Function1;

public final class TeaserUpsertAction implements Function1 {

    public final ScenarioTeaserDaoImpl dao;

    public final DoubleBuffer input;

    public TeaserUpsertAction(ScenarioTeaserDaoImpl dao, DoubleBuffer input) {
        this.dao = dao;
        this.input = input;
    }

    @Override
    public final Object invoke(Object continuation) {
        return this.dao.superExecute(this.input, (Continuation) continuation);
    }
}
