/*
 * Shows a snapping list of square brand images for the navigation argument's sharing type and
 * builds share intents for whichever image is snapped into view. onViewCreated lists the asset
 * folder for the type, wraps each file name as a SocialImageAsset and hands them, with an
 * ImageLoader, to SocialImageAdapter. shareIntent then reads the snapped position from the shared
 * PagerSnapHelper, copies that image to filesDir/external_files/share.png and wraps it in a
 * FileProvider Uri with read permission. The binding only exists between onCreateView and
 * onDestroyView, so shareIntent must run while the view is alive.
 */
package com.gartedor.fitness.ui.socialSharing

import android.content.ContentResolver
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs as fragmentNavArgs
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.RecyclerPanelBinding
import app.followalong.tasks.BackNavigationListener
import app.ui.buildAssetUrl
import app.navigation2.MultiClickListener
import app.ui.collapse.SpacingItemDecoration
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import app.data.workout.CollectionSocialDispatcher
import socialsharing.SocialSharingBaseFragment
import socialsharing.SocialSharingFragmentArgs
import update.AppUpdater

class SocialSharingFragment : SocialSharingBaseFragment() {

    override val hasCollapsingAppBar: Boolean
        get() = false

    private val navArgs by fragmentNavArgs<SocialSharingFragmentArgs>()

    val viewModel by viewModels<SocialSharingViewModel>()

    private var _binding: RecyclerPanelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the backing field is cleared in
     * onDestroyView so the fragment does not hold the view past its lifecycle.
     */
    private val binding get() = _binding!!
    private val imageAdapter = SocialImageAdapter<SocialImageAsset>()
    private val tracking by lazy { socialSharingTracker() }
    private val snapHelper = PagerSnapHelper()

    /** The screen's arguments: the shared content and its image type. */
    val args: SocialSharingFragmentArgs get() = navArgs

    /** Opens an app's store page when sharing to it finds no app. */
    val storeLauncher by lazy { AppUpdater() }

    /** Tracks this screen's shares. */
    private fun socialSharingTracker(): SocialSharingViewModel = viewModel

