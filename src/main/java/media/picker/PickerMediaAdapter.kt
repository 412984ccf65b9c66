package media.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nezen.huiam.ahr.R

/**
 * Grid of media thumbnails; a tap toggles an item's selection, kept in the order of selection.
 */
class PickerMediaAdapter(
    private var data: ArrayList<PickerMediaItem>,
    private val maxSelection: Int,
    private val selected: ArrayList<PickerMediaItem> = arrayListOf()
) : RecyclerView.Adapter<PickerMediaAdapter.Holder>() {

    interface MaxSelectionCallback {
        fun onMaxSelected()
    }

    private var maxSelectionCallback: MaxSelectionCallback? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(ViewIds.PICKER_THUMBNAIL)!!
        val mark: View = view.findViewById<View>(ViewIds.PICKER_SELECTED_MARK)!!
    }

    fun setMaxSelectionCallback(callback: MaxSelectionCallback) {
        maxSelectionCallback = callback
    }

    fun setData(list: ArrayList<PickerMediaItem>) {
        data = list
        notifyDataSetChanged()
    }

    fun selectedItems(): ArrayList<PickerMediaItem> = selected

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.PICKER_MEDIA_ITEM, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        Glide.with(holder.thumbnail)
            .load(item.path)
            .placeholder(R.drawable.picker_placeholder)
            .error(R.drawable.picker_placeholder)
            .centerCrop()
            .into(holder.thumbnail)
        holder.mark.visibility = if (item in selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            when {
                item in selected -> selected.remove(item)
                selected.size >= maxSelection -> {
                    maxSelectionCallback?.onMaxSelected()
                    return@setOnClickListener
                }
                else -> selected.add(item)
            }
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
