/*
 * Holds the chat list for ChatsFragment and publishes it through linesLiveData when init runs.
 * populateList has no body, so the published list is the empty chats list.
 */
package com.lanravan.bus.driver.ui.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanravan.bus.driver.data.Chat
import com.lanravan.bus.driver.data.repo.BusRepository
import javax.inject.Inject

/**
 * View Model for the [ChatsFragment]
 */
class ChatsViewModel @Inject constructor(
    repository: BusRepository

) : ViewModel() {

    var linesLiveData: MutableLiveData<ArrayList<Chat>> = MutableLiveData()
    var chats: ArrayList<Chat> = ArrayList()
    fun populateList() {

    }


    fun init() {
        populateList()
        // Assigns the chats instance itself, so later changes to chats reach observers only if
        // value is set again.
        linesLiveData.value = chats
    }

}
