/*
 * Injection entry point that the home fragment base calls once on attach.
 */
package app.customdays;

import com.gartedor.fitness.ui.custom.home.CustomHomeFragment;

public interface CustomHomeInjector
{

	void inject(CustomHomeFragment fragment);
}
