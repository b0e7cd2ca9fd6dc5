/*
 * Masks a frame layout's children by drawing them into an offscreen layer and compositing a
 * drawable over them, so each child pixel survives only as far as the mask is opaque there.
 */
package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows its children only where the mask drawable, drawn over the view's bounds, is opaque. With
 * no mask the children show whole.
 */
class MaskableFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var mask: Drawable? = null
    private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    fun setMask(mask: Drawable?) {
        this.mask = mask
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // With no mask, the children draw straight onto the canvas and no offscreen layer is made.
        val mask = mask ?: return super.dispatchDraw(canvas)
        val content = canvas.saveLayer(null, null)
        super.dispatchDraw(canvas)
        // The mask's layer is composited onto the children with DST_IN when both are restored.
        canvas.saveLayer(null, maskPaint)
        // Bounds are set on every draw, so the mask follows size changes.
        mask.setBounds(0, 0, width, height)
        mask.draw(canvas)
        // Restoring to the content layer's count pops the mask layer as well, so both composite in
        // this one call.
        canvas.restoreToCount(content)
    }
}
