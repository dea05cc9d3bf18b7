/*
 * Wraps the system AudioManager to take and give back audio focus and to judge whether sound can
 * be heard. Focus for a given request is only asked for while the ringer is in normal mode,
 * transient focus is asked for with no ringer check, and giving focus back never checks the
 * ringer. The audibility check needs app notifications enabled, then accepts a normal ringer, then
 * falls back to the active output route, read in a way that depends on the API level. Every method
 * does nothing or returns false when no AudioManager is obtained.
 */
package audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Covers the deprecated AudioManager calls used below, such as the stream-based focus request and
 * isBluetoothA2dpOn.
 */
@Suppress("DEPRECATION")
class AudioFocusManager(private val context: Context) : AudioFocusController {

    /**
     * The safe cast leaves this null instead of throwing when the service is missing or of another
     * type.
     */
    private val audioManager: AudioManager? =
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    override fun requestFocus(focusRequest: AudioFocusRequest) {
        // In silent or vibrate mode the request is skipped, so focus is not taken.
        val isRingerNormal = audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL
        if (isRingerNormal) {
            audioManager?.requestAudioFocus(focusRequest)
        }
    }

    override fun abandonFocus() {
        audioManager?.abandonAudioFocus(null)
    }

    override fun abandonFocusRequest(focusRequest: AudioFocusRequest) {
        // No ringer check: focus taken in normal mode is given back whatever the ringer is now.
        audioManager?.abandonAudioFocusRequest(focusRequest)
    }

    // Audio is considered audible when the ringer is normal or a listed output device is in use.
    override fun isAudioRouteConnected(): Boolean {
        // With notifications disabled, the result is false even when the ringer is normal.
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (!notificationsEnabled) {
            return false
        }

        if (audioManager == null) return false
        val isRingerNormal = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
        if (isRingerNormal) return true
        // From API 31 only the communication device counts; if there is none its type is null and
        // the lookup returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val communicationDevice = audioManager.communicationDevice
            val deviceType = communicationDevice?.type
            voiceDeviceTypes.contains(deviceType)
        } else {
            audioManager.isBluetoothA2dpOn || audioManager.isWiredHeadsetOn
        }
    }

    /**
     * Unlike requestFocus, this runs whatever the ringer mode is.
     */
    override fun requestTransientFocus() {
        audioManager?.requestAudioFocus(
            null,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    private val voiceDeviceTypes = arrayOf(
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_USB_HEADSET,
        AudioDeviceInfo.TYPE_USB_DEVICE
    )
}
