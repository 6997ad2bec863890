package com.ralvodex.production.model

/** This device, as reported with notifications and analytics events. */
data class DeviceInfo(val deviceId: String)
