/*
 * Lists two environment names in a RecyclerView, marks one of them, and on confirm asks EnvConfig
 * to switch. The chosen position is kept in selectedPosition: the adapter's click callback updates
 * it and the confirm button reads it. Position 0 means test and any other position means
 * production.
 */
package com.lorvitia.classrank.switchenv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvitia.classrank.databinding.DialogEnvSwitchBinding

/**
 * 环境切换对话框: lists the test and production environments with the saved one checked (production
 * when none is saved); confirming switches to the checked one, which restarts the app.
 */
class EnvSwitchDialog : DialogFragment() {

    private val environments = listOf("测试环境", "生产环境")
    /**
     * 1 is production; onCreateView changes it to 0 only when the saved environment is ENV_TEST.
     */
    private var selectedPosition = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEnvSwitchBinding.inflate(inflater, container, false)
        if (EnvConfig.getCurrentEnvironment(requireContext()) == EnvConfig.ENV_TEST) {
            selectedPosition = 0
        }
        // The committed RecyclerView R cannot carry layoutManager from XML.
        binding.rvEnvironments.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEnvironments.adapter = EnvAdapter(environments, selectedPosition) { position ->
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position
                (binding.rvEnvironments.adapter as EnvAdapter).updateSelection(position)
            }
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            if (selectedPosition == 0) EnvConfig.switchToTest() else EnvConfig.switchToProduction()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /**
         * The tag under which show() adds the dialog to the fragment manager.
         */
        const val TAG = "EnvSwitchDialog"

        fun show(activity: FragmentActivity) {
            EnvSwitchDialog().show(activity.supportFragmentManager, TAG)
        }
    }
}
