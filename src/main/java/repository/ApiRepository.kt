/*
 * Passes the partner check straight to ApiService and returns its Response unchanged.
 */
package repository

import network.ApiService

class ApiRepository(val apiService: ApiService) {
    suspend fun validatePartner(mobileNo: String) = apiService.validatePartner(mobileNo)
}
