/*
 * Hosts a Compose UI in a full-screen fragment, colouring the system bars and window background by
 * dark mode and restoring light bars when destroyed. onCreateView builds a ComposeView that
 * collects the dark-mode flow from legacyAppThemeHelper, recolours the bars and decor view, then
 * passes isDark to the subclass's renderContent. onDestroy resets the window unless
 * restoreSystemUi is false. A companion extension saves a bitmap as a cached PNG and shares it
 * through a FileProvider.
 */
package explore.ui

import com.gartedor.fitness.R
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import app.fullscreen.FullscreenFragment
import app.ui.style.ThemedContainer
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import core.utils.SystemBarsHelper
import graphics.ColorValue
import apptheme.LegacyAppThemeHelper as LegacyThemeHelper
import java.io.File
import java.io.FileOutputStream

abstract class BaseComposeFragment : FullscreenFragment() {
    /**
     * Must be assigned before the content first composes, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var legacyAppThemeHelper: LegacyThemeHelper
    /**
     * Set to false to leave window colours and bar flags untouched when the fragment is destroyed.
     */
    var restoreSystemUi = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                ThemedContainer.render {
                    ProvideWindowInsets {
                        // Seeded with isDarkMode() so the first frame uses the current setting;
                        // each later emission recomposes this block.
                        val isDark by legacyAppThemeHelper.observeDarkMode().collectAsState(initial = legacyAppThemeHelper.isDarkMode())
                        val systemUiController = rememberSystemUiController()
                        systemUiController.setSystemBarsColor(
                            color = if (isDark) ColorValue.darkSystemBars else ColorValue.lightSystemBars,
                            darkIcons = !isDark
                        )
                        // Runs on every recomposition here, so the decor view behind the Compose
                        // content follows each theme change.
                        requireActivity().window.decorView.setBackgroundColor(
                            if (isDark) {
                                requireContext().getColor(R.color.smoke_two)
                            } else {
                                requireContext().getColor(R.color.white)
                            }
                        )
                        // Called inside the theme container and insets provider, so subclasses get
                        // both without setting them up.
                        renderContent(isDark)
                    }
                }
            }
        }
    }

    @Composable
    abstract fun renderContent(isDark: Boolean)

    /**
     * Final, so subclasses cannot bypass the window reset below.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (restoreSystemUi) {
            requireActivity().window.decorView.setBackgroundColor(requireContext().getColor(R.color.smoke_three))
            activity?.window?.decorView?.systemUiVisibility = 0
            requireActivity().window.statusBarColor = requireContext().getColor(R.color.white)
            // On API 30 and above the bar appearance goes through WindowInsetsController; older
            // versions set the light-status-bar flag, replacing the zero written above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.decorView.windowInsetsController?.let { SystemBarsHelper.setLightSystemBars(it) }
            } else {
                requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    companion object {
        /**
         * Declared as an extension so it runs against a BaseComposeFragment receiver, which
         * supplies requireContext and startActivity.
         */
        fun BaseComposeFragment.shareBitmap(bitmap: Bitmap, fileName: String) {
            val cachePath = File(requireContext().cacheDir, File.separator)
            val image = File(cachePath, fileName)
            // FileOutputStream overwrites an existing file of the same name, and use closes the
            // stream even if compress throws; PNG is lossless, so the quality of 100 is ignored.
            FileOutputStream(image).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }

            // The authority must match a provider declared in the manifest whose paths cover the
            // cache folder, otherwise this call throws IllegalArgumentException.
            val imageUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.FileProvider",
                image
            )

            imageUri?.let { uri ->
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Gives the chosen app temporary read access to the content URI, which it needs to
                // open the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/png"
                startActivity(Intent.createChooser(intent, null))
            }
        }
    }
}
