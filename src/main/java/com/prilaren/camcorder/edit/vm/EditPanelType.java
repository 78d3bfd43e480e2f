package com.prilaren.camcorder.edit.vm;

/** The camera panel's two tabs: the camera list and the frame list. */
public enum EditPanelType {
    CAMERA,
    FRAME
}
