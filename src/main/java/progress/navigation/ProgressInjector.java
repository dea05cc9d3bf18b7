/*
 * Component contract that HiltProgressFragment calls to inject its progress fragment subclass
 * once.
 */
package progress.navigation;

import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment;

public interface ProgressInjector {
    void injectGS66ProgressFragment(GS66ProgressFragment GS66ProgressFragment);
}
