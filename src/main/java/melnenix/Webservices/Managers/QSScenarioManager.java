/*
 * Fetches the scenario list from the server with Retrofit, stores it in Room and rebuilds full
 * scenario graphs from the database: each scenario with its action factories and their
 * configurations, its timeout groups and its scenario configuration. A server reply is placed in
 * the scenarios field, written by recordScenarios through recordAndReport, and then handed to the
 * completion handler. Database work runs on the shared single-thread pool while the caller blocks
 * on the Future, so tasks run one at a time in submission order; getScenarios(type) is the one
 * reader that runs on the calling thread instead. A newInstance call must come before any other
 * method so that db and pool are set.
 */
package melnenix.Webservices.Managers;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import melnenix.Database.room.Entities.QSActionConfiguration;
import melnenix.Database.room.Entities.QSActionFactory;
import melnenix.Database.room.Entities.QSScenario;
import melnenix.Database.room.Entities.QSScenarioConfiguration;
import melnenix.Database.room.Entities.QSTimeoutGroup;
import melnenix.Database.room.QSDatabase;
import melnenix.Database.room.QSDatabaseHelper;
import melnenix.QOSI;
import melnenix.TestModule.Model.Exceptions.QSGenericException;
import melnenix.TestModule.Model.QSScenarioType;
import melnenix.Utils.MyUtils;
import melnenix.Webservices.APIServices.IApiCompletionHandler;
import melnenix.Webservices.APIServices.QSScriptApiService;
import melnenix.Webservices.ApiResponse.QSResponseBody;
import melnenix.Webservices.ApiResponse.ScenarioApiResponseDeserialiser;
import melnenix.Webservices.QSApiError;
import melnenix.Webservices.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches scenarios from the server, stores them through Room and rebuilds them from local
 * storage. db and pool are static and shared by every instance; each newInstance call replaces db,
 * while pool is created once.
 */
public class QSScenarioManager {
    private static final String TAG = "QSScenarioManager";
    private static final boolean DBG = false;
    /**
     * Holds the last server reply with null entries removed. Both reply callbacks overwrite it,
     * recordScenarios reads it and recordAndReport passes it to the handler on success.
     */
    ArrayList<QSScenario> scenarios;
    /**
     * Replaced on every newInstance call and shared by all instances, so an older instance uses
     * whichever database handle the latest factory call set.
     */
    static QSDatabase db;
    /**
     * Has one thread, so submitted tasks never overlap. Every method here blocks on get() for its
     * own task, so none of them may be called from inside a task already running on pool, or it
     * would wait on itself.
     */
    static ExecutorService pool;


    /**
     * Takes the context from QOSI. The pool is created on the first call only and reused after
     * that.
     */
    public static QSScenarioManager newInstance() {

        db = QSDatabaseHelper.getInstance(QOSI.getApplicationContext());
        if (pool == null) {
            pool = Executors.newFixedThreadPool(1);
        }
        return new QSScenarioManager();
    }

    /**
     * Same as the no-argument factory but with the context the caller supplies.
     */
    public static QSScenarioManager newInstance(Context applicationContext) {
        db = QSDatabaseHelper.getInstance(applicationContext);
        if (pool == null) {
            pool = Executors.newFixedThreadPool(1);
        }
        return new QSScenarioManager();
    }


    /**
     * Matches on the server objectId, not the local row id. It scans in list order, returns the
     * first match, and returns null when nothing matches.
     */
    private QSScenario findScenario(int scenario_id) {
        for (QSScenario sc : scenarios) {
            if (sc.getObjectId() == scenario_id) {
                return sc;
            }
        }
        return null;
    }

    /**
     * Stores the scenarios of a 200 reply, once the callers have dropped the ones the deserialiser
     * could not read, and reports them, or the storing error, to iCompletionHandler.
     */
    private void recordAndReport(IApiCompletionHandler iCompletionHandler) {
        try {
            recordScenarios();
        } catch (RuntimeException e) {
            iCompletionHandler.onError(QSApiError.serverError, e.getLocalizedMessage(), null);
            return;
        }
        iCompletionHandler.onSuccess(scenarios);
    }

