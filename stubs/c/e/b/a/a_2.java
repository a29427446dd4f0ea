package c.e.b.a;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Replacement for the image loader's default settings: its executors and cache folders. */
public class a_2 {

    public static Executor h(int threads, int priority, int queueType) {
        return Executors.newFixedThreadPool(threads, task -> {
            Thread thread = new Thread(task, "uil-pool");
            thread.setPriority(priority);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static File l(Context context, boolean preferExternal) {
        File dir = preferExternal ? context.getExternalCacheDir() : null;
        return dir != null ? dir : context.getCacheDir();
    }
}
