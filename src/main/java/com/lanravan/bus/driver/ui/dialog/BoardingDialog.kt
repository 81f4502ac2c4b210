/*
 * Shows a bottom sheet with a three-column grid of passengers and a swipe button, and finishing
 * the swipe hands the passenger list to the BoardingListener given at construction. onCreate
 * builds the grid and its adapter over the passengeres list, and onSwipeDone submits that same
 * field. The dialog is registered as the swipe listener and the passenger click listener. The list
 * submitted is whatever passengeres holds when the swipe completes.
 */
package com.lanravan.bus.driver.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.adapters.BoardingAdapter
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.ui.customui.RecyclerViewGridItemMarginDecoration
import com.lanravan.bus.driver.ui.customui.SwipeButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

class BoardingDialog(context: Context, val boardingListener: BoardingListener) :
    BottomSheetDialog(context), SwipeButton.OnSwipeListener,BoardingAdapter.PassengerClickListener {
    /**
     * Null until onCreate runs, so callers must use safe calls before the dialog has been shown
     * once.
     */
    var boardingAdapter: BoardingAdapter? = null
    var passengersLiveData = MutableLiveData<ArrayList<Children>>()
    /**
     * This instance is given to the adapter in onCreate and also submitted by onSwipeDone, so
     * reassigning the field later leaves the adapter on the old list.
     */
    var passengeres: ArrayList<Children> = ArrayList<Children>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.dialog_boarding, null)
        setContentView(view)
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        val recyclerView =view.findViewById<RecyclerView>(R.id.rcyPassngers)
        val btnSwip =view.findViewById<SwipeButton>(R.id.btnSwipe)

        // Three cells per row.
        recyclerView.layoutManager = GridLayoutManager(getContext(), 3)
        // getDimension returns pixels as a float, and toInt truncates it, so 12.75 becomes 12.
        val spacing = context.resources.getDimension(R.dimen.default_grid_padding)

        recyclerView.addItemDecoration(RecyclerViewGridItemMarginDecoration(spacing.toInt()))
        boardingAdapter = BoardingAdapter(context, passengeres,this)
        recyclerView.adapter = boardingAdapter
        btnSwip.setListener(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Submits the list as it stands, with no check for an empty list.
     */
    override fun onSwipeDone() {
        boardingListener.onSubmit(passengeres)
    }

    override fun onPassengerClick(passenger: Children) {

    }

    interface BoardingListener {
        fun onSubmit(passengers: List<Children>)
        fun onCancel()
    }
}
