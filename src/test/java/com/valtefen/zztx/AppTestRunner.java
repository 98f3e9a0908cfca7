package com.valtefen.zztx;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;

/**
 * Robolectric as a phone: XMainApplication sets itself up only in the process named after the
 * package (read from /proc/<pid>/cmdline), so the runner keeps one process of that name and makes
 * it the app's process before the application is created.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static Process appProcess;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private static synchronized int appPid() throws Exception {
        if (appProcess == null) {
            appProcess = new ProcessBuilder("bash", "-c", "exec -a com.valtefen.zztx cat").start();
            Runtime.getRuntime().addShutdownHook(new Thread(appProcess::destroy));
        }
        return (int) appProcess.pid();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(ShadowProcess.class).getMethod("setPid", int.class).invoke(null, appPid());
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
