/*
 * Shows the chats list in a RecyclerView fed by ChatsViewModel. onCreateView gets the view model
 * through the injected factory and calls its init so that linesLiveData holds a list. It then
 * observes that LiveData against the view lifecycle. For each emitted list it builds a new
 * ChatAdapter with this fragment as click listener, adds a divider decoration and attaches the
 * adapter.
 */
package com.lanravan.bus.driver.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.adapters.ChatAdapter
import com.lanravan.bus.driver.data.Chat
import com.lanravan.bus.driver.databinding.FragmentChatBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.di.ViewModelFactory
import com.lanravan.bus.driver.ui.customui.RecyclerViewItemMarginDividerDecoration
import javax.inject.Inject

class ChatsFragment : Fragment(), ChatAdapter.ChatClickListener, Injectable {

    private lateinit var viewModel: ChatsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    var chatAdapter: ChatAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment's own viewModelStore, so the view model lives with the fragment;
        // viewModelFactory must already be injected when onCreateView runs.
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory)[
            ChatsViewModel::class.java]
        val binding: FragmentChatBinding = FragmentChatBinding.inflate(inflater,container,false)
        if (context!=null){
            // init sets the LiveData value before observe, so the observer receives that list once
            // the view lifecycle reaches STARTED.
            viewModel.init()
            viewModel.linesLiveData.observe(viewLifecycleOwner, Observer<ArrayList<Chat>> {
                chatAdapter = ChatAdapter(context, it,this)
                binding.rvChats.run {
                    // divider drawn with the fragment's context and default padding as margin
                    addItemDecoration(
                        RecyclerViewItemMarginDividerDecoration(
                            ContextCompat.getDrawable(this@ChatsFragment.context!!, R.drawable.drawble_divider)!!,
                            this@ChatsFragment.resources.getDimension(R.dimen.default_padding).toInt()
                        )
                    )
                }
                binding.rvChats.adapter=chatAdapter
            })

        }
        return binding.root
    }

    /**
     * Click callback from ChatAdapter; it currently does nothing.
     */
    override fun chatOpen() {

    }


}
