// The application: its base class builds the app's singleton component once, when it is created.
package com.lvxingetch.pic;

import android.content.Intent;
import android.util.Log;

import app.di.ComponentApplication;
import ru.tech.imageresizershrinker.presentation.crash_screen.CrashActivity;

public final class App extends ComponentApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // An uncaught exception opens the crash screen with its stack trace and ends this process.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            startActivity(new Intent(this, CrashActivity.class).putExtra("exception", Log.getStackTraceString(error))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }
}
