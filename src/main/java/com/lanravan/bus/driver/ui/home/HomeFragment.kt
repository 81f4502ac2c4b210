/*
 * Shows the driver's segments in a pull-to-refresh list and opens the trip screen for them. The
 * fragment hands itself to HomeViewModel as lifecycle owner, subscribes to its segmeents LiveData,
 * and then asks for a new load on every onCreateView. Each Result changes the UI. LOADING shows
 * the refresh spinner, ERROR shows a connection message, an empty SUCCESS shows a no-items
 * message, and a non-empty SUCCESS fills the adapter. Clicks from SegmentsAdapter come back
 * through TripClickListener and navigate to the trip destination with a START or VIEW argument.
 */
package com.lanravan.bus.driver.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.adapters.SegmentsAdapter
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.enums.SegmentActionArg
import com.lanravan.bus.driver.data.enums.SegmentStatus
import com.lanravan.bus.driver.databinding.FragmentHomeBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.di.ViewModelFactory
import com.lanravan.bus.driver.ui.customui.RecyclerViewItemMarginDecoration
import com.lanravan.bus.driver.ui.trip.TripFragmentArgs
import com.lanravan.bus.driver.utils.NoPredictiveAnimationLinLayoutManger
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : Fragment(), Injectable, SegmentsAdapter.TripClickListener {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    var tripsAdapter: SegmentsAdapter? = null

    private lateinit var viewModel: HomeViewModel
    private var binding: FragmentHomeBinding? = null
    /**
     * Stays true until the first STARED segment is found, so the automatic jump to that trip
     * happens at most once per fragment instance.
     */
    private var first = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        // The binding is kept when the view is recreated, so inflation, decoration, the layout
        // manager and the refresh listener are set up only the first time.
        if (binding == null) {
            viewModel.liveCycleOwner = this
            binding?.lifecycleOwner = this
            binding = FragmentHomeBinding.inflate(inflater, container, false)
            binding?.rvTrips?.addItemDecoration(
                RecyclerViewItemMarginDecoration(
                    resources.getDimension(R.dimen.default_padding).toInt()
                )
            )
            binding?.rvTrips?.layoutManager = NoPredictiveAnimationLinLayoutManger(activity, RecyclerView.VERTICAL, false)

            binding?.swToRefesh?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    viewModel.getSegments()
                }
            })
        }

        // Set on every call because the view model needs its owner before getSegments runs below.
        binding?.lifecycleOwner = this
        viewModel.liveCycleOwner = this

        // Every view creation subscribes again with the current viewLifecycleOwner and starts a
        // new load.
        subscribeUI()
        viewModel.getSegments()
        return binding?.root

    }


    private fun subscribeUI() {

        viewModel.segmeents.observe(viewLifecycleOwner, Observer { result: Result<ResultResponse<List<Segments>>> ->

            if (result.status == Result.Status.SUCCESS && !result.data?.result.isNullOrEmpty()) {
                binding?.errorMessage = null
                // The adapter is made on the first non-empty result and reused for every later
                // result.
                if (tripsAdapter == null) {
                    tripsAdapter = SegmentsAdapter(
                        context!!,
                        this@HomeFragment
                    )
                    binding?.rvTrips?.adapter = tripsAdapter
                }
                tripsAdapter?.submitList(result.data?.result!!)
                tripsAdapter?.notifyDataSetChanged()
                binding?.swToRefesh?.isRefreshing=false

                // Picks the first segment whose status is STARED. With statuses [other, STARED,
                // STARED], the second segment is the one opened.
                val inProgressSegments=result.data!!.result.firstOrNull {
                    it.status == SegmentStatus.STARED

                }
                if (inProgressSegments!=null)
                {
                    if(first) {
                        onTripOpen(inProgressSegments)
                        first = false
                    }
                }
                else
                {
                    // When no segment is STARED, the stored last-trip entry is removed.
                    App.application.shared.delete(Constants.K_LAST_TRIP)

                }
            } else if (result.status == Result.Status.LOADING) {
                binding?.swToRefesh?.isRefreshing=true

            } else if (result.status == Result.Status.ERROR) {
                Timber.e("error -> ${result?.message}")
                binding?.errorMessage = getString(R.string.connnection_error)
                binding?.swToRefesh?.isRefreshing=false

            } else if (result.status == Result.Status.SUCCESS) {
                binding?.errorMessage = getString(R.string.no_items)
                binding?.swToRefesh?.isRefreshing=false

            }
        })


    }

    override fun onResume() {
        super.onResume()
        // Sets the kept adapter again on each resume, which assigns null if no non-empty result
        // has arrived yet.
        binding?.rvTrips?.adapter = tripsAdapter

    }


    /**
     * Called from SegmentsAdapter. It passes the segment and START to the trip destination as
     * TripFragmentArgs.
     */
    override fun onTripStart(segment: Segments) {
        val action =
            TripFragmentArgs
                    .Builder(segment)
                    .setSegmentAction(SegmentActionArg.START)
                    .build()
        findNavController().navigate(R.id.action_nav_today_trips_to_nav_trip,action.toBundle())
    }

    /**
     * Same navigation with VIEW. subscribeUI also calls it to open the STARED segment
     * automatically.
     */
    override fun onTripOpen(segment: Segments) {
        val action =
            TripFragmentArgs
                    .Builder(segment)
                    .setSegmentAction(SegmentActionArg.VIEW)
                    .build()
                    findNavController().navigate(R.id.action_nav_today_trips_to_nav_trip,action.toBundle())
    }


}
