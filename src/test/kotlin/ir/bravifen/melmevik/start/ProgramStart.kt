/*
 * Runs the app interactively from a script. run sets up CourierStandIn's server unless an outside
 * server is configured, starts the chosen activity, and then pulls steps lazily, dispatching each
 * by its first word. After every step it settles and prints the screen. tap, clickable, first and
 * find resolve a TARGET against the semantics tree. settle advances both the Robolectric main
 * looper and the compose clock while real time passes, and printScreen reports the activities that
 * were started plus every tag, text and description.
 */
package ir.bravifen.melmevik.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: runs the program's MainActivity under Robolectric and performs the
 * steps of a plain steps file (-Dsteps=FILE), printing the texts on the screen after each step.
 *
 * Steps, one a line (# starts a comment):
 *   type TARGET = TEXT   types TEXT into the field found by TARGET
 *   tap TARGET           taps the control found by TARGET
 *   back                 presses back
 *   deeplink URI         opens URI in the running activity
 *   push KEY=VALUE ...   hands the program a push with that data, as a device passes it on
 *                        (FirebaseService.onMessageReceived); a value runs to the next KEY=
 *   wait MILLIS          lets time pass
 *   restart              closes the activity and starts the program again (the device's data stays)
 *   end                  ends the run (with -Dfollow=true the steps file is read as lines are
 *                        appended to it, until this line)
 * TARGET is a test tag, a text on the screen or a content description. A tap goes to a control that
 * takes a click, on the topmost window first, scrolled into view; `tap TARGET after TEXT` takes the
 * first such control that follows TEXT on the screen (a list row's button). A text that takes no
 * click, inside nothing that does, taps the nearest control before it in its parent that does.
 * -Dnotification=MOBILE:TITLE sends the stand-in's account a message.
 * The stand-in started here publishes the release MainActivity's version is (78, type 6), and
 * -Daccount=MOBILE:PASSWORD adds an account to it. Each step lets at least 300 ms of real time
 * pass, so that the answers of the stand-in arrive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProgramStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Kept so that printScreen can check and shadow the current activity; restart replaces it.
     */
    private var activity: Activity? = null

    @Test
    fun run() {
        // Without a courier.server setting, the program talks to the stand-in started here.
        if (System.getProperty("courier.server") == null && System.getenv("COURIER_SERVER") == null) {
            val server = ir.bravifen.melmevik.CourierStandIn.server
            // Publishes only when type 6 has no release yet, so a release already present stays.
            if (server.data.releases[6] == null) server.data.publish(6, courier.server.Release(78, 0, null, null))
            // limit = 2 keeps any later colons inside the password.
            System.getProperty("account")?.split(":", limit = 2)?.let { server.data.register(it[0], it[1]) }
            System.getProperty("notification")?.split(":", limit = 2)?.let { server.data.profile.notify(it[0], it[1], "") }
            println("courier server stand-in at " + server.url)
        }
        // -Dactivity can name another Activity class; Class.forName fails at once for an unknown
        // name.
        val activityName = System.getProperty("activity", "ir.bravifen.melmevik.ui.main.MainActivity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(activityName) as Class<out Activity>
        // Robolectric starts no provider of the manifest: compose resources need theirs for the context.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val start = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // A var, because restart replaces the controller; back and deeplink always go through the
        // current one.
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(type, start).setup()
        activity = controller.get()
        // Even settle(0) lets at least 300 ms pass, so the first answers arrive before the start
        // screen is printed.
        settle(0)
        printScreen("start")
        for (raw in steps()) {
            // Everything after the first # is dropped, even inside a TEXT, so typed text cannot
            // contain #.
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            // For example, 'type LOGIN_MOBILE_TEXTFIELD = 0912' gives command 'type' and argument
            // 'LOGIN_MOBILE_TEXTFIELD = 0912'; a line without a space gives an empty argument.
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "").trim()
            when (command) {
                "type" -> {
                    // The split is on ' = ' with its spaces, so TEXT may itself contain '=';
                    // without the separator, the whole argument becomes the target and the text is
                    // empty.
                    val target = argument.substringBefore(" = ").trim()
                    val text = argument.substringAfter(" = ", "")
                    // Takes the first editable node that matches, and performTextReplacement
                    // replaces any text already there instead of appending to it.
                    rule.onAllNodes(find(target) and hasSetTextAction())[0].performTextReplacement(text)
                }
                "tap" -> tap(argument)
                "back" -> (controller.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "deeplink" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                "push" -> ir.bravifen.melmevik.services.FirebaseService().onMessageReceived(com.google.firebase.messaging.RemoteMessage(
                    Regex("""(\w+)=(.*?)(?=\s+\w+=|$)""").findAll(argument).associate { it.groupValues[1] to it.groupValues[2] }, null))
                "wait" -> settle(argument.toLong())
                "restart" -> {
                    // The old activity goes through pause, stop and destroy before a new one is
                    // built from the same launch intent.
                    controller.pause().stop().destroy()
                    controller = Robolectric.buildActivity(type, start).setup()
                    activity = controller.get()
                }
                "end" -> break
                else -> error("unknown step: $line")
            }
            // Every step, including one that changed nothing, is followed by at least 300 ms of
            // settling and a full screen print.
            settle(0)
            printScreen(line)
        }
    }

    /** The steps file's lines; with -Dfollow=true, also those appended while the program runs. */
    private fun steps(): Sequence<String> = sequence {
        // Without -Dsteps the sequence is empty, and only the start screen is printed.
        val file = System.getProperty("steps")?.let(::File) ?: return@sequence
        // Without follow, the file is read once as a whole.
        if (System.getProperty("follow") != "true") return@sequence yieldAll(file.readLines())
        var done = 0
        while (true) {
            // Only whole lines are taken: the last one may still be being written.
            val lines = file.readText().split('\n').dropLast(1)
            // done counts the lines already yielded, and only the new tail of each fresh read is
            // yielded. The loop has no exit of its own: the sequence stops being pulled when run
            // breaks on 'end'.
            if (lines.size > done) {
                lines.subList(done, lines.size).forEach { yield(it) }
                done = lines.size
            } else settle(200)
        }
    }

    /**
     * Taps the first control that takes a click and is found by [target], on the topmost window
     * first (the last root), scrolling it into view; without one, the first node found by it (or
     * the control beside it, see [clickable]).
     */
    private fun tap(argument: String) {
        // For example, 'tap OK after Order 7' gives target 'OK' and after 'Order 7'; without '
        // after ', after is empty and the search starts at the top.
        val target = argument.substringBefore(" after ")
        val after = argument.substringAfter(" after ", "")
        // Reversed, so the last root, the topmost window such as a dialog, is searched first.
        val roots = rule.onAllNodes(isRoot()).fetchSemanticsNodes().reversed()
        // Two passes are made: first a node that matches and takes a click, in any root; only if
        // none exists, any matching node.
        val found = roots.firstNotNullOfOrNull { root -> first(root, after) { find(target).matches(it) && hasClickAction().matches(it) } }
            ?: roots.firstNotNullOfOrNull { root -> first(root, after) { find(target).matches(it) } }
        // found is null when no composed node matches, which includes a control not yet composed
        // in a lazy list.
        if (found == null) {
            // Not composed yet: a lazy list scrolls until the control is there.
            rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().forEach { list ->
                runCatching { rule.onNode(withId(list.id)).performScrollToNode(find(target)) }
            }
            rule.onAllNodes(find(target))[0].performClick()
            return
        }
        // withId matches by semantics id, which rebuilds an interaction for the node that was
        // chosen.
        val node = rule.onNode(withId(clickable(found).id))
        // Scrolls only inside a scrollable ancestor, because performScrollTo needs one.
        if (hasAnyAncestor(hasScrollAction()).matches(found)) node.performScrollTo()
        node.performClick()
    }

    /**
     * [found], or, when neither it nor any of its ancestors takes a click, the nearest control
     * before it in the same parent that does (a radio before its label).
     */
    private fun clickable(found: SemanticsNode): SemanticsNode {
        // A node under a clickable ancestor is returned as it is, because performClick's touch at
        // its centre reaches that ancestor.
        if (hasClickAction().matches(found) || hasAnyAncestor(hasClickAction()).matches(found)) return found
        val siblings = found.parent?.children ?: return found
        // For example, children [radio, label] with the label found give take(1) = [radio], whose
        // last clickable is the radio; with nothing clickable before it, found itself comes back.
        return siblings.take(siblings.indexOfFirst { it.id == found.id }).lastOrNull { hasClickAction().matches(it) } ?: found
    }

    /** The first node under [node], in the order they show, that follows one found by [after] (if given) and meets [predicate]. */
    private fun first(node: SemanticsNode, after: String, predicate: (SemanticsNode) -> Boolean): SemanticsNode? {
        // Collects depth-first with each parent before its children, and this order is taken as
        // the on-screen order.
        val nodes = mutableListOf<SemanticsNode>()
        fun add(n: SemanticsNode) { nodes += n; n.children.forEach(::add) }
        add(node)
        // dropWhile discards nodes up to the first that matches after, and nothing when after is
        // empty. The after node itself is kept, so it can be returned if it meets predicate.
        return nodes.dropWhile { after.isNotEmpty() && !find(after).matches(it) }.firstOrNull(predicate)
    }

    private fun withId(id: Int) = SemanticsMatcher("id $id") { it.id == id }

    /**
     * A node matches when its tag, text or description equals target; hasText compares whole texts
     * by default and also checks editable text.
     */
    private fun find(target: String): SemanticsMatcher =
        hasTestTag(target) or hasText(target) or hasContentDescription(target)

    private fun settle(millis: Long) {
        // Real time of at least 300 ms: settle(0) runs for about 300 ms, and settle(1000) for
        // about 1000.
        val end = System.currentTimeMillis() + maxOf(millis, 300)
        do {
            // Each round moves the looper and the compose clock 50 ms each and waits for compose
            // to go idle. The 20 ms sleep lets real background work, such as network answers, go
            // on. Virtual time therefore gains about 50 ms per round, whatever the round takes in
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            rule.mainClock.advanceTimeBy(50)
            rule.waitForIdle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun printScreen(step: String) {
        println("=== $step")
        if (activity?.isFinishing == true) println("  (the activity has finished)")
        // The views the program opened since the last step (a bank's page, a map, a dialer).
        val shadow = activity?.let { shadowOf(it) }
        while (true) {
            // nextStartedActivity removes one intent per call and returns null once none are left,
            // so each started activity is printed once.
            val opened = shadow?.nextStartedActivity ?: break
            println("  (opens ${opened.data ?: opened})")
        }
        // The unmerged tree keeps each text on its own node, and all roots, dialogs included, are
        // printed in order.
        val roots = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        for (root in roots) {
            val texts = mutableListOf<String>()
            collect(root, texts)
            texts.forEach { println("  $it") }
        }
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        val config = node.config
        // For each node this adds [tag], then <editable text>, then the plain texts, then
        // (description), and then its children depth-first.
        config.getOrNull(SemanticsProperties.TestTag)?.let { out += "[$it]" }
        config.getOrNull(SemanticsProperties.EditableText)?.let { out += "<${it.text}>" }
        config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "($it)" }
        node.children.forEach { collect(it, out) }
    }
}
