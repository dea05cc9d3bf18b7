/*
 * Reacts to Realm changes on one saved custom day and pushes them into the owning edit view model.
 * A deleted or otherwise invalid object posts the Deleted status and clears the saved day.
 * Otherwise a changed name field reposts the day name, and a changed json field rebuilds the
 * workout through updateDay; other field changes are ignored.
 */
package app.customedit;

import com.gartedor.fitness.common.db.model.SavedCustomDay;
import com.gartedor.fitness.ui.custom.edit.CustomWorkoutState;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;
import io.realm.RealmObjectChangeListener;

public final class CustomDayChangeListener implements RealmObjectChangeListener<RealmModel> {
    public final CustomWorkoutEditViewModel owner;

    public CustomDayChangeListener(CustomWorkoutEditViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange(RealmModel model, ObjectChangeSet changeSet) {
        SavedCustomDay savedCustomDay = (SavedCustomDay) model;
        // This check comes first because a deleted Realm object can no longer be read, so its name
        // and json are not touched on this path.
        if (!savedCustomDay.isValid()) {
            owner.stateLiveData.postValue(CustomWorkoutState.Status.Deleted);
            owner.setSavedDay(null);
        } else {
            if (changeSet != null) {
                String[] changedField = changeSet.getChangedFields();
                if (changedField != null) {
                    String.join(",", changedField);
                }
                for (String str2 : changedField) {
                    if (str2.equals("name")) {
                        owner.getDayName().postValue(savedCustomDay.getName());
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
