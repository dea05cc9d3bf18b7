/*
 * Creates a shareable link for an item through the sharing service and hands it to the system
 * share sheet. doShareItem starts two independent coroutines. One shows a non-cancelable loading
 * dialog on the main thread. The other calls the repository on the IO dispatcher and posts each UI
 * step back to the main thread. Most of those steps check the callback's host activity again, so
 * they are skipped when it returns null. The companion maps a workout session to a social sharing
 * category, using collection membership and then the session type.
 */
package app.share

import com.gartedor.fitness.R

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat.EXTRA_CALLING_ACTIVITY
import androidx.core.app.ShareCompat.EXTRA_CALLING_PACKAGE
import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import app.logging3.Logger2
import app.weight.AppSettingsHolder
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.SharingServiceRepo
import com.gartedor.fitness.common.api.TaskResult
import com.gartedor.fitness.common.model.ShareItemType
import com.gartedor.fitness.common.model.SharedItem
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import workout.session.WorkoutRepository

class ShareController(
        val analytics: EventTracker,
        val shareRepo: SharingServiceRepo,
    ) {
        /**
         * This is written by the dialog coroutine and read by the request coroutine. A second
         * doShareItem call replaces the reference held here.
         */
        var progressDialog: AlertDialog? = null

        fun doShareItem(sharedItem: SharedItem, callBack: ShareCallback) {
            GlobalScope.launch(Dispatchers.Main) {
                callBack.getHostActivity()?.let {
                    val builder = AlertDialog.Builder(it)
                    builder.setCancelable(false)
                    builder.setView(R.layout.layout_loading_dialog)
                    progressDialog = builder.create()
                    progressDialog?.show()
                }
            }

            // The network call runs off the main thread. Its TaskResult is split into the Success,
            // NetworkError and Error cases handled below.
            GlobalScope.launch(Dispatchers.IO) {
                val result = shareRepo.createShareableLink(sharedItem)
                when(result) {
                    is TaskResult.Success -> {
                        GlobalScope.launch(Dispatchers.Main) {
                        callBack.getHostActivity()?.let {
                            val intent = Intent().setAction(Intent.ACTION_SEND)
                            // The caller package is written under the androidx key and under the
                            // older support-library key string, so receivers that read either key
                            // find it.
                            intent.putExtra(EXTRA_CALLING_PACKAGE, it.packageName)
                            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", it.packageName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            // Unwrap the context until the hosting activity is found
                            var context: Context? = it
                            // If the wrapper chain reaches no Activity, the calling-activity
                            // extras are simply left out.
                            var activity: Activity? = null
                            while (context is ContextWrapper) {
                                if (context is Activity) {
                                    activity = context
                                    break
                                }
                                context = context.baseContext
                            }
                            if (activity != null) {
                                val componentName = activity.componentName
                                intent.putExtra(EXTRA_CALLING_ACTIVITY, componentName)
                                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                            }
                            intent.type = "text/plain"
                            val sharedPayload = result.value
                            // Plans get their own prefix text. Both templates take the payload
                            // name and the share URL as format arguments, in that order.
                            val shareText: String = if (sharedItem.type == ShareItemType.Plan) {
                                it.getString(R.string.share_text_prefix_plan, sharedPayload.name, sharedPayload.shareUrl)
                            } else {
                                it.getString(R.string.share_text_prefix, sharedPayload.name, sharedPayload.shareUrl)
                            }
                            intent.putExtra(Intent.EXTRA_TEXT, shareText as CharSequence)
                            intent.setAction(Intent.ACTION_SEND)
                            // Any stream, clip data and read-URI grant flag are removed, so the
                            // chooser only carries plain text.
                            intent.removeExtra(Intent.EXTRA_STREAM)
                            intent.clipData = null
                            intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                            it.startActivity(Intent.createChooser(intent, it.getString(R.string.share_via)))
                            // The analytics call differs by item type, and each one passes the
                            // token returned by the service.
                            if (sharedItem.type == ShareItemType.Plan) {
                                analytics.trackCardTap(result.value.token)
                            } else {
                                analytics.trackCategoryView(result.value.token)
                            }
                        }
                    }
                }
                    is TaskResult.NetworkError -> {
                        GlobalScope.launch(Dispatchers.Main) {
                        callBack.getHostActivity()?.let {
                            callBack.showMessage(it.getString(R.string.shared_content_creation_error))
                        }
                    }
                }
                    is TaskResult.Error -> {
                        // Error results are logged remotely before the user is told. A null
                        // message is logged as the text "null" because of toString.
                        val gsRemoteLogger = AppSettingsHolder.lazyInstance.value.displayStore
                        val message = "[Sharing API] create shareable payload request error"
                        gsRemoteLogger.logErrorMessage(message, result.message.toString())
                        // A server message is shown directly, without asking for the host
                        // activity. The generic error text needs the activity to read the string
                        // resource.
                        if (result.message != null) {
                            GlobalScope.launch(Dispatchers.Main) {
                                callBack.showMessage(result.message)
                            }
                        } else {
                            GlobalScope.launch(Dispatchers.Main) {
                            callBack.getHostActivity()?.let {
                                callBack.showMessage(it.getString(R.string.shared_content_creation_error))
                            }
                        }
                    }
                }
                }
                // This runs after every outcome of the request, including those where no host
                // activity was found.
                GlobalScope.launch(Dispatchers.Main) {
                    progressDialog?.dismiss()
                }
            }
        }

        companion object SharingTypeResolver {
            /**
             * Checks run in order. A session in the first collection becomes HomeWorkouts even if
             * it is also a Community session. Each collection check is a suspend repository
             * lookup.
             */
            suspend fun resolveSharingType(
                workoutSessionType: WorkoutSessionType,
                sessionId: String,
                workoutRepository: WorkoutRepository
            ): SocialSharingType = when {
                workoutRepository.isWorkoutInCollection(sessionId, "5K54ERrdsfyhUEITrDScGH") -> SocialSharingType.HomeWorkouts
                workoutRepository.isWorkoutInCollection(sessionId, "5eaf8276735a445da5b58d8dfb594e79") -> SocialSharingType.GS66
                workoutSessionType == WorkoutSessionType.Community -> SocialSharingType.Community
                else -> SocialSharingType.Generic
            }
        }

        /**
         * Implemented by the caller. When getHostActivity returns null, the dialog, the share
         * sheet and most error messages are skipped.
         */
        interface ShareCallback {
            fun showMessage(message: String)
            fun getHostActivity(): FragmentActivity?
        }
    }
