package com.prilaren.camcorder;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with every class of the app in the sandbox. Robolectric leaves "kotlin." packages to
 * the outer class loader, but the app keeps some of its own helpers under kotlin.* names (for
 * instance kotlin.jvm.internal.l_2, which reads the app's CPU tier): loaded outside, they would see
 * a second, uninitialised copy of the app's classes.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("kotlin.");
        return builder.build();
    }
}
