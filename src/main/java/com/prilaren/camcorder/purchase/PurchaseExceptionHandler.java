/*
 * Coroutine context element registered under CoroutineExceptionHandler.Key, so coroutines whose
 * context contains it pass their uncaught exceptions here. Handled errors print a stack trace and
 * may open a NetFailedDialog built on the stored context.
 */
package com.prilaren.camcorder.purchase;

import android.content.Context;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.dialog.BaseDialog;
import com.prilaren.camcorder.dialog.NetFailedDialog;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Shows the network failure dialog for unexpected errors of purchase coroutines. */
public final class PurchaseExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Context appContext;
    public final Function1 beforeShow;

    /**
     * beforeShow is always NetFailedDialogNoOp.INSTANCE. It runs on each dialog before it is shown.
     */
    public PurchaseExceptionHandler(Context context) {
        super(CoroutineExceptionHandler.Key);
        NetFailedDialogNoOp releaseTask = NetFailedDialogNoOp.INSTANCE;
        h_2.g(context, "context");
        h_2.g(releaseTask, "beforeShow");
        appContext = context;
        beforeShow = releaseTask;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        h_2.g(context, "context");
        h_2.g(exception, "exception");
        Exception asException = exception instanceof Exception ? (Exception) exception : null;
        // CancellationException and IllegalStateException are dropped with no trace and no dialog;
        // every other Throwable, including Errors, goes on.
        if (!(exception instanceof CancellationException) && !(exception instanceof IllegalStateException)) {
            exception.printStackTrace();
            // No new dialog is built while NetFailedDialog.isShowing is set, and beforeShow runs
            // on the new dialog before show().
            if (!NetFailedDialog.isShowing) {
                BaseDialog dialog = new NetFailedDialog(appContext);
                beforeShow.invoke(dialog);
                dialog.show();
            }
        }
    }
}
