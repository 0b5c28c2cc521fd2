/*
 * Single-choice list of environment names for a RecyclerView; each row has a label and a radio
 * button that is checked only for the selected position. A row click only reports its position
 * through onItemClick. The check mark moves when the caller then calls updateSelection, which
 * rebinds the old and new rows.
 */
package com.lorvitia.classrank.switchenv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorvitia.classrank.R

class EnvAdapter(
    private val environments: List<String>,
    private var selectedPosition: Int,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<EnvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_environment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(environments[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = environments.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvEnvName: TextView = itemView.findViewById(R.id.tv_env_name)
        private val radioButton: RadioButton = itemView.findViewById(R.id.radio_env)

        fun bind(envName: String, isSelected: Boolean) {
            tvEnvName.text = envName
            radioButton.isChecked = isSelected

            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it stays correct even if items have
                // shifted since the row was bound.
                onItemClick(adapterPosition)
            }
        }
    }


    fun updateSelection(position: Int) {
        val previousSelected = selectedPosition
        selectedPosition = position
        // Both rows are rebound so the old one unchecks; if the position is unchanged, the same
        // row is simply refreshed twice.
        notifyItemChanged(previousSelected)
        notifyItemChanged(position)
    }
}
