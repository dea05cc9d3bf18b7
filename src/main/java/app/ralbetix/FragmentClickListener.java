package app.ralbetix;

import android.view.View;

import com.gartedor.fitness.ui.drataVio.intro.DrataVioIntroFragment;
import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;


    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DrataVioIntroFragment fragment = (DrataVioIntroFragment) this.target;
                int fragmentDefault = DrataVioIntroFragment.DEFAULT_VALUE;
                fragment.setLoading(false);
                break;
            default:
                LandscapeActivity activity = (LandscapeActivity) this.target;
                int activityDefault = LandscapeActivity.DEFAULT_VALUE;
                activity.showConfirmDialog();
        }

    }
}
