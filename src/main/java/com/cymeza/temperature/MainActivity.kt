/*
 * Shows the battery temperature, read from the sticky battery-changed broadcast, as whole degrees
 * Celsius and Fahrenheit. Tapping the refresh image reads it again and counts the readouts up to
 * the new value. A Compose view over the layout hosts an information dialog at launch. The dialog
 * keeps appearing on later launches until the user picks the option that stores false in the
 * activity's private preferences. Closing the dialog any other way only hides it for this run.
 */
package com.cymeza.temperature

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.edit
import com.cymeza.temperature.databinding.ActivityMainBinding
import java.util.Locale

class MainActivity : ComponentActivity() {

    companion object {
        private const val KEY_SHOULD_SHOW_INFO_DIALOG = "key.should_show_info_dialog"
    }

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toInt drops the decimal, e.g. 31.5 becomes 31. Fahrenheit is derived from that whole
        // value: 31 * 1.8 + 32 = 87.8, shown as 87.
        val batteryTemperature = getBatteryTemperature(this).toInt()

        binding.apply {
            txtCelsius.setText(formatNumber(batteryTemperature))
            txtFahrenheit.setText(formatNumber((batteryTemperature * 1.8f + 32).toInt()))

            imgRefresh.setOnClickListener {
                animateDegreeChange(getBatteryTemperature(this@MainActivity).toInt())
            }

            // Highlight the first 15 characters of the accuracy note.
            val accuracyDesc = getString(R.string.accuracy_desc)
            val stringAccuracyDesc = SpannableString(accuracyDesc)
            // setSpan throws if the string has fewer than 15 characters, so the resource text must
            // be at least that long.
            stringAccuracyDesc.setSpan(
                ForegroundColorSpan(Color.parseColor("#53faff")),
                0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.txtAccuracyInfo.text = stringAccuracyDesc
            binding.composeView.apply {
                visibility = View.VISIBLE
                setContent {
                    // remember keeps the flag across recompositions. It starts from the stored
                    // preference, which defaults to true on first launch.
                    var showDialog by remember { mutableStateOf(shouldShowInfoDialog()) }

                    if (showDialog) {
                        // usePlatformDefaultWidth = false lets the full-size Surface cover the
                        // whole screen instead of the platform's dialog width.
                        Dialog(
                            onDismissRequest = { showDialog = false },
                            properties = DialogProperties(
                                usePlatformDefaultWidth = false
                            )
                        ) {
                            Surface(modifier = Modifier.fillMaxSize()) {
                                InformationDialog(
                                    onClose = {
                                        showDialog = false
                                        binding.composeView.visibility = View.GONE
                                    },
                                    onDoNotAskAgain = {
                                        doNotAskAgain()
                                        showDialog = false
                                        binding.composeView.visibility = View.GONE
                                    }
                                )
                            }
                        }
                    } else {
                        // Reached once showDialog turns false, or at once when the stored flag is
                        // already false, so the empty Compose view stops covering the layout.
                        binding.composeView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun shouldShowInfoDialog(): Boolean {
        return getPreferences(MODE_PRIVATE).getBoolean(KEY_SHOULD_SHOW_INFO_DIALOG, true)
    }

    fun doNotAskAgain() {
        // The edit extension applies the change asynchronously by default.
        getPreferences(MODE_PRIVATE).edit {
            putBoolean(KEY_SHOULD_SHOW_INFO_DIALOG, false)
        }
    }

    private fun getBatteryTemperature(context: Context): Float {
        // A null receiver registers nothing and only returns the last sticky battery intent, or
        // null. EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5f, and a
        // missing intent or extra gives 0.
        val intent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)?.div(10f) ?: 0f
    }

    private fun animateDegreeChange(newValue: Int) {
        binding.apply {
            // Both readouts restart at 00 so the animator visibly counts from 0 up to the new
            // Celsius value over 700 ms.
            txtCelsius.setText(formatNumber(0))
            txtFahrenheit.setText(formatNumber(0))

            val animator = ValueAnimator.ofInt(0, newValue).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 700L

                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    txtCelsius.setText(formatNumber(animatedValue))
                    txtFahrenheit.setText(formatNumber((animatedValue * 1.8f + 32).toInt()))
                }
            }

            animator.start()

            imgRefresh.animate()
                .setDuration(700L)
                .rotation(360f)
                .setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // rotation(360f) animates to an absolute angle, so resetting to 0 lets the
                        // next tap spin a full turn instead of staying at 360.
                        imgRefresh.rotation = 0f
                    }
                })
                .start()
        }
    }

    private fun formatNumber(number: Int): String {
        // Pads to at least two digits, e.g. 5 gives "05" and 100 gives "100". Locale.US keeps
        // ASCII digits whatever the device locale.
        return String.format(Locale.US, "%02d", number)
    }
}
