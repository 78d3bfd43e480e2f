/*
 * Describes a camera preset as a sealed type that Jackson reads by its existing "type" property,
 * falling back to CommonCamera when no subtype matches. Subclasses supply id, resources, name,
 * flags and thumbnail, while the optional fields carry defaults that JSON can override. Download
 * state is kept only at runtime, and a lazily built "90s" CommonCamera acts as the default.
 */
package com.prilaren.camcorder.model.camera

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.model.Localizable
import download.DownloadState

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", include = JsonTypeInfo.As.EXISTING_PROPERTY, defaultImpl = CommonCamera::class)
sealed class AnalogCamera {
    companion object {
        @get:JvmName("defaultCameraValue")
        val defaultCamera: AnalogCamera by lazy {
            CommonCamera("90s",
                Localizable().apply { en = "90s" },
                q4_2.w("90s"),
                "camera_90s.webp",
                supportPhotoMode = true)
        }

        /** The same camera, for callers that ask by the getter's name. */
        fun getDefaultCamera(): AnalogCamera = defaultCamera
    }

    object ID {
        const val ALL = "all"
    }

    abstract val id: String
    /** Same as id; not serialized. */
    @get:JsonIgnore
    val cameraId: String get() = id
    abstract val res: List<String>
    abstract val name: Localizable
    abstract val online: Boolean
    abstract val pro: Boolean
    abstract val type: String
    abstract val thumb: String
    open val frameRate = 30
    // 可选参数
    open var newTagParams: NewTagParams? = null
    open var condition: String? = null
    open var supportPhotoMode = false
    open val maxSize = 9999
    open val minVersion = 1
    open var trial: Trial? = null
    open val video = true
    open var recordToUnlock = false
    open val recordSuccessCntToUnlock: Int = -1
    open val defaultFrame: String = "none"

    /**
     * Skipped by Jackson, so every camera read from JSON starts as FAIL until its state is
     * updated.
     */
    @JsonIgnore
    var downloadState: DownloadState = DownloadState.FAIL
}