    /**
     * Sends the request asynchronously and always returns null; the result reaches
     * iCompletionHandler from the Retrofit callback. A 401 reply triggers one re-authentication
     * and one retry, while other non-200 codes are mapped through QSApiError.fromErrorCode.
     */
    public ArrayList<QSScenario> getAvailableScenarios(IApiCompletionHandler iCompletionHandler) {
        // The deserialiser registered here turns each reply item into a QSScenario; items it
        // cannot read come back as nulls.
        QSScriptApiService scriptApiRequest = ServiceGenerator.createService(QSScriptApiService.class, "scenarios", ServiceGenerator.authenticator, ScenarioApiResponseDeserialiser.class);

        Call<QSResponseBody<List<QSScenario>>> call = scriptApiRequest.getScenarios();
        call.enqueue(new Callback<QSResponseBody<List<QSScenario>>>() {
            @Override
            public void onResponse(Call<QSResponseBody<List<QSScenario>>> call, Response<QSResponseBody<List<QSScenario>>> response) {
                if (response.code() == 200) {
                    // The field must be set before recordAndReport runs, because recordScenarios
                    // reads the list from the field rather than from a parameter.
                    scenarios = (ArrayList<QSScenario>) MyUtils.removeNulls((ArrayList<QSScenario>) response.body().getContent());
                    recordAndReport(iCompletionHandler);
                } else if (response.code() == 401) {
                    //invalid expired
                    try {
                        // Forces a fresh authentication and retries the request once. The retry
                        // reports its result, transport failures and authentication errors to
                        // iCompletionHandler.
                        QOSI.setShouldForceAuthentication(true);
                        QOSI.authenticate(QOSI.getApplicationContext(), QOSI.getApplicationKey(), QOSI.getApplicationSecret(), new IApiCompletionHandler<String>() {
                            @Override
                            public void onSuccess(String object) {
                                //reauthentication successful => call again
                                scriptApiRequest.getScenarios().enqueue(new Callback<QSResponseBody<List<QSScenario>>>() {
                                    @Override
                                    public void onResponse(Call<QSResponseBody<List<QSScenario>>> call, Response<QSResponseBody<List<QSScenario>>> response) {
                                        if (response.code() == 200) {
                                            scenarios = (ArrayList<QSScenario>) MyUtils.removeNulls((ArrayList<QSScenario>) response.body().getContent());
                                            recordAndReport(iCompletionHandler);
                                        } else {
                                            // Any non-200 code on the retry, including a second
                                            // 401, is reported as an error without a further
                                            // attempt.
                                            iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<QSResponseBody<List<QSScenario>>> call, Throwable t) {
                                        iCompletionHandler.onError(QSApiError.serverError, t.getLocalizedMessage(), null);
                                    }
                                });
                            }

                            @Override
                            public void onError(QSApiError error, String message, Object errorObject) {
                                iCompletionHandler.onError(error, message, errorObject);
                            }

                        });
                    } catch (QSGenericException e) {
                        // Authentication errors are reported through the completion handler.
                        iCompletionHandler.onError(QSApiError.serverError, e.getLocalizedMessage(), null);
                    }
                } else {
                    // Codes other than 200 and 401 go straight to the handler with the HTTP status
                    // message.
                    iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null);
                }

            }

            @Override
            public void onFailure(Call<QSResponseBody<List<QSScenario>>> call, Throwable t) {

                // Transport failures such as no network or a timeout are all reported as
                // serverError, with the throwable's message.
                iCompletionHandler.onError(QSApiError.serverError, t.getLocalizedMessage(), null);

            }
        });


        // Always null. Callers must take the list from the handler or from getScenarios().
        return null;
    }

