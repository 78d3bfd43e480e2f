/*
 * Gathers string keys for camera issues as constants on an annotation class whose SOURCE retention
 * keeps the annotation visible only in source code.
 */
package com.prilaren.camcorder.model.camera.fix

@Retention(AnnotationRetention.SOURCE)
annotation class Issue {
    companion object {
        const val WHITE_BALANCE_ABNORMAL = "wbAbnormal"
        const val EMPTY_ON_FLASH = "emptyOnFlash"
        const val DARKEN_ON_RECORD = "darkenOnRecord"
        const val CAM_ALWAYS_CLOSE_AFTER_CHANGE_PAGE = "camCloseByPageChange"
        /**
         * Keys for ratio cases write the aspect ratio with underscores, as 4_3 and 16_9.
         */
        const val BACK_CAM_IMAGE_CAPTURE_STRETCH_IN_RATIO_4_3 = "backCaptureStretch_4_3"
        const val FRONT_CAM_PREVIEW_STRETCH_IN_RATIO_16_9 = "frontPreviewStretch_16_9"
    }
}
