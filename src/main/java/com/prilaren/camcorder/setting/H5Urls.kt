package com.prilaren.camcorder.setting

/**
 * Addresses of the app's web pages (privacy policy, terms of use), built from the app name.
 */
object H5Urls {
    fun getPrivacyURL(appName: String): String = "https://www.apps.example/privacy_$appName.html"

    fun getUseTermsURL(appName: String): String = "https://www.apps.example/agreement_$appName.html"
}
