/*
 * Drives the driver's screen for one trip segment: a map, live trip figures, and one action button
 * whose label and click handler follow the segment's type, its status and the next passenger's
 * status. The segment comes from the navigation arguments and is handed to the shared
 * TripViewModel. It is then replaced each time the view model's segment LiveData emits, which
 * reruns updateUI. Button clicks either call the view model (start, arrive, finish) or navigate to
 * the boarding screen with the segment, a location and an action, and the results come back
 * through the observers set in subscribeUI. A trip in progress is kept as JSON under K_LAST_TRIP,
 * which blocks starting another trip until a finish succeeds and deletes it.
 */
package com.lanravan.bus.driver.ui.trip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.Constants.Companion.K_LAST_LOCATION
import com.lanravan.bus.driver.Constants.Companion.K_LAST_TRIP
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.enums.PassengerStatus
import com.lanravan.bus.driver.data.enums.SegmentActionArg
import com.lanravan.bus.driver.data.enums.SegmentStatus
import com.lanravan.bus.driver.data.enums.SegmentType
import com.lanravan.bus.driver.databinding.FragmentTripBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.di.ViewModelFactory
import com.lanravan.bus.driver.geo.AcurateLocation
import com.lanravan.bus.driver.ui.boarding.BoardingFragmentArgs
import com.lanravan.bus.driver.ui.child.ChildFragmentArgs
import com.lanravan.bus.driver.ui.customui.ProgressButton
import com.lanravan.bus.driver.ui.dialog.BoardingDialog
import com.lanravan.bus.driver.utils.DateUtils
import com.lanravan.bus.driver.utils.PopupUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import timber.log.Timber
import javax.inject.Inject

class TripFragment : Fragment(), Injectable, BoardingDialog.BoardingListener {
    lateinit var binding: FragmentTripBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Last fix read back from K_LAST_LOCATION in onViewCreated; stays null when that preference
     * has never been written, and is then not given to the view model.
     */
    var lastLocation: AcurateLocation? = null

    companion object {
        /**
         * Kept on the companion, so one reference is shared by every TripFragment instance;
         * onCreateView reassigns it from this fragment's own ViewModelStore each time a view is
         * made.
         */
        lateinit var viewModel: TripViewModel
    }

    override fun onCancel() {
    }

    override fun onSubmit(passengers: List<Children>) {

    }

