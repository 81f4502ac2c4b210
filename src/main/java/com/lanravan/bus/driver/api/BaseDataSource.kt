/*
 * Runs a suspending Retrofit call and turns the outcome into a Result, logging each error message
 * through Timber before returning it.
 */
package com.lanravan.bus.driver.api

import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.utils.PopupUtils
import com.google.gson.Gson
import retrofit2.Response
import timber.log.Timber

abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Result<T> {
        try {
            val response = call()
            // A 401 only shows the expired-token popup, and processing continues, so the result
            // still comes from the checks below.
            if (response.code() == 401) {
                PopupUtils.tokenExpired()
            }
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return Result.success(body)
            } else if (response.errorBody() != null) {
                val errorBody = Gson().fromJson(
                    response.errorBody()?.string(),
                    ResultResponse::class.java
                )
                // Report the first message of the first error field
                return error(errorBody.error.values.toList()[0][0])
            }
            // Reached on success with a null body or on failure without an error body, e.g. code
            // 500 gives " 500 <message>".
            return error(" ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            // Network errors and unparsable or empty error bodies end up here, since indexing an
            // empty error map throws.
            return error(e.message ?: e.toString())
        }
    }

    private fun <T> error(message: String): Result<T> {
        Timber.e(message)
        return Result.error(message)
    }
}
