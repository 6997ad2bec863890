package viewmodel

import androidx.lifecycle.ViewModel
import repository.ApiRepository

class SignUpViewModel(val repository: ApiRepository) : ViewModel()
