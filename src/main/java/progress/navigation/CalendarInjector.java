/*
 * Component contract that HiltCalendarFragment calls to inject its calendar fragment subclass
 * once.
 */
package progress.navigation;

import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment;

public interface CalendarInjector {
    void injectGS66CalendarFragment(GS66CalendarFragment GS66CalendarFragment);
}
