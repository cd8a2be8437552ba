/*
 * ImageView that clips its drawing to a rounded rectangle inside its padding. The corner radius
 * comes from a dimension resource passed to setRadius(); it starts at 0, so corners stay square
 * until then.
 */
package ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.ImageView

class RoundImageView(context: Context) : ImageView(context) {
	private var radius: Int = 0
    
    override fun onDraw(canvas: Canvas) {
        canvas.save() // Save the current configuration
        
        val rnd = radius.toFloat()
        val clipPath = android.graphics.Path().apply {
	        addRoundRect(RectF(
	        		paddingLeft.toFloat(),
			        paddingTop.toFloat(),
			        width.toFloat() - paddingRight,
			        height.toFloat() - paddingBottom), rnd, rnd, Path.Direction.CW)
        }
        
        // The clip is applied before super.onDraw, so the image is drawn only inside the rounded
        // rect; restore() removes it afterwards.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()  // Restore to the original & clean canvas
    }
    
    fun setRadius(r: Int) {
    	// r is a dimension resource id, not pixels; it is converted to whole pixels for the
    	// current display, and the new radius is used on the next draw.
    	radius = context.resources.getDimensionPixelSize(r)
    }
}
