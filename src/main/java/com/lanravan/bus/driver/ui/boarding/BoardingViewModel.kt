/*
 * Holds a passenger list and publishes it through LiveData when init is called, so observers
 * receive the same ArrayList instance that users holds.
 */
package com.lanravan.bus.driver.ui.boarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.data.repo.BusRepository
import javax.inject.Inject

class BoardingViewModel @Inject constructor(repository: BusRepository) : ViewModel() {
    var passengersLiveData= MutableLiveData<ArrayList<User>>()
    var users = ArrayList<User>()
    fun init(){
        populateList()
        // LiveData's setValue must run on the main thread, so init has to be called from it.
        passengersLiveData.value=users
    }
    private fun populateList() {

    }

}
