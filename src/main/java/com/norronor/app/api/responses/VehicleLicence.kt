/*
 * Carries vehicle-licence data as a data class of nullable strings that can be passed between
 * Android components through a Parcel. writeToParcel writes every property in declaration order,
 * and CREATOR.createFromParcel reads them back by position into the constructor. The constructor,
 * the writes and the reads must therefore stay aligned field for field, and adding, removing or
 * reordering a property means changing all three together.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * All 28 properties are nullable Strings, and writeString and readString carry null. A missing
 * value therefore comes back as null, not as an empty string.
 */
data class VehicleLicence(
    val face: String?,// 正面
    val back: String?,// 反面
    val model: String?,// 品牌型号
    val vehicleColor: String?,// 车辆颜色
    val vinCode: String?,// 车辆识别代号
    val engineNumber: String?,// 发动机号码
    val address: String?,// 住址
    val issueAuthority: String?,// 发证单位
    val issueDate: String?,// 发证日期
    val licencePlateNumber: String?,// 车牌号码
    val owner: String?,// 所有人
    val registrationDate: String?,// 注册日期
    val useNature: String?,// 使用性质
    val vehicleId: String?,// 车辆ID
    val vehicleType: String?,// 车辆类型
    val barcodeNumber: String?,// 条形码编号
    val curbWeight: String?,// 整备质量
    val energySign: String?,// 机动车燃料标识
    val id: String?,
    val inspectionRecord: String?,// 检验记录
    val licensePlateNumber: String?,// 机动车号牌号码
    val overallDimension: String?,// 外廓尺寸
    val passengerCapacity: String?,// 准乘人数
    val permittedWeight: String?,// 核定载质量
    val recordNumber: String?,// 档案编号
    val remarks: String?,// 备注
    val totalWeight: String?,// 总质量
    val tractionWeight: String?,// 准牵引总质量
) : Parcelable {
    /**
     * Writes one unnamed string slot per property in constructor order. Swapping two writes, such
     * as back before face, would load each value into the other field on read without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(face)
        parcel.writeString(back)
        parcel.writeString(model)
        parcel.writeString(vehicleColor)
        parcel.writeString(vinCode)
        parcel.writeString(engineNumber)
        parcel.writeString(address)
        parcel.writeString(issueAuthority)
        parcel.writeString(issueDate)
        parcel.writeString(licencePlateNumber)
        parcel.writeString(owner)
        parcel.writeString(registrationDate)
        parcel.writeString(useNature)
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleType)
        parcel.writeString(barcodeNumber)
        parcel.writeString(curbWeight)
        parcel.writeString(energySign)
        parcel.writeString(id)
        parcel.writeString(inspectionRecord)
        // licensePlateNumber is a separate property from licencePlateNumber above, and each has
        // its own slot.
        parcel.writeString(licensePlateNumber)
        parcel.writeString(overallDimension)
        parcel.writeString(passengerCapacity)
        parcel.writeString(permittedWeight)
        parcel.writeString(recordNumber)
        parcel.writeString(remarks)
        parcel.writeString(totalWeight)
        parcel.writeString(tractionWeight)
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Parcelable framework finds it as the static field
     * it looks up when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<VehicleLicence> {
        override fun createFromParcel(parcel: Parcel): VehicleLicence {
            // The nth readString fills the nth constructor parameter, and the 28 reads here match
            // the 28 writes.
            return VehicleLicence(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives a null-filled array of the requested size, which the framework fills when reading
         * typed arrays.
         */
        override fun newArray(size: Int): Array<VehicleLicence?> {
            return arrayOfNulls(size)
        }
    }

}
