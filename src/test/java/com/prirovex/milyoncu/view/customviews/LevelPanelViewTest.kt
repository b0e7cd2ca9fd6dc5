/*
 * Checks the level panel, which holds seventeen rows for levels 0 to 16, with level 16 on top and
 * level 0 hidden. Rows take their text and earned color from the items, and their background
 * colors from the current level.
 */
package com.prirovex.milyoncu.view.customviews

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import models.LevelItemData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R
import views.LevelItemView

@RunWith(RobolectricTestRunner::class)
class LevelPanelViewTest {
    private val panel = LevelPanelView(context, attrs())
    /**
     * Items 0, 5, 10 and 15 are earned, since each index is a multiple of five.
     */
    private val items = MutableList(17) { LevelItemData("Level $it", it % 5 == 0) }

    /**
     * Level 16 is child 0, and level 0 is child 16.
     */
    private fun row(level: Int) = panel.getChildAt(16 - level) as LevelItemView

    /** Each level's row background as its shape (top, bottom or flat) and color. */
    private fun looks() = (1..16).associateWith {
        // A positive first corner radius, the top-left one, marks the top shape, and any other
        // shaped background counts as bottom.
        when (val background = row(it).background) {
            is GradientDrawable -> (if (background.cornerRadii!![0] > 0f) "top" else "bottom") to background.color!!.defaultColor
            else -> "flat" to (background as ColorDrawable).color
        }
    }

    /**
     * For correctUpTo 7, levels 1 to 7 expect the correct color and levels 8 to 16 the game
     * surface.
     */
    private fun expectedLooks(correctUpTo: Int) = (1..16).associateWith {
        val shape = when (it) { 16 -> "top"; 1 -> "bottom"; else -> "flat" }
        shape to color(if (it <= correctUpTo) R.color.colors_custom_answer_backgrounds_correct else R.color.colors_surface_game_main)
    }

    @Test
    fun levelItemsFillTheirOwnRows() {
        panel.setLevelItems(items)

        for (level in 1..16) {
            assertEquals("Level $level", row(level).text.toString())
            val earned = if (level % 5 == 0) R.color.colors_custom_answer_btn_strokes_active else R.color.colors_on_surface_high_emphasis
            assertEquals("level $level", color(earned), row(level).currentTextColor)
        }
    }

    @Test
    fun rowsStartShapedAboveAHiddenLevelZeroAndTheirColorsFollowTheCurrentLevel() {
        assertEquals(17, panel.childCount)
        assertEquals(View.GONE, row(0).visibility)
        assertEquals(expectedLooks(0), looks())

        // Moving down to 0 checks that colors are also reset, not only added.
        for (current in listOf(16, 7, 1, 0)) {
            panel.updateLevelColors(items, current)
            assertEquals("current $current", expectedLooks(current), looks())
        }
    }
}
