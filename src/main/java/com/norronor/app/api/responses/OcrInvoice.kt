package com.norronor.app.api.responses

/**
 * OCR result of a vehicle purchase invoice; every field may be missing from the scan.
 */
data class OcrInvoice(
    val preTaxAmount: String?,
    val purchaserName: String?,
    val invoiceDate: String?,
    val vinCode: String?,
    val brandMode: String?,
    val certificateNumber: String?,
    val commodityInspectionNumber: String?,
    val id: String?,
    val importCertificateNumber: String?,
    val invoiceAmountCn: String?,
    val invoiceCode: String?,
    val invoiceNumber: String?,
    val issuer: String?,
    val machineCode: String?,
    val origin: String?,
    val passengerLimitNumber: String?,
    val purchaseCode: String?,
    val purchaserTaxNumber: String?,
    val sellerAddress: String?,
    val sellerBankAccount: String?,
    val sellerContact: String?,
    val sellerDepositaryBank: String?,
    val sellerName: String?,
    val sellerTaxNumber: String?,
    val tax: String?,
    val taxAuthoritiesCode: String?,
    val taxAuthoritiesInfo: String?,
    val taxAuthoritiesName: String?,
    val taxCode: String?,
    val taxPaymentNumber: String?,
    val taxRate: String?,
    val tonnage: String?,
    val vehicleType: String?
)
