/*
 * Shows one lab result passed in through navigation arguments: the test name, result, reference
 * range and unit, plus an optional HTML comment in a WebView. Result and unit are highlighted for
 * some color conditions. setupBinding hands off to bindData, which fills every view from
 * args.uiData in one pass. The back arrow pops the navigation back stack.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import android.graphics.Typeface
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.punhlaing.healapp.R
import com.punhlaing.healapp.databinding.FragmentLabResultDetailBinding

import dagger.hilt.android.AndroidEntryPoint

import dev.quatavel.heal.appbase.core.BaseFragment

import app.investigation.DefaultWebViewClient
import app.investigation.InvestigationDetailArgs

import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class InvestigationResultDetailFragment :
    BaseFragment<FragmentLabResultDetailBinding>() {

    private val args by navArgs<InvestigationDetailArgs>()


    override fun inflateBinding(inflater: LayoutInflater): FragmentLabResultDetailBinding =
        FragmentLabResultDetailBinding.inflate(inflater)


    override fun setClickListeners(binding: FragmentLabResultDetailBinding) = with(binding) {
        ibBackArrow.setOnClickListener { findNavController().popBackStack() }
    }


    override fun onViewBound() = with(binding) {

    }


    override fun setupBinding(binding: FragmentLabResultDetailBinding) {
        bindData(binding)
    }


    private fun bindData(binding: FragmentLabResultDetailBinding) = with(binding) {
        val comment = args.uiData.comment

        val uiData = args.uiData

        tvTestName.text = uiData.testName
        // Empty strings show as a dash; for example, an empty unit displays "-".
        tvResult.text = uiData.result.ifEmpty { "-" }
        tvRef.text = uiData.biologicalRefRange.ifEmpty { "-" }
        tvUnit.text = uiData.unit.ifEmpty { "-" }

        // Reset to normal first
        tvTestName.setTypeface(null, Typeface.NORMAL)
        tvRef.setTypeface(null, Typeface.NORMAL)
        tvUnit.setTypeface(null, Typeface.NORMAL)
        // Test name and reference range always end up grey; only result and unit take the
        // conditional color below.
        tvTestName.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGreyPrimary))
        tvRef.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGreyPrimary))

        // Apply color/bold based on abnormal status
        val color = when (uiData.colorCondition) {
            "purple", "red" -> {
                tvResult.setTypeface(null, Typeface.BOLD)
                tvUnit.setTypeface(null, Typeface.BOLD)
                ContextCompat.getColor(requireContext(), R.color.colorRed600)
            }

            else -> {
                tvResult.setTypeface(null, Typeface.NORMAL)
                tvUnit.setTypeface(null, Typeface.NORMAL)
                ContextCompat.getColor(requireContext(), R.color.textColorGreyPrimary)
            }
        }

        tvResult.setTextColor(color)
        tvUnit.setTextColor(color)

        // An empty comment hides the remark card; any other text shows the card and is loaded into
        // the WebView as an HTML document.
        if (comment.isEmpty()) {
            cardRemark.hideGone()
        } else {
            cardRemark.show()
            webView.apply {
                val settings = settings
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = true
                webViewClient = DefaultWebViewClient()
                loadData(comment, "text/html", "UTF-8")
            }
        }
    }


}
