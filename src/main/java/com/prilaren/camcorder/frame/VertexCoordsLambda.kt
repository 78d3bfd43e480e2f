/*
 * Computes the four corner vertices of a text frame's quad in normalized device coordinates. The
 * text area is the texture size times transform, minus padding. The centre comes from the bounds
 * anchors in design-canvas units, and both are then scaled to the actual canvas. Each corner is
 * pushed out by padding and rotated around the centre by the angle read from lineSpacing. The
 * output order is top-left, top-right, bottom-left, bottom-right.
 */
package com.prilaren.camcorder.frame

import android.graphics.PointF
import com.prilaren.utils.AppMathUtils

class VertexCoordsLambda(private val textFrame:TextFrame):()->FloatArray {
    override fun invoke(): FloatArray {
        // Design-to-actual ratio; for example, an actual width of 2160 over a design width of 1080
        // gives 2.
        val scaleX = textFrame.actualCanvasSize[0] / textFrame.designCanvasSize[0]
        val scaleY = textFrame.actualCanvasSize[1] / textFrame.designCanvasSize[1]
        val pSize = FloatArray(4)
        // Each side gets 10 plus the shadow's extent toward that side: shadowDx -4 gives 14 on the
        // left and 10 on the right.
        pSize[0] = (10 + (-textFrame.shadowDx).coerceAtLeast(0)) * textFrame.transform[0] //padding w
        pSize[1] = (10 + (-textFrame.shadowDy).coerceAtLeast(0)) * textFrame.transform[1] //padding h
        pSize[2] = (10 + textFrame.shadowDx.coerceAtLeast(0)) * textFrame.transform[0] //padding w
        pSize[3] = (10 + textFrame.shadowDy.coerceAtLeast(0)) * textFrame.transform[1] //padding h
        // The texture includes padding on both sides; for example, width 200, transform 1 and
        // paddings 14 and 10 leave an area 176 wide.
        val areaSize = floatArrayOf(
            textFrame.texture!!.width * textFrame.transform[0] - pSize[0] - pSize[2], //w
            textFrame.texture!!.height * textFrame.transform[1] - pSize[1] - pSize[3] //h
        )
        // A positive left anchor wins, then a positive right anchor, otherwise the centre: design
        // width 1080, right 40 and area 176 give 1080 - 40 - 88 = 952 before scaling.
        val center = PointF(
            (if (textFrame.bounds.left > 0) textFrame.bounds.left + areaSize[0] * 0.5f
            else if (textFrame.bounds.right > 0) textFrame.designCanvasSize[0] - textFrame.bounds.right - areaSize[0] * 0.5f
            else textFrame.designCanvasSize[0] * 0.5f) * scaleX,
            (if (textFrame.bounds.top > 0) textFrame.bounds.top + areaSize[1] * 0.5f
            else if (textFrame.bounds.bottom > 0) textFrame.designCanvasSize[1] - textFrame.bounds.bottom - areaSize[1] * 0.5f
            else textFrame.designCanvasSize[1] * 0.5f) * scaleY
        )
        // Sizes are scaled only after the centre is computed, because the centre math uses design
        // units.
        areaSize[0] *= scaleX
        areaSize[1] *= scaleY
        pSize[0] *= scaleX
        pSize[1] *= scaleY
        pSize[2] *= scaleX
        pSize[3] *= scaleY
        // Degrees to radians: 90 gives π/2.
        val m = (textFrame.lineSpacing / 180 * Math.PI).toFloat()
        // Each corner moves from the centre by half the area, then outward by that side's padding,
        // then rotates around the centre.
        val tl = AppMathUtils.rotatePoint(
            PointF(
                center.x,
                center.y
            ).apply { offset(-areaSize[0] * 0.5f, -areaSize[1] * 0.5f) }
                .apply { offset(-pSize[0], -pSize[1]) }, center, m
        )
        val tr = AppMathUtils.rotatePoint(
            PointF(
                center.x,
                center.y
            ).apply { offset(areaSize[0] * 0.5f, -areaSize[1] * 0.5f) }
                .apply { offset(pSize[2], -pSize[1]) }, center, m
        )
        val bl = AppMathUtils.rotatePoint(
            PointF(
                center.x,
                center.y
            ).apply { offset(-areaSize[0] * 0.5f, areaSize[1] * 0.5f) }
                .apply { offset(-pSize[0], pSize[3]) }, center, m
        )
        val br = AppMathUtils.rotatePoint(
            PointF(
                center.x,
                center.y
            ).apply { offset(areaSize[0] * 0.5f, areaSize[1] * 0.5f) }
                .apply { offset(pSize[2], pSize[3]) }, center, m
        )
        // Maps 0..canvas size to -1..1 with no y flip: 0 becomes -1, half the size becomes 0.
        return floatArrayOf(
            tl.x / textFrame.actualCanvasSize[0] * 2f - 1f, tl.y / textFrame.actualCanvasSize[1] * 2f - 1f,
            tr.x / textFrame.actualCanvasSize[0] * 2f - 1f, tr.y / textFrame.actualCanvasSize[1] * 2f - 1f,
            bl.x / textFrame.actualCanvasSize[0] * 2f - 1f, bl.y / textFrame.actualCanvasSize[1] * 2f - 1f,
            br.x / textFrame.actualCanvasSize[0] * 2f - 1f, br.y / textFrame.actualCanvasSize[1] * 2f - 1f
        )
    }
}
