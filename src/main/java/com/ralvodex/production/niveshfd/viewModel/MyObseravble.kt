/*
 * Holds a string and a checked flag as LiveData, which the two setters update synchronously, so
 * the setters must run on the main thread.
 */
package com.ralvodex.production.niveshfd.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyObseravble : ViewModel() {
    val data = MutableLiveData<String>()
    val checkedData = MutableLiveData<Boolean>()

    fun checkedData(isChcecked : Boolean){
        this.checkedData.value = isChcecked
    }

    fun data(item : String){
        this.data.value = item
    }
}
