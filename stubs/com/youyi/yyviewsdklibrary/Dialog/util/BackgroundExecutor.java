// Stand-in for the YY view SDK's BackgroundExecutor: one background daemon thread, tasks run in order.
package com.youyi.yyviewsdklibrary.Dialog.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "BackgroundExecutor");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
