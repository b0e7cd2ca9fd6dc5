/*
 * Checks the game dialog button. Layout attributes and later property changes set its image, its
 * name, whether the ad marker shows and the name's color, and a single click listener serves both
 * the button and its name text.
 */
package com.prirovex.milyoncu.view.customviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R

@RunWith(RobolectricTestRunner::class)
class GameDlgBtnViewTest {

    @Test
    fun attributesAndPropertiesShowTheImageNameAdMarkerAndNameColor() {
        // An enabledTextColor of false gives the name the disabled color.
        val view = GameDlgBtnView(context, attrs(
            R.attr.image to "@drawable/game_dlg_btn_ad_marker",
            R.attr.name to "Fifty-fifty",
            R.attr.hasAd to "true",
            R.attr.enabledTextColor to "false"))
        val name = view.requireViewById<TextView>(R.id.nameView)
        val ad = view.requireViewById<View>(R.id.adView)

        assertNotNull(view.requireViewById<ImageView>(R.id.imageView).drawable)
        assertEquals("Fifty-fifty", name.text.toString())
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals(color(R.color.colors_on_surface_disabled), name.currentTextColor)

        // Property changes after construction take effect at once: hasAd false hides the marker
        // but keeps its space.
        view.hasAd = false
        view.enabledTextColor = true
        assertEquals(View.INVISIBLE, ad.visibility)
        assertEquals(color(R.color.colors_on_surface_high_emphasis), name.currentTextColor)
    }

    @Test
    fun clicksOnTheButtonAndOnItsNameReachOneListenerUntilItIsCleared() {
        val view = GameDlgBtnView(context, attrs())
        val name = view.requireViewById<TextView>(R.id.nameView)
        var clicks = 0
        view.setOnClickListener { clicks++ }

        view.performClick()
        // A click on the name counts toward the same listener as a click on the button.
        name.performClick()
        assertEquals(2, clicks)

        // Clearing the listener on the button must clear it from the name as well.
        view.setOnClickListener(null)
        assertFalse(view.hasOnClickListeners())
        assertFalse(name.hasOnClickListeners())
    }
}
