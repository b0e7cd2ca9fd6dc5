/*
 * Finds the dialog button's image, name and adView after inflating game_dlg_btn into the given
 * parent, which then serves as the lookup root. A missing id throws while the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R

/**
 * The views of res/layout/game_dlg_btn.xml, whose `<merge>` root is inflated into the dialog button.
 */
class GameDlgBtnBinding private constructor(root: View) {
    val imageView: ImageView = root.requireViewById(R.id.imageView)
    val nameView: TextView = root.requireViewById(R.id.nameView)
    val adView: View = root.requireViewById(R.id.adView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): GameDlgBtnBinding {
            // A merge root has no view of its own, so it must be inflated into the parent.
            inflater.inflate(R.layout.game_dlg_btn, parent)
            return GameDlgBtnBinding(parent)
        }
    }
}
