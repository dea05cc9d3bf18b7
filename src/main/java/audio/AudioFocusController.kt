package audio

import android.media.AudioFocusRequest

/**
 * Focus and audibility checks; implementations decide when a request actually applies.
 */
interface AudioFocusController {
    fun requestFocus(focusRequest: AudioFocusRequest)
    fun abandonFocus()
    fun abandonFocusRequest(focusRequest: AudioFocusRequest)
    fun isAudioRouteConnected(): Boolean
    fun requestTransientFocus()

    /** A video started playing: it takes transient focus. */
    fun onVideoStarted() = requestTransientFocus()

    /** A video stopped playing: the focus is given back. */
    fun onVideoStopped() = abandonFocus()

    /** The video screen is gone: any focus it held is given back. */
    fun release() = abandonFocus()
}
