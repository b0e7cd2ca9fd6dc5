/*
 * Provides one-call visibility setters for any view and a stroke recolor for shape drawables that
 * reads its width and color from resources.
 */
package extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, while GONE, below, gives it up.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Recolors a shape's stroke, keeping the width that the stroke shape takes (GradientDrawable has no
 * getter for it). Mutated first, so drawables inflated from the same resource keep their color.
 */
fun Drawable.setStrokeColor(resources: Resources, colorRes: Int) {
    (mutate() as GradientDrawable).setStroke(
        resources.getDimensionPixelSize(R.dimen.btn_answer_stroke_width), resources.getColor(colorRes, null))
}
