/*
 * Bundles province, city and region lists, each nested one level deeper.
 */
package com.norronor.app.model.bean

data class AreaPickBean(
    val provinceList: List<Area>,
    val cityList: List<List<Area>>?,
    val regionList: List<List<List<Area>>>?
)
