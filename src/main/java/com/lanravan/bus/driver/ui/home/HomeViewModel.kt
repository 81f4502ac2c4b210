/*
 * Passes segment results from BusRepository into one LiveData that the home screen watches. Each
 * getSegments call gets a LiveData from the repository and copies its values into segmeents while
 * the owner fragment is active.
 */
package com.lanravan.bus.driver.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.repo.BusRepository
import javax.inject.Inject

class HomeViewModel @Inject constructor(private val repository: BusRepository) :
    ViewModel() {

    /**
     * Must be assigned before getSegments runs. Otherwise the lateinit access throws.
     */
    lateinit var liveCycleOwner: HomeFragment
    var segmeents: MutableLiveData<Result<ResultResponse<List<Segments>>>> = MutableLiveData()

    fun getSegments() {
        val res = repository.getSegments()
        // Each call adds an observer tied to the fragment's lifecycle.
        res.observe(liveCycleOwner, Observer { data -> segmeents.value = data })
    }
}
