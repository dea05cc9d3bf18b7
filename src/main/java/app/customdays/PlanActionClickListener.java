/*
 * Click handler with two behaviors, chosen by kind. Kind 0 opens the plan editor from the custom
 * home screen. Any other value forwards the click to the rest timer dialog's toggle handler. The
 * fragment is cast per kind, so a mismatched pair throws ClassCastException.
 */
package app.customdays;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity;
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment;
import com.gartedor.fitness.ui.custom.home.FabMenu;
import com.gartedor.fitness.ui.perform.RestTimerDialogFragment;

public final class PlanActionClickListener implements View.OnClickListener
{

	public final int kind;
	public final Fragment fragment;

	public PlanActionClickListener(Fragment fragment, int kind)
	{
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
			{
				CustomHomeFragment homeFragment = (CustomHomeFragment) fragment;
				FabMenu fabMenu = homeFragment.fabMenu;
				// An expanded floating menu is collapsed first, so it is not left open behind the
				// editor.
				if (fabMenu != null && fabMenu.expanded)
				{
					fabMenu.animate(false);
				}

				Context context = homeFragment.getContext();
				// A detached fragment has no context, so nothing is started and the click ends
				// here.
				if (context != null)
				{
					int editModeValue = EditCustomPlanActivity.defaultValue;
					homeFragment.startActivity(EditCustomPlanActivity.IntentFactory.createIntent(context, null));
					return;
				}
				break;
			}
			default:
			{
				RestTimerDialogFragment.onToggleRestTimerClick(
						(RestTimerDialogFragment) fragment, view
				);
				break;
			}
		}
	}
}
