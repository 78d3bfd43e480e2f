/*
 * Runnable that calls process() on the given EglCore when run; action type 0 and every other type
 * make the same call.
 */
package app.render;

import app.egl.EglCore;

public final class TaskRunnable implements Runnable {
    public final int actionType;
    public final EglCore target;

    public TaskRunnable(EglCore target, int type) {
        this.actionType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.actionType) {
            case 0: {
                this.target.process();
                return;
            }
            default: {
                this.target.process();
            }
        }
    }
}
