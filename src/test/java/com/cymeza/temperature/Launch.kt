package com.cymeza.temperature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as Android would: `mvn -q test -Dtest=Launch -Dbattery.temperature=253` (tenths of a
 * degree; without it the phone has no battery intent). Prints what the screen shows and saves
 * pictures of its windows under target/. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launch {

    @Test
    fun start() {
        // The value is tenths of a degree, so 253 shows as 25 °C; a non-numeric value makes toInt
        // throw.
        System.getProperty("battery.temperature")?.let { setBatteryTemperature(it.toInt()) }
        val activity = launch()
        // A dialog that was created and then dismissed counts as not shown.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("°C: ${activity.binding.txtCelsius.getText()}  °F: ${activity.binding.txtFahrenheit.getText()}  " +
            "information dialog: ${if (dialog == null) "not shown" else "shown"}")
        save(activity.window.decorView, "main")
        dialog?.let { save(it.window!!.decorView, "dialog") }
    }

    private fun save(view: View, name: String) {
        // Uses the laid-out size; createBitmap throws when the width or height is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/$name.png")
    }
}
