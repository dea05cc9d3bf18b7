/*
 * Exposes injection of a ForceUpdateActivity from the generated component.
 */
package app.config;

import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity;

public interface ForceUpdateEntryPoint { void inject(ForceUpdateActivity activity); }
