/*
 * Shows a segment's passengers in a three-column grid so the driver can mark each one as
 * collected, not found or dropped through confirm dialogs. Each change is made on copies, and each
 * changed passenger is gathered into a list that enables the swipe button. A swipe sends that list
 * through the shared trip view model. When that call succeeds, the segment takes the edited
 * passengers and, depending on the navigation action, the trip is started or finished, or the
 * dialog closes. The trip and trip-finish results then show a tick and navigate up.
 */
package com.lanravan.bus.driver.ui.boarding

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.adapters.BoardingAdapter
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.enums.PassengerStatus
import com.lanravan.bus.driver.data.enums.SegmentActionArg
import com.lanravan.bus.driver.data.enums.SegmentType
import com.lanravan.bus.driver.databinding.FragmentBoardingBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.geo.AcurateLocation
import com.lanravan.bus.driver.ui.customui.RecyclerViewGridItemMarginDecoration
import com.lanravan.bus.driver.ui.customui.SwipeButton
import com.lanravan.bus.driver.ui.dialog.ConfirmDialog
import com.lanravan.bus.driver.ui.trip.TripFragment
import com.lanravan.bus.driver.utils.PopupUtils

/**
 * Acts both as the adapter's tap listener and as the swipe button's listener, so every edit and
 * the final submit arrive through this fragment.
 */
