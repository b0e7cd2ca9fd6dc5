/*
 * Checks the answer button under Robolectric. Layout attributes set its letter, text, stroke and
 * masked fill, each answer state sets its enabled flag and its fill, text and stroke colors, and
 * the hidden states set its visibility. Tests that read pixels run native graphics and draw
 * through one render helper.
 */
package com.prirovex.milyoncu.view.customviews

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R
import views.AnswerState

/**
 * Reads the Robolectric application on every use, and the !! throws if none exists.
 */
val context get() = RuntimeEnvironment.getApplication()!!

/** An attribute set as a layout gives it, of (attribute, value) pairs. */
fun attrs(vararg pairs: Pair<Int, String>): AttributeSet =
    Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

/**
 * Resolves a color resource to its ARGB value, so assertions compare colors rather than resource
 * ids.
 */
fun color(id: Int) = context.getColor(id)

@RunWith(RobolectricTestRunner::class)
class BtnAnswerViewTest {
    // JUnit builds a new instance for each test, so every test gets a fresh button with default
    // attributes.
    private val view = BtnAnswerView(context, attrs())

    private fun BtnAnswerView.fill() = requireViewById<View>(R.id.backgroundView).background
    // Stroke color and width are read through a Robolectric shadow, which records what the stroke
    // was set to.
    private fun BtnAnswerView.stroke() =
        shadowOf(requireViewById<View>(R.id.strokeBackgroundView).background as GradientDrawable)

    // Measures and lays the view out at exactly 100 by 50 first, since a view never laid out has
    // zero size and draws nothing.
    private fun render(view: BtnAnswerView) = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).also {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 50)
        view.draw(Canvas(it))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun layoutAttributesFillTheButtonAndTheMaskCutsTheFill() {
        val view = BtnAnswerView(context, attrs(
            R.attr.answerLetter to "A",
            R.attr.answerText to "Paris",
            R.attr.strokeIsVisible to "false",
            R.attr.backgroundUnderMask to "@color/colors_custom_answer_backgrounds_wrong",
            R.attr.maskShape to "@drawable/game_dlg_btn_ad_marker"))

        assertEquals("A", view.requireViewById<TextView>(R.id.letterView).text.toString())
        assertEquals("Paris", view.requireViewById<TextView>(R.id.textView).text.toString())
        assertEquals(View.INVISIBLE, view.requireViewById<View>(R.id.vStroke).visibility)
        // The oval mask keeps the fill inside it and cuts away the corner.
        with(render(view)) {
            // Point (50, 45) lies at the bottom middle, inside the oval, and (0, 0) is the corner
            // outside it.
            assertEquals(color(R.color.colors_custom_answer_backgrounds_wrong), getPixel(50, 45))
            assertEquals(Color.TRANSPARENT, getPixel(0, 0))
        }
    }

    @Test
    fun eachAnsweredStateDisablesTheButtonWithItsOwnColors() {
        // Index 0 is the expected letter color and index 1 the stroke color. DISABLED uses one
        // color for both.
        val active = listOf(R.color.colors_on_surface_high_emphasis, R.color.colors_custom_answer_btn_strokes_active)
        val disabled = List(2) { R.color.colors_custom_answer_btn_strokes_disabled }
        // SIMPLE is left out of the loop because it is the one state expected to leave the button
        // enabled; it is checked after the loop.
        for ((state, fill, ink) in listOf(
            Triple(AnswerState.SELECTED, R.color.colors_custom_answer_backgrounds_selected, active),
            Triple(AnswerState.CORRECT, R.color.colors_custom_answer_backgrounds_correct, active),
            Triple(AnswerState.WRONG, R.color.colors_custom_answer_backgrounds_wrong, active),
            Triple(AnswerState.DISABLED, R.color.colors_custom_answer_backgrounds_disabled, disabled))) {
            view.state = state
            assertFalse(state.name, view.isEnabled)
            assertEquals(state.name, color(fill), (view.fill() as ColorDrawable).color)
            assertEquals(state.name, color(ink[0]), view.requireViewById<TextView>(R.id.letterView).currentTextColor)
            assertEquals(state.name, color(ink[1]), view.stroke().strokeColor)
        }
        // The width is checked once, after all four recolors, so it must still equal the
        // dimension.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.btn_answer_stroke_width), view.stroke().strokeWidth)

        view.state = AnswerState.SIMPLE
        assertTrue(view.isEnabled)
        // Leaving an answered state brings back a shape fill instead of a flat ColorDrawable.
        assertTrue(view.fill() is GradientDrawable)
        assertEquals(color(active[1]), view.stroke().strokeColor)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recoloringOneButtonsStrokeLeavesTheStrokeOfButtonsInflatedLater() {
        view.state = AnswerState.DISABLED
        val later = BtnAnswerView(context, attrs())

        // Pixel (0, 25) is the middle of the left edge, on the stroke. The button made afterwards
        // must still show the active color, which fails if disabling the first one changed state
        // shared by drawables from the same resource.
        assertEquals(color(R.color.colors_custom_answer_btn_strokes_disabled), render(view).getPixel(0, 25))
        assertEquals(color(R.color.colors_custom_answer_btn_strokes_active), render(later).getPixel(0, 25))
    }

    @Test
    fun correctWithAnimationReadsBackAsCorrectAndRunsTheFrames() {
        view.state = AnswerState.CORRECT_WITH_ANIMATION

        // The animated state reads back as plain CORRECT, while its fill is a running
        // AnimationDrawable.
        assertEquals(AnswerState.CORRECT, view.state)
        assertFalse(view.isEnabled)
        assertTrue((view.fill() as AnimationDrawable).isRunning)
    }

    @Test
    fun hiddenStatesKeepOrGiveUpTheirSpaceAndSimpleBringsTheButtonBack() {
        // INVISIBLE keeps the button's space and GONE_ISNOT_EXIST gives it up. SIMPLE then makes
        // the button visible and enabled again.
        view.state = AnswerState.INVISIBLE
        assertEquals(View.INVISIBLE, view.visibility)
        assertFalse(view.isEnabled)
        view.state = AnswerState.GONE_ISNOT_EXIST
        assertEquals(View.GONE, view.visibility)
        view.state = AnswerState.SIMPLE
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(view.isEnabled)

        // The button is expected to drop any background set on it, so it reads back null.
        view.background = ColorDrawable(Color.RED)
        assertEquals(null, view.background)
    }
}
