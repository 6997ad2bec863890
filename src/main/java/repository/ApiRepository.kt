package repository

import network.ApiService

class ApiRepository(val apiService: ApiService)
