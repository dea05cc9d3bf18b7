package plugin

/** A plugin told when an image starts loading, has loaded, or has failed. */
interface ImageStatePlugin {
    interface LoadingPlugin : ImageStatePlugin {
        fun onLoading()
    }

    interface SuccessPlugin : ImageStatePlugin {
        fun onSuccess()
    }

    interface FailurePlugin : ImageStatePlugin {
        fun onFailure()
    }
}
