/*
 * Passes login credentials and the push token to BusRepository. Every Result the repository emits
 * is copied into the user LiveData, which LoginActivity observes.
 */
package com.lanravan.bus.driver.ui.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.data.repo.BusRepository
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val repository: BusRepository) : ViewModel(){

    internal var user = MutableLiveData<Result<ResultResponse<User>>>()

    /**
     * The field texts are read once, when this is called. The LiveData returned by this call's
     * repository.login is observed with the given owner, so its updates keep flowing into user
     * while that owner is active.
     */
    fun login(owner: LifecycleOwner, name:TextInputEditText, password:TextInputEditText, pushToken:String, pushTokenType:String) {
        repository.login(
            name.text.toString(),
            password.text.toString(),
            push_token = pushToken,push_token_type = pushTokenType).observe(owner, Observer<Result<ResultResponse<User>>> {
            user.value = it
        })
    }


}
