/*
 * Builds a vertical ladder of seventeen level rows, from level 16 at the top down to level 0 at
 * the bottom, and recolours them when updateLevelColors is called with a new index. The row views
 * are created in code rather than inflated, so child position and level are tied by child index =
 * 16 - level, which every method here relies on. setLevelItems fills in each row's text and earned
 * flag, and updateLevelColors paints rows at or below the current level as correct while resetting
 * the rest.
 */
package com.prirovex.milyoncu.view.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import views.LevelItemView
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R
import extensions.makeGone
import models.LevelItemData

class LevelPanelView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet, defStyle: Int) {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        background = resources.getDrawable(R.color.transparent, null)
        val bottomMargin = (0f * resources.displayMetrics.density).toInt()
        // Create views, from the top level down to level 0
        for (i in 0..16) {
            val level = 16 - i
            val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Each row gets equal weight, so the visible rows share the panel height equally; the
            // gone level-0 row takes no space, which leaves sixteen.
            layoutParams.weight = 1f
            layoutParams.bottomMargin = bottomMargin
            val levelItemView = LevelItemView(context)
            levelItemView.layoutParams = layoutParams
            levelItemView.background = levelBackground(level)

            // Level 0 is created but hidden, which keeps the index arithmetic intact while showing
            // only levels 1 to 16.
            if (level == 0) {
                levelItemView.makeGone()
            }

            addView(levelItemView)
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.LevelPanelView, defStyle, 0)

        a.recycle()
    }

    /**
     * Levels 16 and 1 get their own top and bottom shapes, and every other level, 0 included,
     * falls back to the flat surface colour.
     */
    fun levelBackground(level: Int): Drawable? {
        return when (level) {
            16 -> resources.getDrawable(R.drawable.new_shp_bg_level_item_simple_top, null)
            1 -> resources.getDrawable(R.drawable.new_shp_bg_level_item_simple_bottom, null)
            else -> resources.getDrawable(R.color.colors_surface_game_main, null)
        }
    }

    fun setLevelItems(itemsLevel: MutableList<LevelItemData>) {
        // Reads entries 1 through 16 only, so the list needs at least 17 items and entry 0 is
        // ignored; level 1 lands at child 15 and level 16 at child 0.
        for (i in 1..16) {
            val levelItem = getChildAt(16 - i) as LevelItemView
            levelItem.setLevelText(itemsLevel[i].levelText)
            levelItem.setEarnedLevel(itemsLevel[i].earnedLevel)
        }
    }

    fun updateLevelColors(itemsLevel: MutableList<LevelItemData>, currentIndex: Int) {
        // Example: currentIndex 3 paints levels 1 to 3 (children 15, 14, 13) as correct, with
        // level 1 using the bottom shape, and resets levels 4 to 16. The list should hold at most
        // 17 entries, since level i maps to child 16 - i.
        for (i in 1 until itemsLevel.size) {
            if (i <= currentIndex) {
                val levelItemView = getChildAt(16 - i)

                levelItemView.background = when (i) {
                    1 -> resources.getDrawable(R.drawable.new_shp_bg_level_item_correct_bottom, null)
                    16 -> resources.getDrawable(R.drawable.new_shp_bg_level_item_correct_top, null)
                    else -> resources.getDrawable(R.color.colors_custom_answer_backgrounds_correct, null)
                }
            } else {
                getChildAt(16 - i).background = levelBackground(i)
            }
        }
    }
}
