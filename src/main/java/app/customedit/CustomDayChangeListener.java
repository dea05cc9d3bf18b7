package app.customedit;

import El.p_2;

import com.gartedor.fitness.common.db.model.SavedCustomDay;
import com.gartedor.fitness.ui.custom.edit.EvroTixState;

import io.realm.L0_2;
import io.realm.S0_2;
import io.realm.internal.OsObject;

public final class CustomDayChangeListener implements S0_2 {
    public final EvroTixEditViewModel owner;

    public CustomDayChangeListener(EvroTixEditViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void a(L0_2 model, OsObject.c_2 changeSet) {
        SavedCustomDay savedCustomDay = (SavedCustomDay) model;
        if (!savedCustomDay.isValid()) {
            owner.stateLiveData.postValue(EvroTixState.Status.Deleted);
            owner.savedDay = null;
        } else {
            if (changeSet != null) {
                String[] changedField = changeSet.a;
                if (changedField != null) {
                    p_2.F(changedField, ",", null, null, null, 62);
                }
                for (String str2 : changedField) {
                    if (str2.equals("name")) {
                        owner.nameLiveData.postValue(savedCustomDay.getName());
                        break;
                    }
                }
                for (String str : changedField) {
                    if (str.equals("json")) {
                        owner.updateDay(savedCustomDay.getActualDay());
                        break;
                    }
                }
            }
        }
    }
}
