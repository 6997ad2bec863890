/*
 * Holds app-wide compile-time constants in a companion object, read as Constants.NAME: an error
 * code, two API base URLs, order-status page URLs, label strings and key strings.
 */
package com.ralvodex.production.niveshfd.util

class Constants {
    companion object {
        const val ERROR_CODE_BAJAJ = 401
        const val Clickpayment = "Click payment"
        const val Preview = "Preview"
        const val bajaj = "Bajaj"
        const val postPayment = "Post-payment"
        /**
         * Both base URLs end in a slash, so relative endpoint paths append beneath the api path.
         */
        const val OLD_BASE_URL = "https://api.invest.example/api/"
        const val NEW_BASE_URL = "https://fd.invest.example/api/bajaj/FD/"

        // Order status pages, one per environment
        const val paymentUrl1 = "https://app.invest.example/fixed-deposit/bajaj/OrderStatus"

        const val paymentUrl2 = "https://staging.invest.example/fixed-deposit/bajaj/OrderStatus"

        const val paymentUrl3 = "https://qa.invest.example/fixed-deposit/bajaj/OrderStatus"
        const val paymentUrl4 = "https://dev.invest.example/fixed-deposit/bajaj/OrderStatus"

        /**
         * Screen labels are plain strings, so a mistyped comparison fails silently.
         */
        const val screenInvestment = "Investment Details"
        const val screenProfile = "Profile"
        const val screenDocuments = "Documents"
        const val token = "YOUR_TOKEN"

        const val accessKey = "YOUR_ACCESS_KEY"
        const val passphrase = "YOUR_PASSPHRASE"
    }
}
