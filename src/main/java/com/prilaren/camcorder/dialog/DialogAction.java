/*
 * Contract for a labelled action: getLabel supplies the text and run performs the action.
 */
package com.prilaren.camcorder.dialog;

public interface DialogAction
{
     String getLabel();
    
     void run();
}