    public ArrayList<QSScenario> getScenarios() {
        return scenarios;
    }

    /**
     * Replaces the list that the next recordScenarios call would store, and the list that
     * getScenarios() returns.
     */
    public void setScenarios(ArrayList<QSScenario> scenarios) {
        this.scenarios = scenarios;
    }

    /**
     * Writes every entry of scenarios to the database on the pool thread. A scenario whose
     * objectId is already stored takes the update path; any other scenario is inserted together
     * with its actions, timeout groups and configuration.
     */
    private void recordScenarios() {

        try {
            Future<Void> task = pool.submit(() -> {

                // The stored ids are read once, before the loop. If one reply holds two entries
                // with the same objectId that were not stored before, both take the insert path.
                List<Long> allObjectids = db.qsScenarioDao().getAllScenariosObjectIds();

                for (int i = 0; i < scenarios.size(); i++) {

                    QSScenario sc = scenarios.get(i);

                    // Scenarios already stored are matched by server objectId. For these only the
                    // configuration row is updated or inserted and the scenario is reactivated; stored actions
                    // and timeout groups are kept as they are.
                    if (allObjectids.contains(sc.getObjectId())) {
                        // The stored row is looked up again to get its local primary key. The
                        // configuration and the reactivation below both need that key rather than
                        // the server objectId.
                        QSScenario database_sc = db.qsScenarioDao().getScenario((int) sc.getObjectId());
                        QSScenarioConfiguration qsScenarioConfigurationFromScenarioId = db.qsScenarioConfigurationDao().getQSScenarioConfigurationFromScenarioId(database_sc.getId());

                        if (sc.getConfiguration() != null) {
                            sc.getConfiguration().setIdScenario(database_sc.getId());
                            if (qsScenarioConfigurationFromScenarioId != null) {
                                // Copying the stored configuration's id makes update() target the
                                // existing row instead of a new one. The scenario object also gets
                                // the local id, but only in this branch.
                                sc.getConfiguration().setId(qsScenarioConfigurationFromScenarioId.getId());
                                sc.setId((int) database_sc.getId());
                                db.qsScenarioConfigurationDao().update(sc.getConfiguration());
                            } else {
                                db.qsScenarioConfigurationDao().insert(sc.getConfiguration());
                            }
                        }
                        // This undoes a preceding desactiveAllScenariosFromDatabase for scenarios
                        // still sent by the server. Example: stored A and B, reply A and C, so A
                        // becomes active again while B stays inactive.
                        db.qsScenarioDao().activate(sc.getObjectId());

                        continue;
                    }

                    // The returned row id is the foreign key written into the scenario's actions,
                    // timeout groups and configuration.
                    long idScenario = db.qsScenarioDao().insert(sc);
                    // The action list is read without a null check, so every new scenario must
                    // carry a list, even an empty one. The timeout groups and the configuration
                    // may be null.
                    for (int j = 0; j < sc.getActions().size(); j++) {
                        QSActionFactory actions = sc.getActions().get(j);
                        actions.setIdScenario(idScenario);
                        // The factory must be inserted before its configurations, because they
                        // need its generated row id.
                        long idActions = db.qsActionFactoryDao().insert(actions);

                        for (QSActionConfiguration configuration : actions.getConfigurations()) {
                            configuration.setIdQSActionFactory(idActions);
                            db.qsActionConfigurationDao().insert(configuration);
                        }
                    }
                    if (sc.getTimeoutGroups() != null) {
                        for (int j = 0; j < sc.getTimeoutGroups().size(); j++) {
                            QSTimeoutGroup tg = sc.getTimeoutGroups().get(j);
                            tg.setIdScenario(idScenario);
                            db.qsTimeoutGroupDao().insert(tg);
                        }
                    }
                    if (sc.getConfiguration() != null) {
                        QSScenarioConfiguration qsScenarioConfiguration = sc.getConfiguration();
                        qsScenarioConfiguration.setIdScenario(idScenario);
                        db.qsScenarioConfigurationDao().insert(qsScenarioConfiguration);

                    }

                }

                // A Callable<Void> has to return a value, and null is the only one available.
                return null;
            });

            // Blocks until every write is done. A failed write is rethrown unchecked, so the caller
            // can report an error instead of success.
            task.get();

        } catch (InterruptedException | ExecutionException e) {
            // Interruption or any failed write is rethrown unchecked, which recordAndReport turns
            // into an onError call.
            throw new RuntimeException(e);
        }
        return;
    }

