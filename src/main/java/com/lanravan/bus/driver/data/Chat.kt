/*
 * Mutable binding row holding a User, last message text and read flag.
 */
package com.lanravan.bus.driver.data

import androidx.databinding.BaseObservable

class Chat(
    var user: User,
    var last_message: String,
    var messageRead:Boolean

) : BaseObservable()
