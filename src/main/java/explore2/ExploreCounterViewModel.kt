package explore2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ExploreCounterViewModel: ViewModel (){

    private val mutableCount = MutableLiveData<Int>()
    /**
     * Holds no value until first set, so observers receive nothing before that.
     */
    val count: MutableLiveData<Int> = mutableCount

}
