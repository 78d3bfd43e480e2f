package com.prilaren.camcorder.model.ver

//配置文件记录的版本号
data class VersionConfig(
    val versions: Map<String, Int>,
    val configVersion: Int,

    var fromAssets: Boolean = false
){
}
