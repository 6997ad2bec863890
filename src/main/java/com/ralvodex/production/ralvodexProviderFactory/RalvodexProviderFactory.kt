/*
 * ViewModelProvider calls create with the class it was asked for; only RalvodexViewModel is built
 * here, and any other class throws IllegalArgumentException naming it.
 */
package com.ralvodex.production.ralvodexProviderFactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvodex.production.ralvodexRepositories.RalvodexMainRepository
import com.ralvodex.production.viewModels.RalvodexViewModel

/** Builds RalvodexViewModel over the given repository. */
class RalvodexProviderFactory(private val repository: RalvodexMainRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of RalvodexViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(RalvodexViewModel::class.java)) {
            return RalvodexViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
