package com.lanravan.bus.driver.data.faqs

import com.lanravan.bus.driver.data.Itineraries

/**
 * One FAQ entry of driver/itineraries: a list of itineraries, shown as is by FaqsAdapter.
 */
class Faq : ArrayList<Itineraries>()