class BoardingFragment : DialogFragment(), Injectable,
    BoardingAdapter.PassengerClickListener, SwipeButton.OnSwipeListener {


    /**
     * Holds copies of the segment's children, so edits leave segment.children untouched until the
     * server accepts them.
     */
    val passengeres = mutableListOf<Children>()
    /**
     * Holds the same objects as passengeres (not further copies), added at most once each, and is
     * the list that gets submitted.
     */
    private var passengeresUpdated = arrayListOf<Children>()
    var boardingAdapter: BoardingAdapter? = null
    /**
     * Filled from the navigation arguments in onCreateView, so it must not be read before the view
     * is created.
     */
    lateinit var segment: Segments
    private lateinit var currentLoaction: AcurateLocation
    var description = ""

    /**
     * Status codes set on each tap: expectedAction is applied on Yes, unExpectedAction on No, and
     * -1 there means No leaves the status as it was.
     */
    var expectedAction = 0
    var unExpectedAction = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            FragmentBoardingBinding.inflate(inflater, container, false)


        // Both values come from the navigation arguments, which hold the segment and the location
        // later used to start the trip.
        segment = BoardingFragmentArgs.fromBundle(requireArguments()).segment
        currentLoaction = BoardingFragmentArgs.fromBundle(requireArguments()).acuratelocation

        // Copying each child keeps changes of status off the segment's own objects.
        segment.children.forEach {
            passengeres.add(it.copy())
        }

        // Select-all keeps its layout visibility only for a one-way segment whose next destination
        // is its final one. In every other case it is hidden but still takes its space.
        if (segment.type == SegmentType.ONE_WAY && segment.getNexdestinationLocation() == segment.getdestinationLocation()) {
            binding.btnSelectall.visibility
        } else
            binding.btnSelectall.visibility = View.INVISIBLE


        binding.btnSelectall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {


                ConfirmDialog(activity as Activity, getString(R.string.confirm_q),
                    getString(R.string.do_you_want_to_drop_all),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            when (i) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    // Every passenger the segment reports as not dropped is set to
                                    // DROP in the copied list. indexOf finds the copy by equality,
                                    // and it would give -1, and the index would throw, if no copy
                                    // matched.
                                    segment.getNoDroppedPassengers().forEach {
                                        passengeres[passengeres.indexOf(it)].status = PassengerStatus.DROP
                                        if (!passengeresUpdated.contains(it))
                                            passengeresUpdated.add(
                                                passengeres[passengeres.indexOf(
                                                    it
                                                )]
                                            )
                                    }
                                    // The swipe is usable only once at least one passenger has
                                    // changed.
                                    requireView().findViewById<SwipeButton>(R.id.btnStart).isEnabled =
                                        !passengeresUpdated.isEmpty()
                                    boardingAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }).show()
            }
        })

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sizes the dialog to the full width and the full display height in pixels.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // A transparent window, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Three columns, with the grid padding dimension, converted to whole pixels, as the item
        // margin.
        requireView().findViewById<RecyclerView>(R.id.rv_boarding).layoutManager =
            GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_boarding).addItemDecoration(
            RecyclerViewGridItemMarginDecoration(
                resources.getDimension(R.dimen.default_grid_padding).toInt()
            )
        )
        // The adapter gets the copied list itself, so status changes made here show after a notify
        // call.
        boardingAdapter = BoardingAdapter(context, passengeres, this)
        requireView().findViewById<RecyclerView>(R.id.rv_boarding).adapter = boardingAdapter


        requireView().findViewById<SwipeButton>(R.id.btnStart).setListener(this)
        // Starts disabled, and only a change to a passenger enables it.
        requireView().findViewById<SwipeButton>(R.id.btnStart).isEnabled = false


        // LiveData hands a new observer its latest value, so the emptiness guard keeps an earlier
        // result from acting before the driver has changed anyone. This observer handles the
        // start-trip call made after a successful submit.
        TripFragment.viewModel.trip.observe(this, { result ->
            if (!passengeresUpdated.isEmpty()) {
                // SUCCESS alone is not enough: the response's own status flag must be true to
                // close. Otherwise the error branch below runs.
                if (result.status == Result.Status.SUCCESS && result.data?.status!!) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart).showTick()
                    findNavController().navigateUp()
                } else if (result.status == Result.Status.SUCCESS) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart)
                        .addOrRemoveProgress(false)
                    // Shows the first message of the first error entry. For example, errors of
                    // {"id": ["bad id", "x"]} show "bad id".
                    PopupUtils.showError(true, result.data!!.error.values.toList()[0][0])

                } else if (result.status == Result.Status.LOADING) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart).addOrRemoveProgress(true)
                } else if (result.status == Result.Status.ERROR) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart)
                        .addOrRemoveProgress(false)

                }
            }
        })
        // Handles the finish-trip call. Here any SUCCESS closes the dialog, whether or not the
        // response flag is true.
        TripFragment.viewModel.tripFinish.observe(this, { result ->
            if (!passengeresUpdated.isEmpty()) {
                if (result.status == Result.Status.SUCCESS && result.data?.status!!) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart).showTick()
                    findNavController().navigateUp()
                } else if (result.status == Result.Status.SUCCESS) {
                    findNavController().navigateUp()
                } else if (result.status == Result.Status.LOADING) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart).addOrRemoveProgress(true)
                } else if (result.status == Result.Status.ERROR) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart)
                        .addOrRemoveProgress(false)

                }
            }

        })
        // Receives the result of the submit sent by onSwipeDone. Only on success does the chain go
        // on to starting or finishing the trip.
        TripFragment.viewModel.collectedPassengers.observe(this, { result ->
            if (!passengeresUpdated.isEmpty()) {
                if (result.status == Result.Status.SUCCESS && result.data?.status!!) {
                    // The segment now takes the edited copies, and the posted segment carries them
                    // to other observers of the view model.
                    segment.children = passengeres



                    TripFragment.viewModel.segment.postValue(segment)
                    // With START or FINISH, closing is left to the trip or trip-finish observer.
                    // Any other action closes here at once.
                    if (BoardingFragmentArgs.fromBundle(requireArguments()).action == SegmentActionArg.START)
                        TripFragment.viewModel.startTrip(
                            segment.id,
                            currentLoaction.latitude,
                            currentLoaction.longitude
                        )
                    else if (BoardingFragmentArgs.fromBundle(requireArguments()).action == SegmentActionArg.FINISH)
                        TripFragment.viewModel.finishTrip(segment.id)
                    else {
                        requireView().findViewById<SwipeButton>(R.id.btnStart).showTick()
                        findNavController().navigateUp()
                    }
                } else if (result.status == Result.Status.SUCCESS) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart)
                        .addOrRemoveProgress(false)
                    PopupUtils.showError(true, result.data!!.error.values.toList()[0][0])
                } else if (result.status == Result.Status.LOADING) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart).addOrRemoveProgress(true)
                } else if (result.status == Result.Status.ERROR) {
                    requireView().findViewById<SwipeButton>(R.id.btnStart)
                        .addOrRemoveProgress(false)
                }
            }
        })


    }

    override fun onDestroy() {
        // Drops this fragment's observers from the shared view model's trip and submit results.
        TripFragment.viewModel.trip.removeObservers(this)
        TripFragment.viewModel.collectedPassengers.removeObservers(this)
        super.onDestroy()
    }


    /**
     * Sends only the changed passengers. The outcome arrives in the collectedPassengers observer,
     * which shows progress while loading.
     */
    override fun onSwipeDone() {
        if (!passengeresUpdated.isEmpty())
            TripFragment.viewModel.attendsAction(segment.id, passengeresUpdated)
    }

    /**
     * Chooses the prompt and the two outcomes from the current status. Any status other than
     * COLLECTED or DRIVER_ARRIVED gets a collect prompt (No means CHILD_NOT_FOUND). DRIVER_ARRIVED
     * gets a drop prompt under a DROP action and a collect prompt otherwise. COLLECTED gets a drop
     * prompt where No changes nothing.
     */
    override fun onPassengerClick(passenger: Children) {
        if (passenger.status != PassengerStatus.COLLECTED && passenger.status != PassengerStatus.DRIVER_ARRIVED) {
            description = getString(R.string.collectMsg)
            expectedAction = PassengerStatus.COLLECTED
            unExpectedAction = PassengerStatus.CHILD_NOT_FOUND
        } else if (passenger.status == PassengerStatus.DRIVER_ARRIVED) {
            if (BoardingFragmentArgs.fromBundle(requireArguments()).action == SegmentActionArg.DROP) {
                description = getString(R.string.dropMsg)
                expectedAction = PassengerStatus.DROP
                unExpectedAction = -1
            } else {
                description = getString(R.string.collectMsg)
                expectedAction = PassengerStatus.COLLECTED
                unExpectedAction = PassengerStatus.CHILD_NOT_FOUND
            }
        } else {
            description = getString(R.string.dropMsg)
            expectedAction = PassengerStatus.DROP
            unExpectedAction = -1
        }

        // "$" in the message stands for the passenger's name
        ConfirmDialog(activity as Activity, getString(R.string.confirm_q),
            description.replace("\$", passenger.name),
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    when (i) {
                        // A No with unExpectedAction of -1 leaves the status unchanged.
                        DialogInterface.BUTTON_NEGATIVE -> {
                            if (unExpectedAction != -1)
                                passengeres[passengeres.indexOf(passenger)].status =
                                unExpectedAction
                        }
                        DialogInterface.BUTTON_POSITIVE -> {
                            passengeres[passengeres.indexOf(passenger)].status =
                                expectedAction
                        }
                    }
                    // Whichever button closes the dialog, even a No that changed nothing, the
                    // passenger is added once to the submit list and the swipe is enabled.
                    if (!passengeresUpdated.contains(passengeres[passengeres.indexOf(passenger)]))
                        passengeresUpdated.add(passengeres[passengeres.indexOf(passenger)])
                    requireView().findViewById<SwipeButton>(R.id.btnStart).isEnabled =
                        !passengeresUpdated.isEmpty()
                    // Only the tapped cell is redrawn. Select-all instead redraws the whole grid.
                    boardingAdapter?.notifyItemChanged(passengeres.indexOf(passenger))
                }
            }).show()
    }
}
