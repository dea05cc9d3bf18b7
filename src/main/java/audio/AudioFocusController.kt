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
}
