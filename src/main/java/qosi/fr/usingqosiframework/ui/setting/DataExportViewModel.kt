/*
 * Runs a data export and relays its progress to one registered callback. A use case taken from the
 * ServiceLocator at construction returns a flow of FccResult values. export launches a coroutine
 * that collects it and maps Loading, Error and Success onto the matching callback methods. Events
 * that arrive before setDataExportCallback are dropped.
 */
package qosi.fr.usingqosiframework.ui.setting

import kotlinx.coroutines.launch
import qosi.fr.usingqosiframework.di.ServiceLocator
import qosi.fr.usingqosiframework.domain.usecase.DataExportUseCase
import qosi.fr.usingqosiframework.model.FccResult

class DataExportViewModel : BaseViewModel() {

    private lateinit var dataExportUseCase: DataExportUseCase
    private var callback: DataExportCallback? = null

    init {
        // The ServiceLocator must already hold a DataExportUseCase, or this cast throws during
        // construction.
        setUseCaseDataExport(ServiceLocator.dependencies[DataExportUseCase::class.java] as DataExportUseCase)
    }

    fun setDataExportCallback(dateExportCallback: DataExportCallback){
        callback = dateExportCallback
    }

    fun setUseCaseDataExport(useCase: DataExportUseCase){
        dataExportUseCase = useCase
    }

    fun export(start: String, end: String, range: String, email: String) {
        launch {
            dataExportUseCase(start, end, email, range).apply {
                collect {
                    when (it) {
                        is FccResult.Success -> {
                            // onExported fires first. A non-null payload then reaches onDownloaded
                            // in a child coroutine, while a null one is passed on at once.
                            callback?.onExported()
                            it.data?.let {
                                launch {
                                    callback?.onDownloaded(it)
                                }
                            } ?:
                                callback?.onDownloaded(null)
                        }
                        is FccResult.Loading -> {
                            callback?.onLoading()
                        }
                        is FccResult.Error -> {
                            callback?.onError()
                        }
                    }
                }
            }
        }
    }

}
