/*
 * Looks up scenarios of one type off the main thread and passes the first one to a listener back
 * on the main thread, inside the scope that BaseViewModel cancels when cleared.
 */
package qosi.fr.usingqosiframework.ui.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melnenix.Database.room.Entities.QSScenario
import melnenix.TestModule.Model.QSScenarioType
import melnenix.Webservices.Managers.QSScenarioManager

class BackgroundTestSettingViewModel : BaseViewModel() {

    fun loadScenarios(qSScenarioType: QSScenarioType, listener: (scenario: QSScenario?) -> Unit) {
        launch(Dispatchers.IO) {
            val qsScenarioManager = QSScenarioManager.newInstance()
            val scenarios = qsScenarioManager.getScenarios(qSScenarioType)
            // A null or empty result gives null.
            val selectedScenario = if (scenarios != null && scenarios.size > 0) scenarios[0] else null
            launch(Dispatchers.Main) {
                listener(selectedScenario)
            }
        }
    }

}
