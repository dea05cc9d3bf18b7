/*
 * Function callback that ignores the list it receives and refreshes the view model's empty state
 * and counts. It returns Unit, as a Kotlin function type requires.
 */
package app.customdays;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListUpdateFunction implements Function1
{
	public final CustomHomeViewModel presenter;

	public ListUpdateFunction(CustomHomeViewModel presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public final Object invoke(Object list)
	{
		List custom_plans = (List) list;
		presenter.updateEmptyState();
		presenter.updateCounts();
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
