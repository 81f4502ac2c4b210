/*
 * Exposes bus-driver server operations as LiveData streams of Result for the UI layer. Login,
 * segment listing, trip start, attendance and trip finish each hand a suspending remoteSource call
 * to resultNetworkLiveData and return a fresh LiveData per invocation, so every call issues its
 * own request. The FAQ stream instead combines dao reads with a network fetch whose payload is
 * saved back into dao.
 */
package com.lanravan.bus.driver.data.repo

import androidx.lifecycle.LiveData
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.AttentRequest
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.Segments
import com.lanravan.bus.driver.data.Trip
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.data.faqs.Faq
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BusRepository @Inject constructor(
    private val dao: BusDao,
    private val remoteSource: BusRemoteDataSource,
) {

    fun login(name: String, password: String ,push_token: String,push_token_type: String): LiveData<Result<ResultResponse<User>>> {
        return resultNetworkLiveData(networkCall = { remoteSource.login(name, password,push_token,push_token_type) })
    }

    fun getSegments(): LiveData<Result<ResultResponse<List<Segments>>>> {
        return resultNetworkLiveData(networkCall = { remoteSource.fetchSegments() })
    }

    fun startTrip(segmentId: Int, lat: Double, lng: Double): LiveData<Result<ResultResponse<Trip>>> {
        return resultNetworkLiveData(networkCall = { remoteSource.startTrip(segmentId, lat,lng) })
    }

    fun attendAction(segmentId: Int, attends: AttentRequest): LiveData<Result<ResultResponse<Map<String, List<String>>>>>{
        return resultNetworkLiveData(networkCall = { remoteSource.attendAction(segmentId, attends) })
    }

    fun finishTrip(segmentId: Int, lat: Double, lng: Double): LiveData<Result<ResultResponse<Map<String, List<String>>>>>{
        return resultNetworkLiveData(networkCall = { remoteSource.finishTrip(segmentId, lat,lng) })
    }

    /**
     * Built once when the repository is created, so all observers share this one LiveData; the
     * result field of the fetched response is what gets stored through insertAllFaqs.
     */
    val faqs: LiveData<Result<Faq>> = resultLiveData(
        databaseQuery = { dao.getFaqs() },
        networkCall = { remoteSource.fetchFaqsData() },
        saveCallResult = { dao.insertAllFaqs(it.result) }
    )
}
