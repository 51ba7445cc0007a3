/*
 * Shows a list of (icon resource, label) pairs as rows inflated from one layout, and reports a
 * tapped row by its position through one listener. Compact mode and the listener are plain fields
 * that are read only when a row is bound. Each holder records the label's width from the inflated
 * layout, so that a recycled row can get that width back when compact mode is off.
 */
package app.chat.redpacket

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.base.utils.DpUtils
import res.R

/** 选项适配器，每个选项为图标+文字 */
class OptionAdapter(
    private val context: Context,
    private val items: List<Pair<Int, String>>?
) : RecyclerView.Adapter<OptionAdapter.ItemViewHolder>() {

    private var itemClickListener: ItemClickListener? = null
    private var compactMode: Boolean = false

    interface ItemClickListener { fun onClick(position: Int) }

    fun setItemClickListener(listener: ItemClickListener?) { this.itemClickListener = listener }

    /**
     * This takes effect only at the next bind. Nothing is notified here, so rows already on screen
     * keep their sizing until they are rebound.
     */
    fun setCompactMode(compact: Boolean) { this.compactMode = compact }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.red_packet_option_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * A null list counts as empty, so no row is ever bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    fun bindItem(holder: ItemViewHolder, position: Int) {
        // Pair.first is the drawable resource id and Pair.second is the label text.
        val iconRes = items!![position].first
        val label = items[position].second

        // Compact mode widens and pads the label. Outside it a reused row gets the layout's
        // width back and no padding.
        if (compactMode) {
            val lp = holder.label.layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.label.layoutParams = lp
            val hPad = DpUtils.dp2px(8.0f)
            holder.label.setPadding(hPad, 0, hPad, 0)
        } else {
            val lp = holder.label.layoutParams
            lp.width = holder.labelWidth
            holder.label.layoutParams = lp
            holder.label.setPadding(0, 0, 0, 0)
        }

        holder.icon.setImageResource(iconRes)
        holder.label.text = label

        holder.container.setOnClickListener {
            // The position passed here is the one captured at bind time.
            itemClickListener!!.onClick(position)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<LinearLayout>(R.id.containerLayout)
        val icon = itemView.findViewById<ImageView>(R.id.iconView)
        val label = itemView.findViewById<TextView>(R.id.labelView)
        /**
         * This is read once, when the holder is created and before any bind changes the params. It
         * is the width the non-compact branch restores.
         */
        val labelWidth = label.layoutParams.width
    }
}
