/*
 * Fetches community benchmark data for a measured cycle: levels, benchmark performances, and a
 * relative score for given per-test results. Each request method builds a fresh Retrofit service
 * for its endpoint through ServiceGenerator, fills the query from the cycle's country code,
 * network family, MCC-MNC and location, and enqueues the call. The outcome reaches the caller only
 * through the IApiCompletionHandler, from Retrofit's callback, while the method itself returns
 * null at once. Instances come from newInstance, which needs QSSystemMetricsManager to have a
 * context first.
 */
package melnenix.Webservices.Managers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import melnenix.Benchmark.QSBenchmarkLevel;
import melnenix.Benchmark.QSBenchmarkPerformance;
import melnenix.Benchmark.QSBenchmarkRelativePerfScore;
import melnenix.Benchmark.RequestScope;
import melnenix.Database.room.Entities.QSCycle;
import melnenix.Database.room.QSDatabase;
import melnenix.Database.room.QSDatabaseHelper;
import melnenix.QOSI;
import melnenix.SystemMetrics.QSSystemMetricsManager;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.Webservices.APIServices.IApiCompletionHandler;
import melnenix.Webservices.APIServices.QSBenchmarkApiService;
import melnenix.Webservices.ApiResponse.ApiResponse;
import melnenix.Webservices.ApiResponse.BenchmarkRelativePerfApiResponseDeserialiser;
import melnenix.Webservices.ApiResponse.QSResponseBody;
import melnenix.Webservices.QSApiError;
import melnenix.Webservices.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QSBenchmarkManager {

    private static final String TAG = "QSBenchmarkManager";
    /**
     * db and pool are static, so every newInstance call replaces them for all existing managers;
     * pool is a single-thread executor.
     */
    static QSDatabase db = null;
    static ExecutorService pool = null;
    /**
     * Holds the service of the latest request only, because each request method overwrites it.
     */
    QSBenchmarkApiService benchmarkApiRequest;

    /**
     * Instantiate a new benchmark manager
     *
     * @return the new manager, or null if QSSystemMetricsManager has no context yet
     */

    public static QSBenchmarkManager newInstance() {
        // Returns null before touching the database or the pool when QSSystemMetricsManager has no
        // context, so callers must null-check the result.
        if (QSSystemMetricsManager.Companion.getContext() == null) {
            Log.e(TAG, "QSSystemMetricsManager is null, " +
                    "you need to instantiate with application context first :  QSSystemMetricsManager.getInstance(Context)");
            return null;
        }
        db = QSDatabaseHelper.getInstance(QOSI.getApplicationContext());
        pool = Executors.newFixedThreadPool(1);
        return (new QSBenchmarkManager());
    }

    /**
     * Asks community/levels for the levels matching the cycle's SIM country, network family and
     * coordinates within the given scope. The cycle must have a location, since its latitude and
     * longitude are read before the call is made.
     */
    public ArrayList<QSBenchmarkLevel> getLevels(QSCycle _cycle, RequestScope scope, IApiCompletionHandler iCompletionHandler) {

        // A null scope falls back to RequestScope.region.
        RequestScope _scope = scope == null ? RequestScope.region : scope;

        // create a service per request
        benchmarkApiRequest = ServiceGenerator.createService(QSBenchmarkApiService.class, "community/levels", ServiceGenerator.authenticator);
        Call<QSResponseBody<List<QSBenchmarkLevel>>> call = benchmarkApiRequest.getLevels(_cycle.getSimIsoCountryCode(),
                QSNetworkFamily.getStringFromFamily(_cycle.getFamily()),
                _cycle.getLocation().getLatitude(),
                _cycle.getLocation().getLongitude(),
                _scope.getStringValue());

        call.enqueue(new Callback<QSResponseBody<List<QSBenchmarkLevel>>>() {
            @Override
            public void onResponse(Call<QSResponseBody<List<QSBenchmarkLevel>>> call, Response<QSResponseBody<List<QSBenchmarkLevel>>> response) {
                int statusCode = response.code();
                // Only HTTP 200 counts as success, and the body's content is cast to ArrayList, so
                // the converter must have produced one. Any other status is mapped to a QSApiError
                // from the code, with the HTTP reason phrase as the message.
                if (statusCode == ApiResponse.SUCCESS_CODE) {
                    QSResponseBody<List<QSBenchmarkLevel>> qsResponseBody = response.body();
                    ArrayList<QSBenchmarkLevel> content = (ArrayList<QSBenchmarkLevel>) qsResponseBody.getContent();

                    iCompletionHandler.onSuccess(content);
                } else {
                    iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(),null);
                }
            }

            // Network or conversion failures map to serverError, with the throwable's localized
            // message.
            @Override
            public void onFailure(Call<QSResponseBody<List<QSBenchmarkLevel>>> call, Throwable t) {
                iCompletionHandler.onError(QSApiError.serverError,t.getLocalizedMessage(),null);
            }
        });
        // Always null, because the levels are delivered asynchronously to
        // iCompletionHandler.onSuccess.
        return null;
    }

    /**
     * Follows the same flow as getLevels against community/benchmarks, adding the cycle's MCC-MNC
     * and dropping the scope; the cycle needs a location here as well.
     */
    public ArrayList<QSBenchmarkPerformance> getPerformances(QSCycle _cycle, IApiCompletionHandler iCompletionHandler) {

        // create a service per request
        benchmarkApiRequest = ServiceGenerator.createService(QSBenchmarkApiService.class, "community/benchmarks", ServiceGenerator.authenticator);
        Call<QSResponseBody<List<QSBenchmarkPerformance>>> call = benchmarkApiRequest.getBenchmark(_cycle.getSimIsoCountryCode(),
                QSNetworkFamily.getStringFromFamily(_cycle.getFamily()),
                _cycle.getMccmnc(),
                _cycle.getLocation().getLatitude(),
                _cycle.getLocation().getLongitude());

        call.enqueue(new Callback<QSResponseBody<List<QSBenchmarkPerformance>>>() {
            @Override
            public void onResponse(Call<QSResponseBody<List<QSBenchmarkPerformance>>> call, Response<QSResponseBody<List<QSBenchmarkPerformance>>> response) {
                int statusCode = response.code();
                if (statusCode == ApiResponse.SUCCESS_CODE) {
                    QSResponseBody<List<QSBenchmarkPerformance>> qsResponseBody = response.body();
                    ArrayList<QSBenchmarkPerformance> content = (ArrayList<QSBenchmarkPerformance>) qsResponseBody.getContent();

                    iCompletionHandler.onSuccess(content);
                } else {
                    iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<QSResponseBody<List<QSBenchmarkPerformance>>> call, Throwable t) {
                iCompletionHandler.onError(QSApiError.serverError, t.getLocalizedMessage(), null);
            }
        });
        return null;
    }


    /**
     * Sends the six measured results to community/explanationsscore and expects a
     * QSBenchmarkRelativePerfScore; for this service ServiceGenerator is also given
     * BenchmarkRelativePerfApiResponseDeserialiser.
     */
    public QSBenchmarkRelativePerfScore getRelativePerformances(QSCycle _cycle, Long _download, Long _upload, Long _latency, Long _web, Long _stream, Long _score, IApiCompletionHandler iCompletionHandler) {

        // create a service per request
        benchmarkApiRequest = ServiceGenerator.createService(QSBenchmarkApiService.class, "community/explanationsscore", ServiceGenerator.authenticator, BenchmarkRelativePerfApiResponseDeserialiser.class);
        // Country code, latitude and longitude are passed as null, so unlike the other two
        // requests this one never reads the cycle's location; only its network family and MCC-MNC
        // are sent alongside the results.
        Call<QSResponseBody<QSBenchmarkRelativePerfScore>> call = benchmarkApiRequest.getRelativePerfsScore(
                null, // iso code
                QSNetworkFamily.getStringFromFamily(_cycle.getFamily()), //family
                _cycle.getMccmnc(), // mcc mnc
                null, // latitude
                null, // longitude
                _download,
                _upload,
                _latency,
                _web,
                _stream,
                _score);

        call.enqueue(new Callback<QSResponseBody<QSBenchmarkRelativePerfScore>>() {
            @Override
            public void onResponse(Call<QSResponseBody<QSBenchmarkRelativePerfScore>> call, Response<QSResponseBody<QSBenchmarkRelativePerfScore>> response) {
                int statusCode = response.code();
                // Handled like the list requests: a 200 reply passes its content to onSuccess, and
                // anything else goes to onError with the code-derived error.
                if (statusCode == ApiResponse.SUCCESS_CODE) {
                    QSResponseBody<QSBenchmarkRelativePerfScore> qsResponseBody = response.body();
                    QSBenchmarkRelativePerfScore content = (QSBenchmarkRelativePerfScore) qsResponseBody.getContent();

                    iCompletionHandler.onSuccess(content);
                } else {
                    iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<QSResponseBody<QSBenchmarkRelativePerfScore>> call, Throwable t) {
                iCompletionHandler.onError(QSApiError.serverError, t.getLocalizedMessage(), null);
            }
        });
        // Returns null; the score arrives only through the handler.
        return null;
    }

}
