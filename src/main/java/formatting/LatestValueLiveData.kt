package formatting

import androidx.lifecycle.MutableLiveData

/**
 * A [LiveData] implementation that tracks the latest value set, even when the data is null.
 */
open class LatestValueLiveData<T>(initialValue: T?) : MutableLiveData<T>(initialValue) {

    /**
     * Set synchronously by postValue too, before the main thread applies the posted value.
     */
    private var latestValue = initialValue

    /**
     * Returns the current value if it is not null, otherwise the latest value passed to
     * [setValue]/[postValue].
     */
    fun getLatestValueOrDefault(): T? {
        // A null value falls back to latestValue, which already holds any pending posted value.
        return value ?: latestValue
    }

    override fun postValue(value: T?) {
        latestValue = value
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        latestValue = value
        super.setValue(value)
    }
}
