/*
 * Keeps the chosen explore tab index in one MutableLiveData; setExploreTabForResult writes it, and
 * count and getExploreTabForResult expose that same object.
 */
package explore2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ExploreCounterViewModel: ViewModel (){

    @JvmField
    val mutableCount = MutableLiveData<Int>()
    val count: MutableLiveData<Int> = mutableCount

    fun setExploreTabForResult(tabIndex: Int) {
        mutableCount.value = tabIndex
    }

    fun getExploreTabForResult(): LiveData<Int> = mutableCount

}
