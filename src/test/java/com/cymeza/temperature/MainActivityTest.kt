/*
 * Tests MainActivity under Robolectric, which builds each activity through its full lifecycle and
 * drives time by idling the main looper's fake clock. setBatteryTemperature must run before launch
 * for the reading to be seen at start, and before a refresh for the refresh to pick it up. Dialog
 * tests reach into the Compose semantics tree of the latest dialog to click its controls.
 * Preferences persist across launches within one test, so later launches see earlier dismissals.
 */
package com.cymeza.temperature

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.cymeza.temperature.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The broadcast is sticky, so any later registration for ACTION_BATTERY_CHANGED receives it at
 * once; the value is in tenths, so 253 means 25.3 °C.
 */
fun setBatteryTemperature(tenthsOfADegree: Int) = RuntimeEnvironment.getApplication().sendStickyBroadcast(
    Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfADegree))

/**
 * setup() takes a new instance through create, start, resume and making it visible; each call
 * yields a separate activity.
 */
fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    // Runs every main-looper task due within the next millis of fake time, advancing the clock by
    // that amount.
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // Depth-first search that returns the first view in the hierarchy implementing
    // ViewRootForTest.
    private fun View.rootForTest(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.rootForTest() }

    private fun clickInDialog(matches: (SemanticsNode) -> Boolean) {
        // Pre-order search over the unmerged tree, so a child's own text or description is matched
        // rather than its merged parent's.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (matches(node)) node else node.children.firstNotNullOfOrNull(::find)
        val root = ShadowDialog.getLatestDialog().window!!.decorView.rootForTest()!!
        // Fails if no node matches or the match has no OnClick action.
        find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        // Runs work the click posted, such as the dismissal.
        idle(0)
    }

    @Test
    fun showsTheBatteryTemperatureInCelsiusAndFahrenheit() {
        // With no battery intent the reading is zero: 0 °C gives "00" and 32 °F.
        launch().binding.apply {
            assertEquals("00", txtCelsius.getText())
            assertEquals("32", txtFahrenheit.getText())
        }
        setBatteryTemperature(253)
        launch().binding.apply {
            // 25.3 °C shows as "25"; 25.3 × 9/5 + 32 = 77.54 shows as "77".
            assertEquals("25", txtCelsius.getText())
            assertEquals("77", txtFahrenheit.getText())
        }
    }

    @Test
    fun refreshCountsUpToTheNewReadingWhileTheIconTurnsOnce() {
        val binding = launch().binding
        setBatteryTemperature(300)
        // With frames paused, the animation advances only as idle() moves the clock.
        ShadowChoreographer.setPaused(true)
        binding.imgRefresh.performClick()
        assertEquals("00", binding.txtCelsius.getText())
        // 20 × 16 ms = 320 ms: the count is partway and the icon is still turning.
        repeat(20) { idle(16) }
        assertTrue(binding.txtCelsius.getText().toInt() in 1..29)
        assertTrue(binding.imgRefresh.rotation > 0f)
        // After 960 ms in all the count has reached 30 °C, or 86 °F, and the rotation is back at
        // 0.
        repeat(40) { idle(16) }
        assertEquals("30", binding.txtCelsius.getText())
        assertEquals("86", binding.txtFahrenheit.getText())
        assertEquals(0f, binding.imgRefresh.rotation, 0f)
    }

    @Test
    fun highlightsTheLeadOfTheAccuracyNote() {
        val note = launch().binding.txtAccuracyInfo.text as Spanned
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.accuracy_desc), note.toString())
        // Exactly one colour span, covering the first 15 characters.
        val span = note.getSpans(0, note.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xff53faff.toInt(), span.foregroundColor)
        assertEquals(0, note.getSpanStart(span))
        assertEquals(15, note.getSpanEnd(span))
    }

    @Test
    fun closeMarkDismissesTheInformationDialogUntilTheNextLaunch() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Matched by content description, not by text.
        clickInDialog { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, activity.binding.composeView.visibility)
        // Closing does not persist, so a fresh launch shows the dialog again.
        launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun doNotShowAgainDismissesTheInformationDialogForGood() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        // Text is a list of strings, joined to compare with the button label.
        clickInDialog { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Don't show this message again" }
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, activity.binding.composeView.visibility)
        // The stored flag defaults to true when absent, so false here proves a write.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("key.should_show_info_dialog", true))
        assertEquals(View.GONE, launch().binding.composeView.visibility)
        // The second launch shows no dialog, so only one was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun digitalTextViewTakesItsTextAndSizeFromTheLayoutAndWidensForLongerText() {
        val binding = launch().binding
        val label = binding.lblCelsius
        assertEquals("C", label.getText())
        assertTrue(binding.txtCelsius.height > 2 * label.height)
        val width = label.width
        label.setText("CC")
        // Lets the layout pass requested by setText run before width is read.
        idle(0)
        assertTrue(label.width > width)
    }

    @Test
    fun bindingNamesTheFirstMissingView() {
        val error = assertThrows(NullPointerException::class.java) {
            // An empty FrameLayout has none of the layout's views.
            ActivityMainBinding.bind(FrameLayout(RuntimeEnvironment.getApplication()))
        }
        assertEquals("Missing required view with ID: com.cymeza.temperature:id/composeView", error.message)
    }
}
