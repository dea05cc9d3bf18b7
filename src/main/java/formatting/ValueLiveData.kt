/*
 * Subclass of LatestValueLiveData whose overrides all delegate straight to the superclass, adding
 * no behaviour.
 */
package formatting

class ValueLiveData<T>(value: T) : LatestValueLiveData<T>(value) {

    override fun getValue(): T? = super.getValue()

    override fun postValue(value: T?) {
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        super.setValue(value)
    }
}
