/*
 * Function0 that creates an object chosen by id. Id 0 builds an object from a
 * DragCollapseTouchHelper's callback. Id 1 builds a RailAdapter wired to a ContentSectionView's
 * two listeners. Any other id asks RestTimerDialogFragment for its parent view model provider.
 */
package app.ui.collapse;

import com.gartedor.fitness.ui.perform.RestTimerDialogFragment;

import app.featured.RailAdapter;
import app.ui.section.ContentSectionView;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int id;
    public final Object target;

    public ProviderFactory(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    DragCollapseTouchHelper helper = (DragCollapseTouchHelper) this.target;
                    return new androidx.recyclerview.widget.o_2(helper.callback);
                }
            case 1:
                {
                    ContentSectionView section = (ContentSectionView) this.target;
                    // Both listeners are read from the section when invoke runs, so the adapter
                    // gets whatever is set at that moment.
                    return new RailAdapter(section.getListener(), section.getBookmarkListener());
                }
            default:
                return RestTimerDialogFragment.parentViewModelProvider((RestTimerDialogFragment) this.target);
        }
    }
}
