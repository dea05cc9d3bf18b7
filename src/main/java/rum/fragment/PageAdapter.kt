package rum.fragment

import api.SdkCore

/** Tracks the pages hosted by a component while it is attached. */
interface PageAdapter<T> {
    fun attach(page: T, sdkCore: SdkCore)

    fun detach(page: T)
}
