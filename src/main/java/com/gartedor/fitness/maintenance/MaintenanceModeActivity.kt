/*
 * Hosts the maintenance screen: it renders the view model's state and events, starts the database
 * migration while the support chat isn't wanted, and closes when migration completes. Each
 * onResume starts two two-minute countdowns in the view model, one ending maintenance and one
 * revealing the image, and onPause cancels only the first. The binding lives from onCreate to
 * onDestroy and is released there.
 */
package com.gartedor.fitness.maintenance

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.binding.RelativeImageBinding
import app.intercom.IntercomManager
import com.gartedor.fitness.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.maintenance.InjectableActivity

class MaintenanceModeActivity : InjectableActivity() {

    @Inject
    lateinit var intercomManager: IntercomManager
    var binding: RelativeImageBinding? = null
    private val viewModel: MaintenanceViewModel by viewModels()

    /** The loading dialog shown while the maintenance state is Initial; it can't be cancelled. */
    val viewModelProvider = lazy {
        AlertDialog.Builder(this).setCancelable(false).setView(R.layout.dialog_loading).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RelativeImageBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Each state update without the support-chat flag calls startMigration again, and the view
        // model keeps the first start time.
        viewModel.state.observe(this) { state ->
            if (!state.shouldShowSupportChat) viewModel.startMigration()
        }
        viewModel.events.observe(this) { event ->
            when (event) {
                // Initial is sent by completeMigration, so reaching it closes the screen.
                MaintenanceState.Initial -> finish()
                MaintenanceState.Loading -> Unit
                MaintenanceState.Done -> {
                    binding?.image?.isVisible = true
                }
            }
        }
        binding!!.image.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.timeoutJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            timeoutJob = viewModelScope.launch { pollForMigrationUpdates() }
            viewModelScope.launch(ioDispatcher) { supportChatDelay() }
        }
    }
}
