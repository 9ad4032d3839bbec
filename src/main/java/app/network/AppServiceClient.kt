package app.network

import retrofit2.Retrofit

/**
 * The app's API client: the Retrofit that creates every API interface (built by ApiClientProvider,
 * wrapped by ServiceProvider).
 */
class AppServiceClient(val retrofit: Retrofit)
