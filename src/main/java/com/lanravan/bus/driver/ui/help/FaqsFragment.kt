/*
 * Shows the help screen's FAQ list. It gets a FaqsViewModel from the injected factory, sets up a
 * spaced RecyclerView with a FaqsAdapter, and then watches the view model's faqs LiveData. Only
 * results with SUCCESS status reach the adapter; other statuses leave the list as it was.
 */
package com.lanravan.bus.driver.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.adapters.FaqsAdapter
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.databinding.FragmentFaqsBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.di.ViewModelFactory
import com.lanravan.bus.driver.ui.customui.RecyclerViewItemMarginDecoration
import javax.inject.Inject

class FaqsFragment : Fragment(), Injectable {

    /**
     * Filled by injection because the class implements Injectable, and it must be set before
     * onCreateView runs, since that method reads it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: FaqsViewModel
    var faqsAdapter: FaqsAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(FaqsViewModel::class.java)

        val binding =
            FragmentFaqsBinding.inflate(inflater, container, false)
        // Without a context the bare layout is returned, with no item spacing, adapter or observer
        // attached.
        val context = context ?: return binding.root

        binding.rvFaqs.addItemDecoration(
            RecyclerViewItemMarginDecoration(
                resources.getDimension(R.dimen.default_padding).toInt()
            )
        )


        faqsAdapter = FaqsAdapter()
        binding.rvFaqs.adapter = faqsAdapter

        // Observing with viewLifecycleOwner ties the subscription to this view's lifecycle rather
        // than the fragment's, so each recreated view gets its own observer.
        viewModel.faqs.observe(viewLifecycleOwner, Observer { result ->
            if (result != null)
                if (result.status == Result.Status.SUCCESS) {
                    faqsAdapter?.submitList(result.data)
                }
        })

        return binding.root
    }
}
