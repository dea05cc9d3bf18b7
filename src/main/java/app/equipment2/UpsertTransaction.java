/*
 * Room's withTransaction runs this object as its suspending block, and the object forwards the DAO
 * and its buffer to ItemSyncer.syncAll.
 */
package app.equipment2;

import app.contentsync.DoubleBuffer;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/** Transaction body that syncs the buffered entries into the equipment filter table. */
public final class UpsertTransaction implements Function1 {
    public final EquipmentFilterDao dao;
    public final DoubleBuffer transactionBody;

    public UpsertTransaction(EquipmentFilterDao equipmentFilterDao, DoubleBuffer doubleBuffer) {
        this.dao = equipmentFilterDao;
        this.transactionBody = doubleBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Room invokes the block with the coroutine continuation as its only argument. syncAll's
        // result, which may be the suspension marker, is returned unchanged.
        Continuation continuation = (Continuation) obj;
        EquipmentFilterDao equipmentFilterDao = this.dao;
        return ItemSyncer.syncAll(equipmentFilterDao, this.transactionBody, continuation);
    }
}
