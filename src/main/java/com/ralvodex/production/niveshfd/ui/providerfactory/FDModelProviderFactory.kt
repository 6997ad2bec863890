/*
 * Hands MainRepository to BajajFDViewModel's constructor, which the default ViewModelProvider
 * factory cannot do.
 */
package com.ralvodex.production.niveshfd.ui.providerfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvodex.production.niveshfd.repositories.MainRepository
import com.ralvodex.production.niveshfd.viewModel.BajajFDViewModel

/** Builds the FD view model over the given repository. */
class FDModelProviderFactory(private val mainRepository: MainRepository) : ViewModelProvider.Factory {
    /**
     * Whatever modelClass asks for, a BajajFDViewModel is built; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BajajFDViewModel(mainRepository) as T
}
