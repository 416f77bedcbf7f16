/*
 * Application class that installs CrashHandler as the default uncaught-exception handler and then
 * activates Yandex AppMetrica with automatic activity tracking, so both are in place before the
 * app's activities start.
 */
package ir.melmevik.presentation.core;

import appcore.BaseApplication;
import appcore.CrashHandler;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import kotlinjvm.Intrinsics;

public final class AppDelegate extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        Thread.getDefaultUncaughtExceptionHandler();
        // Threads without a handler of their own now pass uncaught exceptions to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        YandexMetricaConfig yandexMetricaConfig = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        Intrinsics.checkNotNullExpressionValue(yandexMetricaConfig, "build(...)");
        YandexMetrica.activate(getApplicationContext(), yandexMetricaConfig);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
