package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRowBinding
import com.privitra.claptoring.R
import com.privitra.claptoring.datalayers.model.NotificationToneModel
import listeners.SongListener

/**
 * The rows of the tone list: each tone's icon and name, whether it is playing, and which one is
 * selected. With the header shown, the first row is labelled as the user's own tone.
 */
class ToneAdapter(
    private val listener: SongListener,
    private val tones: List<NotificationToneModel>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<ToneAdapter.RowHolder>() {
    /**
     * Only zero and a positive count are told apart. The header never shifts positions; it only
     * shows the subtitle on row 0.
     */
    private var headerCount = 0

    class RowHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    /** How many headers are shown: 1 once the user's own tone heads the list, else 0. */
    fun getCount(): Int = headerCount

    fun setHeaderVisible(count: Int) {
        headerCount = count
    }

    /**
     * Only stores the index. Rows already drawn keep their old highlight until the caller notifies
     * the adapter.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount(): Int = tones.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val tone = tones[position]
        val context = holder.itemView.context
        with(holder.binding) {
            iconView.setImageResource(tone.toneImage)
            labelText.text = tone.toneName
            subtitleText.visibility = if (position == 0 && headerCount > 0) View.VISIBLE else View.GONE
            subtitleText.setText(R.string.yourTone)
            // Empty text is set rather than skipped, so a recycled row does not keep the label it
            // showed before.
            valueText.text = if (tone.isPlaying) context.getString(R.string.playing) else ""
            val selected = position == selectedPosition
            detailText.text = if (selected) context.getString(R.string.selected) else ""
            root.setBackgroundResource(
                if (selected) R.drawable.selected_background else R.drawable.unselected_background
            )
            root.setOnClickListener {
                // The position is read at click time because the bound one goes stale when rows
                // move. NO_POSITION means the row has no adapter position.
                val row = holder.bindingAdapterPosition
                if (row != RecyclerView.NO_POSITION) listener.onToneClicked(row, selectedPosition)
            }
            root.setOnLongClickListener {
                val row = holder.bindingAdapterPosition
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                if (row != RecyclerView.NO_POSITION) listener.onToneChosen(row, row)
                true
            }
        }
    }
}
