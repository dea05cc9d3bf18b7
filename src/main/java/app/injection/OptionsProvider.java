/*
 * Function0 whose invoke picks an action by id. Id 0 builds the ordered page array for an
 * ExplanationView target. Any other id sends OnTooltipsShown to a Function1 target and returns
 * Unit.
 */
package app.injection;

import app.followalong.model.ArrayUtils;
import app.progress2.ProgressEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionsProvider implements Function0 {
    /**
     * Selects the branch in invoke; target must have the type that this branch casts it to, or a
     * ClassCastException follows.
     */
    public final int id;
    public final Object target;

    public OptionsProvider(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    ExplanationView explanation = (ExplanationView) this.target;
                    ExplanationView.Page[] pages = new ExplanationView.Page[5];
                    pages[0] = ExplanationView.Page.Gender;
                    pages[1] = ExplanationView.Page.Metric;
                    ExplanationView.Page notification = pages[2] = ExplanationView.Page.Notification;
                    pages[3] = ExplanationView.Page.MarketingNotification;
                    pages[4] = ExplanationView.Page.Success;
                    // With showDob set, indexOf finds Notification at 2, and inserting there gives
                    // Gender, Metric, Dob, Notification, MarketingNotification, Success: six pages
                    // instead of five.
                    if (explanation.showDob) {
                        // The date of birth page goes right before the notification page.
                        int index = ArrayUtils.indexOf(notification, pages);
                        ArrayList list = ArrayUtils.toArrayList(pages);
                        list.add(index, ExplanationView.Page.Dob);
                        pages = (ExplanationView.Page[]) list.toArray(new ExplanationView.Page[0]);
                    }
                    return pages;
                }
            default:
                ((Function1) this.target).invoke(ProgressEvent.OnTooltipsShown.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
