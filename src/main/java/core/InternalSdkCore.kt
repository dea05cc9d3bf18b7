package core

import api.SdkCore
import app.client.InternalLogger

/** SdkCore with the parts used inside the SDK. */
interface InternalSdkCore : SdkCore {
    val internalLogger: InternalLogger
}
