/*
 * Holds the back-side fields of a vehicle license. Every field is a nullable String, and this
 * class, unlike the face record, is not Parcelable.
 */
package com.norronor.app.api.responses

data class VehicleLicenseBack(
    val barcodeNumber: String?,
    val curbWeight: String?,
    val energySign: String?,
    val id: String?,
    val inspectionRecord: String?,
    val licensePlateNumber: String?,
    val overallDimension: String?,
    val passengerCapacity: String?,
    val permittedWeight: String?,
    val recordNumber: String?,
    val remarks: String?,
    val totalWeight: String?,
    val tractionWeight: String?
) {
}
