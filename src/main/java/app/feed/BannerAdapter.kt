/*
 * Feeds banner entries into a RecyclerView, listing headerList entries first and then contentList
 * entries as one sequence. getItemViewType reports each entry's BannerViewType ordinal, and
 * onCreateViewHolder turns that ordinal back into a holder. For CAROUSEL layouts that holder is an
 * aspect-ratio frame with a cropped image and an outline overlay. For HEADER layouts it is always
 * a rounded image, whatever the view type. onBindViewHolder hands the entry at a position to the
 * holder's bind.
 */
package app.feed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse
import com.navercorp.nng.android.sdk.ui.custom.AspectRatioFrameLayout
import ui.view.RoundImageView

class BannerAdapter(
    private val layoutType: BannerLayoutType,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Not set anywhere in this adapter; click handling reads it to log positions and skips that
     * log while it is null.
     */
    var bannerResponse: BannerResponse? = null
    val headerList: ArrayList<BannerItemEntry> = arrayListOf()
    private val contentList: ArrayList<BannerItemEntry> = arrayListOf()

    /**
     * The getter returns contentList itself, so changes made through itemList change what the
     * adapter shows.
     */
    val itemList: ArrayList<BannerItemEntry>
        get() = contentList

    /**
     * With 2 headers and 3 content entries the count is 5.
     */
    override fun getItemCount(): Int {
        return headerList.size + contentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (layoutType) {
            BannerLayoutType.CAROUSEL -> {
                // Unknown view types fall back to LIST
                val virtualType = BannerViewType.values().find { it.ordinal == viewType } ?: BannerViewType.LIST
                when (virtualType) {
                    // RECTANGLE cells keep a 280:62 ratio at full parent width.
                    BannerViewType.RECTANGLE -> {
                        val parentLayout = AspectRatioFrameLayout(parent.context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            aspectType = 0
                            horizontalRatio = 280
                            verticalRatio = 62
                        }

                        val subLayout = ImageView(parent.context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }

                        val outlineLayout = FrameLayout(parent.context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // The outline frame is added after the image, so FrameLayout draws it
                            // on top of the picture.
                            setBackgroundResource(R.drawable.banner_outline)
                        }

                        parentLayout.addView(subLayout)
                        parentLayout.addView(outlineLayout)

                        // The holder keeps the adapter so its click handling can read
                        // bannerResponse.
                        BannerImageHolder(
                            this,
                            parentLayout,
                            subLayout
                        )
                    }
                    // LIST cells use a 1:1 ratio and otherwise share the RECTANGLE view structure.
                    BannerViewType.LIST -> {
                        val parentLayout = AspectRatioFrameLayout(parent.context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            aspectType = 0
                            horizontalRatio = 1
                            verticalRatio = 1
                        }

                        val subLayout = ImageView(parent.context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }

                        val outlineLayout = FrameLayout(parent.context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            setBackgroundResource(R.drawable.banner_outline)
                        }

                        parentLayout.addView(subLayout)
                        parentLayout.addView(outlineLayout)

                        BannerImageHolder(
                            this,
                            parentLayout,
                            subLayout
                        )
                    }
                }
            }
            // HEADER ignores viewType, so every header cell is a BannerListHolder.
            BannerLayoutType.HEADER -> {
                BannerListHolder(
                    this,
                    RoundImageView(parent.context).apply {
                        // The shape drawable shows until a bound image replaces it.
                        setImageResource(R.drawable.nng_shape_radius_8_g_d8)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                )
            }
        }
    }

    /**
     * Positions below headerList.size index headerList; with 2 headers, position 3 reads
     * contentList[1]. A holder that is not a BannerBindingViewHolder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BannerBindingViewHolder).bind(if (position < headerList.size) headerList[position] else contentList[position - headerList.size])
    }

    /**
     * A position at or past itemCount returns -1, which onCreateViewHolder treats as LIST under
     * CAROUSEL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < itemCount) {
            (if (position < headerList.size) headerList[position] else contentList[position - headerList.size]).viewType.ordinal
        } else -1
    }
}
