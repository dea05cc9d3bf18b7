/*
 * Click handler with two behaviors, chosen by kind. Kind 0 collapses a floating menu if it is
 * expanded. Any other value opens the settings fragment's date picker. The target is cast to the
 * type that kind implies.
 */
package app.customdays;

import android.content.Context;
import android.view.View;

import app.ui.collapse.DatePickerHelper;

import com.gartedor.fitness.ui.custom.home.FabMenu;
import com.gartedor.fitness.ui.settings.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener
{

	public final int kind;
	public final Object target;

	public SettingsClickListener(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
			{
				FabMenu fabMenu = (FabMenu) target;
				if (fabMenu.getExpanded())
				{
					fabMenu.animate(false);
				}
				break;
			}
			default:
			{
				SettingsFragment fragment = (SettingsFragment) target;
				Context context = fragment.getContext();
				if (context != null)
				{
					// The picker starts from the view model's current dates and reports changes to
					// the fragment's date listener. It is skipped when the fragment has no
					// context.
					DatePickerHelper.INSTANCE.showDatePicker(context, fragment.getViewModel().getDates().getValue(), fragment.dateChangeListener);
				}
				break;
			}
		}
	}
}
