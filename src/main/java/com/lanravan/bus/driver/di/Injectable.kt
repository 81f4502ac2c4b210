package com.lanravan.bus.driver.di

/**
 * Marks an activity or fragment that AppInjector injects when it is created.
 */
interface Injectable
