/*
 * On execute, logs the fixed tag through an EventLogger built from what the registry resolves for
 * the context and name at construction.
 */
package workmanager.ipc;

import android.content.Context;

import logging.EventLogger;
import services.ServiceRegistry;

public final class WorkTask extends RenderJobTask {
    public final EventLogger logger;
    public final String tag;

    public WorkTask(Context context, String name, String tag) {
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        this.logger = new EventLogger(registry.util.resolve(context, name));
        this.tag = tag;
    }

    @Override
    public final void execute() {
        this.logger.log(this.tag);
    }
}
