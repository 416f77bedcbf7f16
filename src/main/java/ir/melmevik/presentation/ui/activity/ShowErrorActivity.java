/*
 * Activity that shows an error screen: it sets a right-to-left layout direction on the resources'
 * configuration and then hands its Compose content to ShowErrorContent.
 */
package ir.melmevik.presentation.ui.activity;

import activitycompose.ComposeActivities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import errorui.ShowErrorContent;

import java.util.Locale;

import kotlinjvm.Intrinsics;

import composelambda.ComposableLambdas;

public final class ShowErrorActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Configuration configuration = getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        // Locale "fa" is Persian, a right-to-left language, so setLayoutDirection stores RTL on
        // the Configuration object returned by getConfiguration, before setContent runs.
        configuration.setLayoutDirection(new Locale("fa"));
        createConfigurationContext(configuration);
        ComposeActivities.setContent(this, ComposableLambdas.lambdaInstance(new ShowErrorContent(this, 2), true, 501297998));
    }
}
