/*
 * Supplies LocalStorage; each call to provideLocalStorage builds a new LocalStorageImpl.
 */
package qosi.fr.usingqosiframework.di

import qosi.fr.usingqosiframework.data.local.LocalStorage
import qosi.fr.usingqosiframework.data.local.LocalStorageImpl

object LocalModule {
    fun provideLocalStorage() : LocalStorage {
        return LocalStorageImpl()
    }
}