    /**
     * Set from the navigation arguments in onViewCreated and replaced by every emission of
     * viewModel.segment; updateUI, startTrip, openBoard and the click listeners all read it, so
     * none of them may run before onViewCreated.
     */
    lateinit var segment: Segments
    override fun onCreate(savedInstanceState: Bundle?) {
        // The menu stays off until onViewCreated finds a started segment that has a trip.
        setHasOptionsMenu(false)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built with the injected factory against this fragment's store, so the same view model
        // instance is returned when only the view is rebuilt.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(TripViewModel::class.java)

        binding = FragmentTripBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val args = TripFragmentArgs.fromBundle(arguments!!)
        segment = args.segment

        binding.viewModel = viewModel
        // Example: with arrived_time "14:05:00", the formatter turns it into "02:05 PM", which
        // replaces the "$" placeholder in the depart_at text.
        var text=getString(R.string.depart_at)
        text =
        text.replace(
            "$",
            DateUtils.getFromatedTime(
                segment.arrived_time,
                "HH:mm:ss",
                "hh:mm a"
            )
        )
        binding.departedAt = text

        // The view model gets this view's lifecycle owner and the host activity before init and
        // initMap are called below.
        viewModel.lifecycleOwner = viewLifecycleOwner
        viewModel.context = activity!!

        // The map view is created and resumed here by hand; the fragment lifecycle callbacks
        // further down forward the later state changes to it.
        binding.map.onCreate(savedInstanceState)
        binding.map.onResume()
        viewModel.init(segment)

        viewModel.initMap(binding.map)

        // The stored location is JSON; it replaces the view model's current location only when the
        // preference exists, otherwise the view model keeps whatever it had.
        if (App.application.shared.isPrefExists(K_LAST_LOCATION)) {
            lastLocation = Gson().fromJson(
                App.application.shared.getPref(K_LAST_LOCATION, ""),
                AcurateLocation::class.java
            )
            viewModel.currentLocation = lastLocation
        }
        // This must come after the stored location is restored, because startTrip for type 0 reads
        // the view model's location.
        // START is taken once: when the view is made again (after a rotation or a language
        // change), the screen opens as a view of the trip.
        if (TripFragmentArgs.fromBundle(arguments!!).segmentAction == SegmentActionArg.START) {
            arguments!!.putSerializable("segment_action", SegmentActionArg.VIEW)
            startTrip()
        }

        binding.btnMyLocation.setOnClickListener {
            viewModel.focusonLocation()
        }

        // A segment already started when the screen opens is written back to K_LAST_TRIP, so
        // startTrip refuses a new start, and only then is the edit menu shown.
        if (segment.trip != null) {
            if (segment.status == SegmentStatus.STARED) {
                App.application.shared.savePref(
                    K_LAST_TRIP,
                    Gson().toJson(segment.trip)
                )
                setHasOptionsMenu(true)
            }
        }

        view.findViewById<ShapeableImageView>(R.id.imgNextPass)
            .setOnClickListener {
                // Opens the profile of the same next passenger that updateUI bases the action
                // button on, passed through ChildFragmentArgs.
                val passeger = segment.getNextPassenger()
                val args = ChildFragmentArgs.Builder(passeger!!).build()
                findNavController().navigate(
                    R.id.nav_child_profile,
                    args.toBundle()
                )
            }

        view.findViewById<ImageButton>(R.id.btnGoogleMaps)
            .setOnClickListener {
                // Example: a next point of 35.7, 51.4 gives
                // "google.navigation:q=35.7,51.4&mode=d", a driving route; the intent is pinned to
                // the Google Maps package.
                val navigationIntentUri: Uri = Uri.parse(
                    "google.navigation:q=" + segment.getNextPoint().latitude + "," + segment.getNextPoint().longitude + "&mode=d"
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, navigationIntentUri)
                mapIntent.`package` = "com.google.android.apps.maps"
                startActivity(mapIntent)
            }
        updateUI()
        subscribeUI()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Chooses the action button's text and handler from the current segment in three steps: the
     * segment type picks the branch, the next passenger's status picks the step, and a
     * READY_TO_START segment finally overrides both with Start. When no case matches, the button
     * keeps the text and listener it had before.
     */
    private fun updateUI() {
        val passeger = segment.getNextPassenger()
        Timber.e(("NextPAss" + Gson().toJson(passeger)))

        // On a one-way segment a passenger is first reached (Arrive, while NOT_COLLECTED or
        // UN_ABSENT) and then collected (Collect, once DRIVER_ARRIVED); nothing here applies
        // unless the segment is STARED.
        if (segment.type == SegmentType.ONE_WAY) {
            if (passeger != null && segment.status == SegmentStatus.STARED) {
                if (passeger.status == PassengerStatus.DRIVER_ARRIVED) {
                    requireView().findViewById<ProgressButton>(R.id.btnAction)
                        .setText(getString(R.string.collect))

                    requireView().findViewById<ProgressButton>(R.id.btnAction)
                        .setOnClickListener {
                            openBoard(SegmentActionArg.COLLECT)
                        }
                } else if (passeger.status == PassengerStatus.NOT_COLLECTED || passeger.status == PassengerStatus.UN_ABSENT) {
                    requireView().findViewById<ProgressButton>(R.id.btnAction)
                        .setText(getString(R.string.arrive))

                    requireView().findViewById<ProgressButton>(R.id.btnAction)
                        .setOnClickListener {
                            arriveToPassenger(passeger)
                        }

                }

            } else if (passeger == null && segment.status == SegmentStatus.STARED) {
                requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setText(getString(R.string.finish))
                // With no passenger left, Finish opens boarding with FINISH when any child is
                // still COLLECTED; with none collected it asks the view model to finish the trip
                // directly.
                val last = segment.children.firstOrNull { it.status == PassengerStatus.COLLECTED }
                if (last != null) requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setOnClickListener {
                        openBoard(SegmentActionArg.FINISH)
                    }
                else {
                    requireView().findViewById<ProgressButton>(R.id.btnAction)
                        .setOnClickListener {
                            viewModel.finishTrip(segment.id)
                        }
                }

            }

        } else {
            // Other segment types run the reverse order: a COLLECTED passenger is reached
            // (Arrive), then dropped (Drop, once DRIVER_ARRIVED). These two cases do not check
            // that the segment is STARED; the Finish case does.
            if (passeger != null && passeger.status == PassengerStatus.DRIVER_ARRIVED) {
                requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setText(getString(R.string.drop))

                requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setOnClickListener {
                        openBoard(SegmentActionArg.DROP)
                    }
            } else if (passeger != null && passeger.status == PassengerStatus.COLLECTED) {
                requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setText(getString(R.string.arrive))

                requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setOnClickListener {
                        arriveToPassenger(passeger)
                    }

            } else if (passeger == null && segment.status == SegmentStatus.STARED) {
                requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setText(getString(R.string.finish))
                requireView().findViewById<ProgressButton>(R.id.btnAction)
                    .setOnClickListener {
                        viewModel.finishTrip(segment.id)

                    }

            }
        }

        // Checked last, so Start replaces whatever the type branch set.
        if (segment.status == SegmentStatus.READY_TO_START) {
            requireView().findViewById<ProgressButton>(R.id.btnAction)
                .setText(getString(R.string.start))

            requireView().findViewById<ProgressButton>(R.id.btnAction)
                .setOnClickListener {
                    startTrip()
                }
        }

    }

    private fun arriveToPassenger(passeger: Children) {

        // Progress and outcome come back through the view model's arriveToPassenger LiveData,
        // observed in subscribeUI, which opens boarding on success.
        viewModel.arriveToPassenger(segment.id, passeger)
    }

    /**
     * K_LAST_TRIP acts as the one-trip-at-a-time guard: while it exists, only an error popup is
     * shown. A one-way segment is started directly at the current location; any other type opens
     * boarding with START instead.
     */
    fun startTrip() {
        if (!App.application.shared.isPrefExists(K_LAST_TRIP)) {
            if (segment.type == SegmentType.ONE_WAY) {
                viewModel.startTrip(
                    segment.id,
                    location().latitude, location().longitude
                )
            } else {
                openBoard(SegmentActionArg.START)
            }
        } else {
            PopupUtils.showError(
                false,
                context!!.getString(
                    R.string.you_cant_start_trip_becaus_youre_in_trip
                )
            )
        }
    }

    private fun openBoard(arg: SegmentActionArg) {
        // Boarding receives the whole segment, the location from location() and the action to
        // perform.
        val args = BoardingFragmentArgs.Builder(
            segment,
            location()
        )
            .setACTION(arg).build()
        findNavController().navigate(R.id.action_nav_trip_to_nav_boarding, args.toBundle())
    }


    /**
     * The view model's live or stored fix; before the first fix ever (a first run), the segment's
     * origin, where the trip begins.
     */
    private fun location() = viewModel.location()

    /**
     * Connects the view model's outputs to the screen: segment changes rerun updateUI, the start
     * and finish results write or delete K_LAST_TRIP, and the arrival result opens boarding.
     */
    private fun subscribeUI() {
        // These are bound to the view's lifecycle, so each view's observers go with it.
        viewModel.segment.observe(viewLifecycleOwner) {
            segment = it
            binding.setSegment(it)
            updateUI()
        }

        viewModel.timeToNext.observe(viewLifecycleOwner) {
            binding.setTimeToNex(it)
        }
        viewModel.distancetoFinish.observe(viewLifecycleOwner) {
            binding.setDistancetoFinish(it)
        }

        // init is called a second time here, now that the segment observer is attached.
        viewModel.init(segment)


        // A successful arrival goes straight to boarding: Collect for type 0, Drop otherwise. A
        // new view starts from an empty result, so an arrival already handled does not open
        // boarding again.
        viewModel.arriveToPassenger = MutableLiveData()
        viewModel.arriveToPassenger.observe(viewLifecycleOwner, Observer {
            // Example: on a one-way segment, Arrive on a NOT_COLLECTED passenger emits LOADING
            // (progress shown), then SUCCESS, which hides the progress and opens boarding with
            // COLLECT.
            when (it.status) {
                Result.Status.SUCCESS -> {
                    requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()
                    openBoard(
                        if (segment.type == SegmentType.ONE_WAY)
                            SegmentActionArg.COLLECT
                        else SegmentActionArg.DROP
                    )


                }
                Result.Status.ERROR -> {
                    requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()
                }
                Result.Status.LOADING -> {
                    requireView().findViewById<ProgressButton>(R.id.btnAction).showProgress()
                }
            }
        })

        viewModel.tripFinish.observe(viewLifecycleOwner, Observer {
            // A successful response with a result ends the trip: the K_LAST_TRIP guard is removed,
            // so a new trip can start, and the screen pops back.
            if (it.status == Result.Status.SUCCESS && it.data?.result != null) {
                App.application.shared.delete(K_LAST_TRIP)

                requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()
                findNavController().navigateUp()
                return@Observer
            }
            // A successful call without a result carries field errors; the first message of the
            // first entry in the map's iteration order is shown, e.g. {"name": ["Required", "Too
            // short"]} shows "Required".
            if (it.status == Result.Status.SUCCESS) {
                requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()
                PopupUtils.showError(true, it.data?.error?.values!!.toList()[0][0])
            } else if (it.status == Result.Status.LOADING) {
                requireView().findViewById<ProgressButton>(R.id.btnAction).showProgress()

            } else if (it.status == Result.Status.ERROR) {
                // Any exception while showing the message is ignored, so the progress is still
                // hidden below.
                try {
                    PopupUtils.showError(true, it.message)

                } catch (ex: Exception) {
                }
                requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()

            }
        })

        viewModel.trip.observe(viewLifecycleOwner, Observer {
            // The trip counts as started only when the response's status flag is true; the
            // returned trip is saved under K_LAST_TRIP, which makes startTrip refuse further
            // starts, and updateUI redraws the button from the segment held now.
            if (it.status == Result.Status.SUCCESS && it.data?.status!!) {
                App.application.shared.savePref(K_LAST_TRIP, Gson().toJson(it.data!!.result))
                requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()
                updateUI()
                return@Observer
            }
            // A success response whose status is false shows its first error message, picked the
            // same way as in the tripFinish observer.
            if (it.status == Result.Status.SUCCESS) {
                PopupUtils.showError(true, it.data?.error?.values!!.toList()[0][0])
                requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()

            } else if (it.status == Result.Status.LOADING) {
                requireView().findViewById<ProgressButton>(R.id.btnAction).showProgress()

            } else if (it.status == Result.Status.ERROR) {
                PopupUtils.showError(true, it.message)
                requireView().findViewById<ProgressButton>(R.id.btnAction).hideProgress()

            }
        })

        viewModel.speed.observe(viewLifecycleOwner, Observer {
            binding.setSpeed(it)
        })


    }

    /**
     * This and the other lifecycle callbacks below forward to the map view, which relies on these
     * calls to follow the fragment's state.
     */
    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()

    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()

    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only inflated once setHasOptionsMenu(true) has run for a started segment.
        inflater.inflate(R.menu.trip, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edit opens boarding with VIEW for the current segment; the item is still passed on to
        // the superclass afterwards.
        if (item.itemId == R.id.action_trip_edit) {
            openBoard(SegmentActionArg.VIEW)
        }
        return super.onOptionsItemSelected(item)
    }

}
