/*
 * Builds Retrofit service proxies over an OkHttp client for the IdPass web API. The constructor
 * runs initClient, which prepares a Gson with the Joda adapters, adds header interceptors, sets
 * timeouts and disables redirects. addHeader and addCookie append further interceptors to the
 * shared client builder. Each createService call builds a client from the builder as it stands at
 * that moment, so interceptors must be added before that call.
 */
package com.quavinia.idpass.ws;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceClient {

	private String userToken = null;
	private String userId = null;

	String baseUrl;

	private OkHttpClient.Builder clientBuilder;
	private Retrofit.Builder retrofitBuilder;
	private Map<String, Interceptor> serviceCache;

	public ServiceClient(String baseUrl, String userId, String userToken) {
		this.userId = userId;
		this.userToken = userToken;
		this.baseUrl = baseUrl;
		// Kept in insertion order.
		serviceCache = new LinkedHashMap<>();
		initClient();
	}

	public ServiceClient(String userId, String userToken) {
		// The server root comes from the idpass.server system property, or a fixed default host
		// when it is unset; the API path is then appended.
		this(System.getProperty("idpass.server", "https://services.example") + "/v1/idp/api", userId, userToken);
	}

	public ServiceClient(String baseUrl) {
		// No user credentials, so addUserHeaders adds no user interceptor.
		this(baseUrl, null, null);
	}

	public ServiceClient() {
		this(null, null);
	}

	public void initClient(){
		// Configure Gson parser to deal with joda time fields
		Gson gson =
				new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
						.registerTypeAdapter(DateTime.class, new DateTimeAdapter())
						.registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
						.create();

		// A fresh builder is created, so calling initClient again drops any interceptors added
		// before.
		clientBuilder = new OkHttpClient.Builder();

		initInterceptors();

		// Add the device type header to every request
		addDeviceTypeHeader();

		// Add the user headers to every request for logged users
		addUserHeaders();

		//Configure timeouts for each call
		configureTimeouts();

		// Redirects are not followed, so a 3xx response reaches the caller as an HTTP error.
		clientBuilder.followRedirects(false);
		clientBuilder.followSslRedirects(false);

		if (!baseUrl.endsWith("/")) {
			// Retrofit requires the base URL to end with a slash; for example, ".../v1/idp/api"
			// becomes ".../v1/idp/api/".
			baseUrl = baseUrl + "/";
		}

		// Retrofit asks converter factories in the order they are added, so the scalars converter
		// gets the first chance at each type.
		retrofitBuilder = new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(ResponseConverterFactory.wrap(gson));
	}

	private void configureTimeouts() {
		clientBuilder.readTimeout(60, TimeUnit.SECONDS);
		clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
		clientBuilder.writeTimeout(60, TimeUnit.SECONDS);
	}

	private void addDeviceTypeHeader() {
		clientBuilder.addInterceptor(chain -> {
			Request request = chain.request();
			Request.Builder builder = request.newBuilder();
			builder.addHeader("__devicetype", "Android");
			// Keeps the original method and body on the rebuilt request.
			builder.method(request.method(), request.body());
			return chain.proceed(builder.build());
		});
	}

	private void addUserHeaders() {
		// User headers are added only when both the id and the token are non-empty.
		if (!Strings.isNullOrEmpty(userId) && !Strings.isNullOrEmpty(userToken)) {
			clientBuilder.addInterceptor(chain -> {
				Request request = chain.request();
				Request.Builder builder = request.newBuilder();
				builder.addHeader("__userid", userId);
				builder.addHeader("__token", userToken);
				return chain.proceed(builder.build());
			});
		}
	}

	public void addHeader(String name, String value) {
		// Null or empty names or values are ignored. addHeader appends rather than replaces, so
		// repeating a name sends the header twice.
		if (!Strings.isNullOrEmpty(name) && !Strings.isNullOrEmpty(value)) {
			clientBuilder.addInterceptor(chain -> {
				Request request = chain.request();
				Request.Builder builder = request.newBuilder();
				builder.addHeader(name, value);
				return chain.proceed(builder.build());
			});
		}
	}

	// Appends the given name/value pair as a query parameter to every request URL
	public void addCookie(String name, String value) {
		// Each call adds another interceptor, so repeating a name appends a second parameter of
		// that name.
		if (!Strings.isNullOrEmpty(name) && !Strings.isNullOrEmpty(value)) {
			clientBuilder.addInterceptor(chain -> {
				Request request = chain.request();
				Request.Builder builder = request.newBuilder();
				HttpUrl url =
						request.url().newBuilder().addQueryParameter(name, value).build();
				builder.url(url);
				return chain.proceed(builder.build());
			});
		}
	}

	private void initInterceptors() {
	}

	public <S> S createService(Class<S> serviceClass) {
		// Attaches a newly built client to the shared Retrofit builder. Later addHeader calls do
		// not reach services already created.
		return retrofitBuilder.client(clientBuilder.build()).build().create(serviceClass);
	}
}
