/*
 * Holds debug switches as properties of a singleton PreferenceStore named "app_data". Each var
 * reads and writes its stored value through its delegate, so a change persists across restarts,
 * while importResults is a fixed list of three named import outcomes.
 */
package com.prilaren.camcorder.data

object DebugSettings : PreferenceStore() {

    override fun getPrefName() = "app_data"

    private val skipHotPref = PreferenceDelegateImpl("skipHot", false)
    var skipHotUpdate: Boolean by skipHotPref

    private val fakeProPref = PreferenceDelegateImpl("dfp", false)
    var fakePro: Boolean by fakeProPref

    /**
     * -1 is what reads return while nothing has been stored under this key.
     */
    private val fakeYearProPref = PreferenceDelegateImpl("dfyp", -1L)
    var fakeYearPro: Long by fakeYearProPref

    val importResults = listOf(
        "normal",
        "all_fail",
        "part_fail",
    )

    private val importFailPref = PreferenceDelegateImpl("", 0)
    var importFail: Int by importFailPref

    private val importToEditFailPref = PreferenceDelegateImpl("", 0)
    var importToEditFail: Int by importToEditFailPref

    /**
     * Reads the raw int under this key through the store's getInt rather than through a delegate.
     */
    fun getVideoCaptureMode() = getInt("videoCaptureMode")
}