    /** The share intent for the snapped image; see [shareIntent]. */
    fun createShareIntent(action: String, alternate: Boolean): Intent? = shareIntent(action, alternate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_chevron_left)
            setTitle(R.string.socialSharing_title)
            setNavigationOnClickListener(BackNavigationListener(1, this@SocialSharingFragment))
        }
        binding.actionButton.setOnClickListener(MultiClickListener(this, 3))

        // The secondary list's height is the screen width minus twice a dimension resource; for
        // example, a 1080 px wide screen and a 48 px dimension give 984 px.
        val recyclerHeight =
            Resources.getSystem().displayMetrics.widthPixels - resources.getDimensionPixelSize(0x7f070419) * 2

        binding.secondaryList.apply {
            adapter = imageAdapter
            layoutParams.height = recyclerHeight
            val maxSpacing = this@SocialSharingFragment.resources
                .getDimensionPixelOffset(R.dimen.social_sharing_max_spacing)
            addItemDecoration(SpacingItemDecoration(0, maxSpacing))
        }
        // shareIntent asks this same helper which child is snapped, so it must be attached to the
        // list that shows the images.
        snapHelper.attachToRecyclerView(binding.secondaryList)

        binding.primaryList.adapter = CommunityWorkoutDetails().apply {
            onItemClick = CollectionSocialDispatcher(3, this@SocialSharingFragment)
        }

        val type = navArgs.type
        // Asset names under brand/socialsharing/<type path>/square; a null listing becomes an
        // empty list, which leaves the list empty and makes shareIntent return null.
        val assetFiles = view.context.assets
            .list("brand/socialsharing/${type.path}/square")
            .orEmpty()
            .map { assetName ->
                SocialImageAsset(assetName, type)
            }
        val imageLoader = ImageLoader(view.context)

        imageAdapter.updateItems(assetFiles, imageLoader)
    }

    /**
     * Copies the currently snapped image to a shareable file and builds an intent with the
     * given action for it, or returns null when nothing could be shared.
     */
    fun shareIntent(action: String, alternate: Boolean): Intent? {
        // A detached fragment yields null.
        val androidContext = context ?: return null
        // Position of the view the snap helper considers snapped; null when no child is snapped or
        // the list has no layout manager.
        val snappedIndex = binding.secondaryList.let { recyclerView ->
            snapHelper.findSnapView(recyclerView.layoutManager)
                ?.let { view -> recyclerView.layoutManager?.run { getPosition(view) } }
        }
        // A null index ends the method with null instead of an intent.
        val snappedAsset = snappedIndex?.let(imageAdapter.data::get)
            ?: return null
        // Unlike the adapter's preview URL, which always passes true, the third argument here is
        // the inverse of alternate.
        val assetFileUri = buildAssetUrl(snappedAsset.assetName, snappedAsset.type, !alternate)
        val uri = Uri.parse(assetFileUri)

        // Only file-scheme URIs are handled; any other scheme throws rather than returning null.
        if (uri.scheme != ContentResolver.SCHEME_FILE) {
            throw IllegalArgumentException("Uri lacks 'file' scheme: $uri")
        }

        val assetFile = File(requireNotNull(uri.path) { "Uri path is null: $uri" })
        val parentDir = File(androidContext.filesDir, "external_files").apply { mkdir() }
        // Any earlier share.png is removed so each share writes a fresh file, and File.copyTo
        // below, which does not overwrite by default, does not fail on an existing target.
        val shareFile = File(parentDir.path, "share.png").apply { delete() }

        // We only write when there is an asset to write, and only hand out a Uri when that
        // write is a success. Other than that, just pass the
        // FileProvider Uri to the share intent.
        val shareableUri =
            if (assetFile.path.contains("/android_asset/")) {
                // Packaged assets cannot be read as plain files, so the prefix is stripped to get
                // an AssetManager path, e.g. /android_asset/brand/a.png becomes brand/a.png.
                val assetPath = assetFile.path.replace("/android_asset/","")

                var success = false
                // Streams are collected as they open so both can be closed afterwards even when
                // the copy throws part way.
                val streams = mutableListOf<Closeable>()
                try {
                    shareFile.createNewFile()

                    androidContext.assets.open(assetPath)
                        .also { streams.add(it) }
                        .copyTo(FileOutputStream(shareFile).also { streams.add(it) }, DEFAULT_BUFFER_SIZE)
                    success = true
                } catch (ignored: Exception) {
                }

                // Close failures are swallowed so one failing stream does not stop the other from
                // being closed.
                streams.forEach {
                    try { it.close() } catch (ignored: Exception) { }
                }

                // success is set only after the whole copy completes.
                if (success) {
                    FileProvider.getUriForFile(
                        androidContext, "com.gartedor.fitness.FileProvider", shareFile
                    )
                } else {
                    null
                }

            } else {
                // Files on disk are copied directly; any failure ends the method with null.
                try {
                    assetFile.copyTo(shareFile)
                } catch (ex: Exception) {
                    return null
                }
                FileProvider.getUriForFile(
                    androidContext, "com.gartedor.fitness.FileProvider", shareFile
                )
            }

        if (shareableUri == null) {
            return null
        }

        // The same Uri is set as data and as EXTRA_STREAM, typed image/png, and the read-grant
        // flag lets the receiving app open the FileProvider file.
        return Intent(action)
            .setDataAndType(shareableUri, "image/png")
            .putExtra(Intent.EXTRA_STREAM, shareableUri)
            .apply { flags = Intent.FLAG_GRANT_READ_URI_PERMISSION }
    }

    /**
     * Pairs an asset file name with its sharing type; the adapter loads imageUrl for previews,
     * while shareIntent rebuilds the URL from the same fields.
     */
    data class SocialImageAsset(
        val assetName: String,
        val type: SocialSharingType
    ) : SocialImageAdapter.ShareableImage {
        override val imageUrl: String
            get() = buildAssetUrl(assetName, type, true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val instanceId = 0
    }
}
