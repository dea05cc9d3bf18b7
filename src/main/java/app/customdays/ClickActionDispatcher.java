/*
 * Handles a click with one of three actions, chosen by the integer given at construction: a sort
 * popup for a custom-day adapter, a confirm call on a date-of-birth fragment's view model, or the
 * share handler of a workout-completed fragment. The target is stored untyped, so each caller must
 * pair a kind with a matching object.
 */
package app.customdays;

import android.view.View;
import android.widget.PopupMenu;

import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment;

import onboarding.SelectDobFragment;

public final class ClickActionDispatcher implements View.OnClickListener
{

	public final int kind;
	public final Object target;

	public ClickActionDispatcher(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view)
	{
		// kind picks the target type: 0 an adapter, 1 a SelectDobFragment, anything else a
		// WorkoutCompletedFragment; a mismatch throws ClassCastException.
		switch (kind)
		{
			case 0:
			{
				CustomDayAdapter adapter = (CustomDayAdapter) target;
				// The clicked view anchors the popup, so the menu opens beside the control that
				// was pressed.
				PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
				// Menu choices go to SortPopupListener, which turns them into sort-order calls on
				// the adapter's listener.
				popupMenu.setOnMenuItemClickListener(new SortPopupListener(adapter));
				popupMenu.getMenuInflater().inflate(2131689478, popupMenu.getMenu());
				popupMenu.setGravity(8388613);
				popupMenu.show();
				break;
			}
			case 1:
			{
				SelectDobFragment fragment = (SelectDobFragment) target;
				int resId = SelectDobFragment.DEFAULT_INDEX;
				fragment.getViewModel().confirm();
				break;
			}
			default:
			{
				WorkoutCompletedFragment.onShareClicked((WorkoutCompletedFragment) target, view);
				break;
			}
		}
	}
}
