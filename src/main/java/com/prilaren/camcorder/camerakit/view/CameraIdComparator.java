/*
 * Orders camera objects by where their ids appear in idOrder, passing the two indexOf results to
 * h_2.l. Mode 0 casts both arguments to AnalogCamera and any other mode casts them to
 * CommonCamera, so an argument of the wrong type throws ClassCastException. An id that is not in
 * the list gets index -1.
 */
package com.prilaren.camcorder.camerakit.view;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.camera.CommonCamera;

import java.util.Comparator;
import java.util.List;

public final class CameraIdComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        switch (mode) { 
            case 0:
                return h_2.l(idOrder
                        .indexOf(((AnalogCamera)first).getId()), 
                        idOrder.indexOf(((AnalogCamera)second).getId()));
            default:
                return h_2.l(idOrder
                        .indexOf(((CommonCamera)first).getId()), 
                        idOrder.indexOf(((CommonCamera) second).getId()));
        } 
    }

    public final List idOrder;
    public final int mode;

    public CameraIdComparator(List idOrder, int mode) {
        this.mode = mode;
        this.idOrder = idOrder;
    }
}
