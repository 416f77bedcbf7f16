// Stand-in for the older YandexMetrica analytics client, which no registry here serves.
// It hands each event on to the AppMetrica stand-in.
package com.yandex.metrica;

import io.appmetrica.analytics.AppMetrica;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void reportEvent(String name) {
        AppMetrica.reportEvent(name);
    }
}
