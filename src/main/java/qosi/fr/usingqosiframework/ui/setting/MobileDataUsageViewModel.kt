/*
 * Holds a data usage settings screen's monthly reset day and data limit, and keeps them in step
 * with three use cases taken from ServiceLocator at construction. getDataUsage loads both values
 * into the fields. resetDay and setDataUsage send a change only when the new value differs, and
 * write the field only after a Success result. Each use case emits a flow of FccResult: Loading
 * calls showLoading, while Success and Error call stopLoading. The callback is optional, so
 * results reach the UI only if it is set before these calls.
 */
package qosi.fr.usingqosiframework.ui.setting

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import qosi.fr.usingqosiframework.di.ServiceLocator
import qosi.fr.usingqosiframework.domain.usecase.GetDataUsageUseCase
import qosi.fr.usingqosiframework.domain.usecase.MonthlyResetDayUseCase
import qosi.fr.usingqosiframework.domain.usecase.UpdateDataLimitUseCase
import qosi.fr.usingqosiframework.model.FccResult

/**
 * Marks a limit not yet loaded, and setDataUsage sends nothing while dataLimit still holds it.
 */
const val DEFAULT_DATA_LIMIT = "-1"

class MobileDataUsageViewModel : BaseViewModel(){

    private lateinit var monthlyResetDayUseCase: MonthlyResetDayUseCase
    private lateinit var getDataUsageUseCase: GetDataUsageUseCase
    private lateinit var updateDataLimitUseCase: UpdateDataLimitUseCase
    private var callback: DataUsageCallback? = null


    /**
     * Compared against to skip updates that would change nothing, and overwritten by getDataUsage
     * and by a successful resetDay.
     */
    var initialResetDay : Int = 1
    var dataLimit : String = DEFAULT_DATA_LIMIT

    /**
     * Each cast fails if its entry is absent or has another type, and the public setters below can
     * replace these afterwards.
     */
    init {
        setUserCaseForMonthlyReset(ServiceLocator.dependencies[MonthlyResetDayUseCase::class.java] as MonthlyResetDayUseCase)
        setUseCaseForGetDataUsage(ServiceLocator.dependencies[GetDataUsageUseCase::class.java] as GetDataUsageUseCase)
        setUseCaseForUpdateDataLimit(ServiceLocator.dependencies[UpdateDataLimitUseCase::class.java] as UpdateDataLimitUseCase)
    }


    fun setDataUsageCallback(dataUsageCallback: DataUsageCallback){
        callback = dataUsageCallback
    }

    fun setUserCaseForMonthlyReset(useCase: MonthlyResetDayUseCase){
        monthlyResetDayUseCase = useCase
    }

    fun setUseCaseForGetDataUsage(useCase: GetDataUsageUseCase){
        getDataUsageUseCase = useCase
    }

    fun setUseCaseForUpdateDataLimit(useCase: UpdateDataLimitUseCase){
        updateDataLimitUseCase = useCase
    }

    fun resetDay(day: Int) {

        // For example, with initialResetDay 5, resetDay(5) returns at once and resetDay(10)
        // launches the update.
        if (initialResetDay == day) {
            return
        }

        val scope = this
        scope.launch {
            monthlyResetDayUseCase.invoke(day).collect { result ->
                when (result) {
                    is FccResult.Success -> {
                        // The field moves only on Success, so after a failure a retry with the
                        // same day is still sent.
                        initialResetDay = day
                        callback?.stopLoading()
                    }
                    is FccResult.Error -> callback?.stopLoading()
                    is FccResult.Loading -> callback?.showLoading()
                }
            }
        }
    }

    fun setDataUsage(data: String) {


        println("dataLimit $dataLimit")

        // Before getDataUsage succeeds, dataLimit is "-1", so setDataUsage("500") sends nothing;
        // once "200" is loaded, "500" is sent and "200" is skipped.
        if (dataLimit.equals(DEFAULT_DATA_LIMIT, ignoreCase = true)) {
            return
        }

        if (dataLimit.equals(data, ignoreCase = true)) {
            return
        }

        val scope = this
        scope.launch {
            updateDataLimitUseCase.invoke(data).collect { result ->
                when (result) {
                    is FccResult.Success -> {
                        dataLimit = data
                        callback?.stopLoading()
                    }
                    is FccResult.Error -> callback?.stopLoading()
                    is FccResult.Loading -> callback?.showLoading()
                }
            }
        }
    }

    fun getDataUsage() {

        val scope = this
        scope.launch {
            getDataUsageUseCase.invoke().collect { result ->
                when (result) {
                    is FccResult.Success -> {
                        result.data.resetDay?.let {
                            // A non-numeric day becomes 1, and a null one keeps the previous
                            // value.
                            initialResetDay = it.toIntOrNull() ?: 1
                        }
                        // A null limit becomes "1" rather than DEFAULT_DATA_LIMIT, so later
                        // setDataUsage calls are no longer blocked.
                        dataLimit = result.data.dataLimit ?: "1"
                        callback?.onDataUsageReceived(result.data)
                        callback?.stopLoading()
                    }
                    is FccResult.Error -> callback?.stopLoading()
                    is FccResult.Loading -> callback?.showLoading()
                }
            }
        }
    }

}
