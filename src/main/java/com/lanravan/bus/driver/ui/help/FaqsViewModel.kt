/*
 * Passes the repository's faqs LiveData to the help screen unchanged and starts no loading of its
 * own.
 */
package com.lanravan.bus.driver.ui.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanravan.bus.driver.data.Result
import com.lanravan.bus.driver.data.faqs.Faq
import com.lanravan.bus.driver.data.repo.BusRepository
import javax.inject.Inject

class FaqsViewModel @Inject constructor(repository: BusRepository) : ViewModel() {

    val faqs: LiveData<Result<Faq>> = repository.faqs
}
