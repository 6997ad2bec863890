/*
 * Declares read-write session values such as tokens, IDs, login details, language, flavor and
 * device ID, plus clearPrefs to reset them.
 */
package com.ralvodex.production.niveshfd.interfaces

interface IPreferenceHelper {

    var newApiToken: String
    var clientCode: String
    var UID: String
    var socId: String
    var subBrokerID: String
    var appId: String
    var loginPasswordHash: String
    var loginType: String
    var loginRole: Int
    var token: String
    var clientUmsID: String
    var language: String
    var flavor: String
    var mobileNumber: String
    var emailMob: String
    var deviceId: String
    fun clearPrefs()
}
