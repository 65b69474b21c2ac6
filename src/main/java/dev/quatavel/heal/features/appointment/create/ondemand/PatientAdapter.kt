/*
 * Shows a fixed list of patients as text rows built in code, with no layout file. Each bind sets
 * the row's text and replaces its click listener, so a recycled row always reports the patient it
 * currently shows.
 */
package dev.quatavel.heal.features.appointment.create.ondemand

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dev.quatavel.heal.features.appointment.Patient

/** The patients to book for, one name and HRN a row; a tap hands that patient to onClick. */
class PatientAdapter(
    private val patients: List<Patient>,
    private val onClick: (Patient) -> Unit
) : RecyclerView.Adapter<PatientAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply {
        /**
         * This is 48 dp in pixels: at density 2.0 it is 96 px.
         */
        minHeight = (48 * resources.displayMetrics.density).toInt()
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val patient = patients[position]
        holder.text.text = "${patient.name} (${patient.hrn})"
        holder.text.setOnClickListener { onClick(patient) }
    }

    override fun getItemCount() = patients.size
}
