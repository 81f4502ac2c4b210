/*
 * Receives the bus and geo repositories through injection and declares no state or methods of its
 * own.
 */
package com.lanravan.bus.driver.ui.child

import androidx.lifecycle.ViewModel
import com.lanravan.bus.driver.data.repo.BusRepository
import com.lanravan.bus.driver.data.repo.GeoRepository
import javax.inject.Inject

class ChildViewModel @Inject constructor(
    private val repository: BusRepository,
    private val geoRepository: GeoRepository
) : ViewModel()
