/*
 * Shows the notifications list in a RecyclerView fed by NotificationsViewModel. The items are
 * typed as Chat. onCreateView gets the view model through the injected factory, calls init so
 * linesLiveData holds a list, and observes it against the view lifecycle. For each emitted list it
 * builds a NotificationsAdapter with this fragment as click listener, adds a dark divider
 * decoration and attaches the adapter.
 */
package com.lanravan.bus.driver.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.adapters.NotificationsAdapter
import com.lanravan.bus.driver.data.Chat
import com.lanravan.bus.driver.databinding.FragmentNotificationsBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.di.ViewModelFactory
import com.lanravan.bus.driver.ui.customui.RecyclerViewItemMarginDividerDecoration
import javax.inject.Inject

class NotificationsFragment : Fragment(), NotificationsAdapter.NotificationClickListener,
    Injectable {

    private lateinit var viewModel: NotificationsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    var notificationsAdapter: NotificationsAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment's viewModelStore; viewModelFactory must be injected before this
        // runs.
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory)[
            NotificationsViewModel::class.java]
        val binding: FragmentNotificationsBinding = FragmentNotificationsBinding.inflate(inflater,container,false)
        if (context!=null){
            // init sets the LiveData value first, so the observer gets that list once the view
            // lifecycle is STARTED.
            viewModel.init()
            viewModel.linesLiveData.observe(viewLifecycleOwner, Observer<ArrayList<Chat>> {
                notificationsAdapter = NotificationsAdapter(context, it,this)
                // The RecyclerView is found through the fragment's view rather than the binding.
                // view is set only after onCreateView returns, which holds here because observers
                // fire no earlier than the view lifecycle's start.
                view!!.findViewById<RecyclerView>(R.id.rv_notifications).run {
                    // divider drawn with the fragment's context and default padding as margin
                    addItemDecoration(
                        RecyclerViewItemMarginDividerDecoration(
                            ContextCompat.getDrawable(this@NotificationsFragment.context!!, R.drawable.drawble_divider_dark)!!,
                            this@NotificationsFragment.resources.getDimension(R.dimen.default_padding).toInt()
                        )
                    )
                }
                view!!.findViewById<RecyclerView>(R.id.rv_notifications).adapter=notificationsAdapter
            })

        }
        return binding.root
    }

    /**
     * Click callback from NotificationsAdapter; it currently does nothing.
     */
    override fun onOpen() {
    }


}
