package app.crash;

import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.os.Build;

import app.format.IntFormatter;
import app.text.ToStringHelper;

import ir.bravifen.melmevik.AppDelegate;
import ir.bravifen.melmevik.ui.error.ShowErrorActivity;
import ir.bravifen.melmevik.ui.main.MainActivity;

/**
 * Manejador de excepciones no atrapadas:
 *   1. Construye un log con la versión de la app, la versión de
 *      Android, el modelo del dispositivo y la traza completa.
 *   2. Lo imprime con `println`.
 *   3. Abre `ShowErrorActivity` en una tarea nueva
 *      (`FLAG_ACTIVITY_NEW_TASK`) y cierra la actividad principal.
 *   4. Mata el proceso.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // The SDK level goes between the version prefix and the ", " separator, followed by the
        // device model.
        String header = IntFormatter.surround(
                Build.VERSION.SDK_INT,
                "{Version Application: 4.1.27, Version Android OS: ",
                ", "
        ) + "Device Name: " + Build.MODEL + ", ";

        String logString = ToStringHelper.withPrefix(
                "app_crash_log =>  ",
                ToStringHelper.concat(
                        ToStringHelper.withSuffix(header, "}, "),
                        "Error Message: \n",
                        new ApplicationErrorReport.CrashInfo(e).stackTrace
                )
        );

        // The log is printed before any activity work, so it still appears if the later steps
        // throw.
        System.out.println(logString);

        AppDelegate.Companion reference = AppDelegate.Companion;
        MainActivity mainActivity = reference.getMainActivity();

        Intent intent = new Intent(mainActivity, ShowErrorActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000). It lets the error screen open in a new
        // task.
        intent.setFlags(268435456);
        reference.getMainActivity().startActivity(intent);
        reference.getMainActivity().finish();
        // Kills the process last, after the error screen is started and the main activity is
        // finished.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
