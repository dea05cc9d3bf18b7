package app.cyvovan;

import app.binding.DrataVioCompletedBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gartedor.fitness.ui.drataVio.completed.DrataVioWorkoutCompletedFragment;

public final class CollapsingTitleListener implements AppBarLayout.OnOffsetChangedListener {
    public final DrataVioCompletedBinding binding;
    public final DrataVioWorkoutCompletedFragment fragment;

    public CollapsingTitleListener(DrataVioCompletedBinding binding, DrataVioWorkoutCompletedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapse fraction runs from 0 when expanded to 1 when fully collapsed. The offset is
        // negative while collapsing, hence abs. For example, -120 of a 200 range gives 0.6.
        double fraction = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
        DrataVioCompletedBinding drataVioBinding = this.binding;
        // The title stays blank until 60% collapsed. A zero scroll range gives NaN or Infinity,
        // which fails this test and shows the subtitle.
        if (fraction < 0.6d) {
            drataVioBinding.toolbarView.setTitle("");
        } else {
            drataVioBinding.toolbarView.setTitle(this.fragment.getViewModel().getSubtitle());
        }
    }
}