    /**
     * Blocks until the delete task has run. Interruption or a failed delete is caught and ignored,
     * so the method returns normally either way.
     */
    public void deleteAllScenariosFromDatabase() {

        try {
            Future<Void> task = pool.submit(() -> {
                db.qsScenarioDao().deleteAllScenarios();
                Log.d(TAG, "all scenarios have been deleted");
                return null;
            });
            task.get();
        } catch (InterruptedException | ExecutionException e) {
        }
    }

    /**
     * Loads every scenario row, then fills in each one's children with separate queries per
     * scenario and per factory. The whole rebuild is one pool task. It returns null if the task
     * fails or the wait is interrupted.
     */
    public ArrayList<QSScenario> getScenariosFromLocalStorage() {

        Future<ArrayList<QSScenario>> future = pool.submit(() -> {

            ArrayList<QSScenario> allScenarios = (ArrayList<QSScenario>) db.qsScenarioDao().getAllScenarios();
            for (int i = 0; i < allScenarios.size(); i++) {
                QSScenario sc = allScenarios.get(i);
                long idScenario = sc.getId();
                ArrayList<QSActionFactory> allActionFactory = (ArrayList<QSActionFactory>) db.qsActionFactoryDao().getAllQSActionFactoriesFromScenarioId(idScenario);
                for (QSActionFactory af : allActionFactory) {
                    db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId());
                    // Wrapping the configurations in a HashSet drops entries that are equal under
                    // their equals method and loses the query order.
                    af.setConfigurations(new HashSet<>(db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId())));
                    // The default is taken from the configurations set on the line before, so
                    // these two calls must stay in this order.
                    af.setDefaultConfiguration(af.obtainDefaultConfiguration());
                }
                sc.setActions(allActionFactory);
                ArrayList<QSTimeoutGroup> allTimeOutGroups = (ArrayList<QSTimeoutGroup>) db.qsTimeoutGroupDao().getAllQSTimeoutGroupFromScenarioId(idScenario);
                sc.setTimeoutGroups(allTimeOutGroups);
                QSScenarioConfiguration configuration = db.qsScenarioConfigurationDao().getQSScenarioConfigurationFromScenarioId(idScenario);
                sc.setConfiguration(configuration);
                // Writes the same object back; the list already held it, so the call leaves the
                // contents unchanged.
                allScenarios.set(i, sc);
            }

            return allScenarios;
        });
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption or a query failure both come back as null, so callers must check for
            // null before using the list.
            return null;
        }
    }


    /**
     * Same rebuild as getScenariosFromLocalStorage, but it starts from the active rows only. After
     * a sync with deactivation, these are the scenarios in the latest reply.
     */
    public ArrayList<QSScenario> getActiveScenariosFromLocalStorage() {

        Future<ArrayList<QSScenario>> future = pool.submit(() -> {

            ArrayList<QSScenario> allScenarios = (ArrayList<QSScenario>) db.qsScenarioDao().getAllActiveScenarios();
            for (int i = 0; i < allScenarios.size(); i++) {
                QSScenario sc = allScenarios.get(i);
                long idScenario = sc.getId();
                ArrayList<QSActionFactory> allActionFactory = (ArrayList<QSActionFactory>) db.qsActionFactoryDao().getAllQSActionFactoriesFromScenarioId(idScenario);
                for (QSActionFactory af : allActionFactory) {
                    db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId());
                    af.setConfigurations(new HashSet<>(db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId())));
                    af.setDefaultConfiguration(af.obtainDefaultConfiguration());
                }
                sc.setActions(allActionFactory);
                ArrayList<QSTimeoutGroup> allTimeOutGroups = (ArrayList<QSTimeoutGroup>) db.qsTimeoutGroupDao().getAllQSTimeoutGroupFromScenarioId(idScenario);
                sc.setTimeoutGroups(allTimeOutGroups);
                QSScenarioConfiguration configuration = db.qsScenarioConfigurationDao().getQSScenarioConfigurationFromScenarioId(idScenario);
                sc.setConfiguration(configuration);
                allScenarios.set(i, sc);
            }

            return allScenarios;
        });
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }


    /**
     * Despite the parameter name, the value is compared with the server objectId. The method
     * rebuilds every stored scenario to find one, and returns null if none matches or the load
     * failed.
     */
    public QSScenario getScenarioFromLocalStorage(long idScenario) {

        ArrayList<QSScenario> scenarios = getScenariosFromLocalStorage();
        if (scenarios != null) {
            for (QSScenario sc : scenarios) {
                if (sc.getObjectId() == idScenario) {
                    return sc;
                }
            }
        }
        return null;
    }

    /**
     * Scenarios are selected by the enum constant's name() string, so the stored type column must
     * hold those exact names. The rebuild and the null-on-failure rule match the other local
     * loaders.
     */
    public ArrayList<QSScenario> getScenariosByType(QSScenarioType type) {
        Future<ArrayList<QSScenario>> task2 = pool.submit(() -> {


            ArrayList<QSScenario> allScenarios = (ArrayList<QSScenario>) db.qsScenarioDao().getScenariosByType(type.name());
            for (int i = 0; i < allScenarios.size(); i++) {
                QSScenario sc = allScenarios.get(i);
                long idScenario = sc.getId();
                ArrayList<QSActionFactory> allActionFactory = (ArrayList<QSActionFactory>) db.qsActionFactoryDao().getAllQSActionFactoriesFromScenarioId(idScenario);
                for (QSActionFactory af : allActionFactory) {
                    db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId());
                    af.setConfigurations(new HashSet<>(db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId())));
                    af.setDefaultConfiguration(af.obtainDefaultConfiguration());
                }
                sc.setActions(allActionFactory);
                ArrayList<QSTimeoutGroup> allTimeOutGroups = (ArrayList<QSTimeoutGroup>) db.qsTimeoutGroupDao().getAllQSTimeoutGroupFromScenarioId(idScenario);
                sc.setTimeoutGroups(allTimeOutGroups);
                QSScenarioConfiguration configuration = db.qsScenarioConfigurationDao().getQSScenarioConfigurationFromScenarioId(idScenario);
                sc.setConfiguration(configuration);
                allScenarios.set(i, sc);
            }

            return allScenarios;
        });

        try {
            return task2.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    /**
     * Runs the same rebuild directly on the calling thread, outside pool. It is not ordered with
     * queued writes, and a query failure propagates to the caller instead of becoming null.
     */
    public ArrayList<QSScenario> getScenarios(QSScenarioType type) {

        ArrayList<QSScenario> allScenarios = (ArrayList<QSScenario>) db.qsScenarioDao().getScenariosByType(type.name());
        for (int i = 0; i < allScenarios.size(); i++) {
            QSScenario sc = allScenarios.get(i);
            long idScenario = sc.getId();
            ArrayList<QSActionFactory> allActionFactory = (ArrayList<QSActionFactory>) db.qsActionFactoryDao().getAllQSActionFactoriesFromScenarioId(idScenario);
            for (QSActionFactory af : allActionFactory) {
                db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId());
                af.setConfigurations(new HashSet<>(db.qsActionConfigurationDao().getAllQSActionConfigurationFromActionFactoryId(af.getId())));
                af.setDefaultConfiguration(af.obtainDefaultConfiguration());
            }
            sc.setActions(allActionFactory);
            ArrayList<QSTimeoutGroup> allTimeOutGroups = (ArrayList<QSTimeoutGroup>) db.qsTimeoutGroupDao().getAllQSTimeoutGroupFromScenarioId(idScenario);
            sc.setTimeoutGroups(allTimeOutGroups);
            QSScenarioConfiguration configuration = db.qsScenarioConfigurationDao().getQSScenarioConfigurationFromScenarioId(idScenario);
            sc.setConfiguration(configuration);
            allScenarios.set(i, sc);
        }
        return allScenarios;
    }


    /**
     * Unlike the single-argument overload, this one does not retry on 401. Before storing, it
     * either deletes every stored scenario or marks them all inactive. Example: stored A and B,
     * reply A and C, shouldBeDeleted false, so A is reactivated and its configuration updated, C
     * is inserted and B is kept inactive.
     */
    public ArrayList<QSScenario> getAvailableScenarios(IApiCompletionHandler<ArrayList<QSScenario>> iCompletionHandler, boolean shouldBeDeleted) {
        QSScriptApiService scriptApiRequest = ServiceGenerator.createService(QSScriptApiService.class, "scenarios", ServiceGenerator.authenticator, ScenarioApiResponseDeserialiser.class);

        Call<QSResponseBody<List<QSScenario>>> call = scriptApiRequest.getScenarios();
        call.enqueue(new Callback<QSResponseBody<List<QSScenario>>>() {
            @Override
            public void onResponse(Call<QSResponseBody<List<QSScenario>>> call, Response<QSResponseBody<List<QSScenario>>> response) {
                if (response.code() == 200) {
                    scenarios = (ArrayList<QSScenario>) MyUtils.removeNulls((ArrayList<QSScenario>) response.body().getContent());

                    if (shouldBeDeleted) {
                        // Both branches block this callback until the pool task finishes, so
                        // recordScenarios reads the already cleared or deactivated table.
                        deleteAllScenariosFromDatabase();
                    } else {
                        desactiveAllScenariosFromDatabase();
                    }
                    recordAndReport(iCompletionHandler);
                } else {
                    // Any non-200 code, 401 included, is reported here; a 200 with a body whose
                    // content is null is not handled in this branch.
                    iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()), response.message(), null);
                }

            }

            @Override
            public void onFailure(Call<QSResponseBody<List<QSScenario>>> call, Throwable t) {
                Log.d("5gmark", "QSScenarioManager on error : " + t.getLocalizedMessage());
                // Transport failures are logged, then reported as serverError with the throwable's
                // message.
                iCompletionHandler.onError(QSApiError.serverError, t.getLocalizedMessage(), null);

            }
        });


        return null;
    }

    /**
     * Marks every stored scenario inactive with one update per row, on the pool, and waits for it.
     * The task's returned list is discarded, and interruption or failure is caught and ignored.
     */
    public void desactiveAllScenariosFromDatabase() {
        try {
            Future<ArrayList<QSScenario>> task = pool.submit(() -> {
                ArrayList<QSScenario> allScenarios = (ArrayList<QSScenario>) db.qsScenarioDao().getAllScenarios();
                Log.d("ScenarioManager", " scenarios before" + allScenarios.toString());
                for (int i = 0; i < allScenarios.size(); i++) {
                    QSScenario sc = allScenarios.get(i);
                    // Only the active flag changes, so actions, timeout groups and configurations
                    // stay stored for a later reactivation.
                    sc.setActive(false);
                    db.qsScenarioDao().update(sc);
                    Log.d("ScenarioManager", " updated id =>" + sc.getObjectId());

                }
                Log.d("ScenarioManager", " scenarios after" + allScenarios.toString());
                return allScenarios;
            });

            task.get();
        } catch (ExecutionException | InterruptedException e) {
        }
    }
}
