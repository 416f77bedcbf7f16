/*
 * Runs the whole app shell on a bare ComponentActivity, from the splash to a survey screen built
 * from a notification, with HTTP going to CourierStandIn's server. start sets up Koin, clears the
 * shared navigation and suggestion holders, and makes the splash hand over to an empty screen;
 * stop undoes the splash hook and ends Koin. The test waits until that empty screen is current,
 * then pushes the survey and picks a rating and two points through the UI. It checks both the view
 * model's state and the answer the server stored.
 */
package ir.bravifen.melmevik.survey

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.estimate.ui.BaseScreen
import app.estimate.ui.Navigator
import app.network.ApiConfig
import app.sheet.SuggestDialogState
import app.splash.SplashEffectHandler
import app.ui.screen2.ComposeScreen
import app.ui.screen2.SurveyState
import courier.server.Release
import declarations.ModuleDeclarations
import di.appModule
import holder.SecretKeyHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.ui.main.AppDestination
import ir.bravifen.melmevik.ui.main.ContainerActivity
import notification.ui.NotificationData
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toast.ToastType
import ui.components.NavigationHost
import ir.bravifen.melmevik.waitFor

/** The survey screen as a survey notification opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.surveyscreen"])
class SurveyScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Where the splash moves on to. */
    private val next = object : BaseScreen() {
        @Composable
        override fun Content() {}
    }

    @Before
    fun start() {
        startKoin {
            modules(appModule)
            modules(module(moduleDeclaration = ModuleDeclarations(0)))
            modules(module { single<ApiConfig> { CourierStandIn.appConfig() } })
        }
        SecretKeyHolder.controller = SecretKeyHolder.Controller {}
        // These holders are reached through their types rather than through an instance, so they
        // are reset before each test.
        NavigationHost.current.value = null
        SuggestDialogState.current.value = null
        // The splash moves on to next instead of its login screen, and the wait after setContent
        // depends on this.
        SplashEffectHandler.loginScreen = { next }
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun stop() {
        SplashEffectHandler.loginScreen = null
        stopKoin()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theRatingAndThePickedPointsAreSent() {
        // This runs before the activity is built, so the server already holds this release when
        // the splash starts.
        CourierStandIn.server.data.publish(6, Release(78, 0, null, null))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ContainerActivity(navController = rememberNavController(), startDestination = AppDestination.SPLASH)
        }
        compose.waitFor { NavigationHost.current.value?.current === next }
        // The contract number C-2002 is the key by which the stored answer is found at the end.
        val screen = ComposeScreen(NotificationData("", "", "C-2002", "09121110004", "Reza", "Karimi", "SURVEY"))
        Navigator.navigate(screen)
        // Both the title and a question's option must show, which means the survey has loaded,
        // before any tap.
        compose.waitFor { shows("نظر سنجی") && shows("برخورد مناسب پیک") }

        // The rating chosen by tapping star5 reaches the server as the remark "5".
        compose.onNode(hasTestTag("star5")).performClick()
        compose.onNode(hasText("جمع\u200cآوری به موقع")).performClick()
        // The negative points show only after their header is tapped, so the test waits for one of
        // them before clicking it.
        compose.onNode(hasText("نکات منفی")).performClick()
        compose.waitFor { shows("هزینه بالا") }
        compose.onNode(hasText("هزینه بالا")).performClick()
        // The submit button can lie below the visible area, so it is scrolled into view first.
        compose.onNode(hasText("ثبت")).performScrollTo().performClick()

        compose.waitFor { (screen.viewModel.currentState.value as SurveyState).submitted }
        assertEquals(ToastType.SUCCESS, (screen.viewModel.currentState.value as SurveyState).toastMessage?.type)
        compose.onNode(hasTestTag("TOAST")).assertExists()
        val answer = CourierStandIn.server.data.survey.answers.single { it.contractNo == "C-2002" }
        assertEquals("5", answer.remark)
        // Two options are stored: one positive point and one negative point.
        assertEquals(2, answer.optionIds.size)
    }
}
