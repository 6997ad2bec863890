package com.ralvodex.production.niveshfd.viewModel

import androidx.lifecycle.a0_2
import androidx.lifecycle.p0_2

class MyObseravble : p0_2() {
    val data = a0_2<String>()
    val checkedData = a0_2<Boolean>()

    /**
     * The function and property share a name; this.checkedData resolves to the property.
     */
    fun checkedData(isChcecked : Boolean){
        this.checkedData.n(isChcecked)
    }

    fun data(item : String){
        this.data.n(item)
    }
}
