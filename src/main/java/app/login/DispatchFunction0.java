/*
 * One Function0 type whose behaviour is picked by caseIndex at construction, with the receiver
 * cast to the type that case needs.
 */
package app.login;

import com.gartedor.fitness.ui.authentication.login.LoginFragment;
import com.gartedor.fitness.ui.perform.ModifiedWorkoutFileRepo;

import app.remotedb.RealmManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final int caseIndex;
    public final Object receiver;

    public DispatchFunction0(int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object receiver = this.receiver;
        // Case 0 submits the login credentials and returns Unit, and case 1 returns the resolved
        // workout file. Any other index, such as 2 or -1, returns the user directory, and a
        // receiver of the wrong type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                LoginFragment fragment = (LoginFragment) receiver;
                fragment.submitCredentials();
                return Unit.INSTANCE;
            case 1:
                return ModifiedWorkoutFileRepo.resolveFile((ModifiedWorkoutFileRepo) receiver);
            default:
                return ((RealmManager) receiver).userDirectory();
        }
    }
}
