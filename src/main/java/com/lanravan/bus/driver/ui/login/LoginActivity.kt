/*
 * Runs the driver login screen. The layout is bound to a LoginViewModel. The login button first
 * fetches a Firebase instance ID token, then passes the entered credentials and that token to the
 * view model. An observer on the view model's user LiveData turns each Result into progress-button
 * state, an error popup, or a saved user and a jump to MainActivity. A user already held by App
 * skips the form entirely.
 */
package com.lanravan.bus.driver.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.BaseActivity
import com.lanravan.bus.driver.Constants
import com.lanravan.bus.driver.MainActivity
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.databinding.ActivityLoginBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.di.ViewModelFactory
import com.lanravan.bus.driver.ui.customui.ProgressButton
import com.lanravan.bus.driver.utils.PopupUtils
import com.lanravan.bus.driver.utils.ResourceUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class LoginActivity : BaseActivity(), Injectable,
    HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: LoginViewModel

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceUtils(this).updateResources()
        // The factory is used here, so viewModelFactory must already have been injected when
        // onCreate runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = viewModel
        binding.executePendingBindings()

        viewModel.user.observe(this,
            Observer<Result<ResultResponse<User>>> { t ->
                if (t.status == Result.Status.SUCCESS && t.data!!.status) {

                    (application as App).saveUser(t.data!!.result)
                    gohome()
                    findViewById<ProgressButton>(R.id.btnLogin).hideProgress()
                } else if (t.status == Result.Status.SUCCESS && !t.data!!.status) {
                    findViewById<ProgressButton>(R.id.btnLogin).hideProgress()
                    // Shows only the first message of the first entry in the error map. If the
                    // first entry holds ["too short", "invalid"], the popup shows "too short".
                    PopupUtils.showError(true, t.data.error.values.toList()[0][0])
                } else if (t.status == Result.Status.LOADING) {
                    findViewById<ProgressButton>(R.id.btnLogin).showProgress()
                } else if (t.status == Result.Status.ERROR) {
                    PopupUtils.showError(true, t.message)
                    findViewById<ProgressButton>(R.id.btnLogin).hideProgress()
                }
            })


        // This check runs after the observer is registered. A stored user finishes this activity
        // straight away, without showing the form.
        if ((application as App).currentUser != null) {
            gohome()
        }
    }
    private fun gohome() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }

    fun login(view: View) {
        // The request is sent only after the token task completes successfully. If the task fails,
        // no login is attempted and the button stays as it was.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
                // Get new Instance ID token
                if (task.isSuccessful) {
                    viewModel.login(
                        this@LoginActivity, binding.etUserName, binding.etPassword, task.result!!.token,
                        Constants.PUSH_TOKEN_TYPE
                    )
                }
            })
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> =
        dispatchingAndroidInjector
}
