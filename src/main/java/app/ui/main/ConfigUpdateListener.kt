/*
 * When a config update's a collection contains enable_custom_create_tab, hands a new
 * TabSelectionListener for this activity to configService.a().b.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainActivity
import Db.a_2
import Db.c_2
import Db.g_2
import Db.i_2

class ConfigUpdateListener(
    private val configService: g_2,
    private val activity: MainActivity
) : c_2 {

    override fun b(configUpdate: a_2) {
        if (configUpdate.a.contains("enable_custom_create_tab")) {
            // Each matching update creates a separate listener instance.
            configService.a().b(TabSelectionListener(activity = activity, configService = configService))
        }
    }

    override fun a(error: i_2) {
        // Update errors are ignored.
    }
}
