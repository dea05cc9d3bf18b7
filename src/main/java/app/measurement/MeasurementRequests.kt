package app.measurement

import android.net.Uri

/** A source registration coming from the web. */
class WebSourceRequest(val registrationUris: List<Uri>, val topOriginUri: Uri)

/** A trigger registration coming from the web. */
class WebTriggerRequest(val registrationUris: List<Uri>, val destination: Uri)

/** A source registration for an app. */
class AppSourceRequest(val registrationUris: List<Uri>)

/** Web source registration is not available on this platform level. */
object WebSourceStub {
    fun registerWebSource(): Nothing = throw UnsupportedOperationException("registerWebSource is not supported")
}

/** Web trigger registration is not available on this platform level. */
object WebTriggerStub {
    fun registerWebTrigger(): Nothing = throw UnsupportedOperationException("registerWebTrigger is not supported")
}

/** App source registration is not available on this platform level. */
object AppSourceStub {
    fun registerAppSource(): Nothing = throw UnsupportedOperationException("registerAppSource is not supported")
}
