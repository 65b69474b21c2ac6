/*
 * Shows health-care readings in a RecyclerView, each as one TextView built in code. The
 * SameReading callback decides which rows move or rebind when a new list is submitted.
 */
package health

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.family.model.HealthCareData

/** The profile's health-care readings, one "name value unit" row each. */
class RecHealthCareAdapter : ListAdapter<HealthCareData, RecHealthCareAdapter.ReadingHolder>(SameReading) {

    class ReadingHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReadingHolder(TextView(parent.context).apply {
        setPadding(24, 16, 24, 16)
    })

    override fun onBindViewHolder(holder: ReadingHolder, position: Int) {
        val reading = getItem(position)
        // Null or empty parts are dropped before joining; for example, name "Weight", data "60"
        // and a null unit give "Weight 60".
        holder.text.text = listOf(reading.name, reading.data, reading.unit).filter { !it.isNullOrEmpty() }.joinToString(" ")
    }

    private object SameReading : DiffUtil.ItemCallback<HealthCareData>() {
        /**
         * Rows count as the same item when their names match, so two readings with one name share
         * an identity. Their contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: HealthCareData, newItem: HealthCareData) = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: HealthCareData, newItem: HealthCareData) = oldItem == newItem
    }
}
