/*
 * Application entry point that runs the base setup, calls setup on a Provider, then plants a
 * release Timber logging tree.
 */
package qosi.fr.usingqosiframework

import qosi.fr.usingqosiframework.base.QosiApp
import qosi.fr.usingqosiframework.di.Provider
import melnenix.Utils.ReleaseLogTree
import timber.log.Timber

class FccApp: QosiApp() {

    override fun onCreate() {
        super.onCreate()
        val koin = Provider()
        koin.setup()
        Timber.plant(ReleaseLogTree())
    }
}
