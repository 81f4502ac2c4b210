/*
 * Supplies the app-wide objects: the Room database and its DAO, Retrofit services for the bus and
 * geo APIs with their remote data sources, an OkHttp client that adds the stored user's token, and
 * an IO coroutine scope. Base URLs come from JVM system properties when those are set, and
 * otherwise from each service's ENDPOINT.
 */
package com.lanravan.bus.driver.di

import android.app.Application
import androidx.room.Room
import com.lanravan.bus.driver.App
import com.lanravan.bus.driver.api.AuthInterceptor
import com.lanravan.bus.driver.api.BusApiService
import com.lanravan.bus.driver.api.GeoApiService
import com.lanravan.bus.driver.data.repo.AppDatabase
import com.lanravan.bus.driver.data.repo.BusRemoteDataSource
import com.lanravan.bus.driver.data.repo.GeoRemoteDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ViewModelModule::class, CoreDataModule::class])
class AppModule {

    /**
     * If the schema version changes and no migration is given, Room drops and recreates the
     * tables, and the stored data is lost.
     */
    @Singleton
    @Provides
    fun provideDb(app: Application): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    @Singleton
    @Provides
    fun provideBusDao(db: AppDatabase) = db.busDao()

    /**
     * The shared client plus the stored user's token; with no user stored, no token is sent.
     */
    @Provides
    fun providePrivateOkHttpClient(
        upstreamClient: OkHttpClient,
        application: Application
    ): OkHttpClient {
        // newBuilder keeps the upstream client's interceptors and shares its connection pool. The
        // token interceptor is added only to this copy.
        val builder = upstreamClient.newBuilder()
        (application as App).currentUser?.let { builder.addInterceptor(AuthInterceptor(it.token)) }
        return builder.build()
    }

    /**
     * Singleton within one graph: the service keeps the client it was built with until
     * AppInjector.init builds a new graph. Retrofit rejects a base URL whose path does not end in
     * a slash.
     */
    @Singleton
    @Provides
    fun provideBusService(
        okhttpClient: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): BusApiService = createRetrofit(
        System.getProperty("bus.api.endpoint", BusApiService.ENDPOINT),
        okhttpClient,
        converterFactory
    ).create(BusApiService::class.java)

    @Singleton
    @Provides
    fun provideBusRemoteDataSource(busApiService: BusApiService) =
        BusRemoteDataSource(busApiService)

    @Singleton
    @Provides
    fun provideGeoService(
        okhttpClient: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): GeoApiService = createRetrofit(
        System.getProperty("bus.geo.endpoint", GeoApiService.ENDPOINT),
        okhttpClient,
        converterFactory
    ).create(GeoApiService::class.java)

    @Singleton
    @Provides
    fun provideGeoRemoteDataSource(apiService: GeoApiService) = GeoRemoteDataSource(apiService)

    /**
     * Unscoped, so each injection gets a separate scope on the IO dispatcher. Cancelling one scope
     * does not cancel the others.
     */
    @Provides
    fun provideCoroutineScopeIO() = CoroutineScope(Dispatchers.IO)

    private fun createRetrofit(
        baseUrl: String,
        okhttpClient: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okhttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }
}
