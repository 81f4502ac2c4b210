package com.lanravan.bus.driver.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.lanravan.bus.driver.data.Result
import kotlinx.coroutines.Dispatchers

/**
 * Emits LOADING, then the network call's result. The call runs on the IO dispatcher once the
 * LiveData is observed.
 */
fun <T> resultNetworkLiveData(networkCall: suspend () -> Result<T>): LiveData<Result<T>> =
    liveData(Dispatchers.IO) {
        emit(Result.loading())
        emit(networkCall.invoke())
    }

/**
 * Serves the database query's data and refreshes it from the network: a successful call's result
 * is saved with saveCallResult, and the query then emits the new data. A failed call emits ERROR,
 * then the stored data again.
 */
fun <T, A> resultLiveData(
    databaseQuery: () -> LiveData<T>,
    networkCall: suspend () -> Result<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Result<T>> =
    liveData(Dispatchers.IO) {
        emit(Result.loading())
        val source = databaseQuery.invoke().map { Result.success(it) }
        emitSource(source)
        val response = networkCall.invoke()
        if (response.status == Result.Status.SUCCESS) {
            saveCallResult(response.data!!)
        } else if (response.status == Result.Status.ERROR) {
            emit(Result.error(response.message ?: ""))
            emitSource(source)
        }
    }
